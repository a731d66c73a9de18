/*
 * Hosts the order-history screen: a toolbar with a back icon and title, and a ViewPager filled by
 * OrderHistoryPagerAdapter with a TabLayout linked to it. All setup runs once in initialize, which
 * onCreateView calls. The back icon goes through onClick to the activity's back handling.
 */
package com.dorbefen.dentalmall.ui.fragment.orderHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.view.adapters.OrderHistoryPagerAdapter
import com.google.android.material.tabs.TabLayout

class OrderHistoryFragment : Fragment(), View.OnClickListener {

    private lateinit var appPreference : AppPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_order_history,container,false)

        initialize(view)
        return view
    }

    private  fun initialize(view : View){
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.my_orders)

        appPreference = AppPreference.getInstance(requireActivity())

        setupTabLayout(view)

    }

    private fun setupTabLayout(view : View){
        // childFragmentManager nests the page fragments under this fragment, so they follow its
        // lifecycle rather than the activity's.
        val adapter = OrderHistoryPagerAdapter(activity,childFragmentManager)
        view.findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the selected
        // tab and the current page in step.
        view.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(view.findViewById(R.id.view_pager))
    }

    override fun onClick(v: View?) {
        if (v == view?.findViewById<ImageView>(R.id.iv_back)){
            requireActivity().onBackPressed()
        }
    }
}
