package com.dorbefen.dentalmall.ui.fragment.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.databinding.FragmentCheckoutAddressBinding
import com.dorbefen.dentalmall.model.address.AddressItem
import com.dorbefen.dentalmall.model.address.AddressResponse
import com.dorbefen.dentalmall.model.eventbus.AddressEventBuss
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.view.adapters.MyAddressAdapter
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener
import org.greenrobot.eventbus.EventBus

/**
 * The customer's address book. A tapped address opens UpdateAddressFragment in edit mode and the
 * toolbar's add icon opens it empty; both come back here through
 * LandingActivity.replaceAddressFragment.
 */
class CheckoutAddressFragment : Fragment(), View.OnClickListener, ApiCommon.GetAddressCallBack,
    RecyclerViewListener {

    private lateinit var view: FragmentCheckoutAddressBinding
    private lateinit var landingActivity: LandingActivity
    private lateinit var addressItems: List<AddressItem>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        view = FragmentCheckoutAddressBinding.inflate(layoutInflater)
        initialize(view)
        return view.root
    }

    private fun initialize(view: FragmentCheckoutAddressBinding) {
        landingActivity = requireActivity() as LandingActivity
        view.toolbar.tvToolbarTitle.text = getString(R.string.my_address)
        view.toolbar.ivBack.setOnClickListener(this)
        view.toolbar.ivAdd.setOnClickListener(this)

        ApiCommon.getInstance().getAddress(requireActivity(), this)
    }

    override fun onGetAddressSuccess(baseObject: String) {
        val addressResponse = AppUtility.gson.fromJson(baseObject, AddressResponse::class.java)
        if (addressResponse.result != null) {
            // Null entries are dropped, so adapter positions index addressItems directly.
            addressItems = addressResponse.result.filterNotNull()
            view.rvAddress.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            view.rvAddress.adapter = MyAddressAdapter(addressItems, this)
            view.rvAddress.isNestedScrollingEnabled = false
            view.rvAddress.hasFixedSize()
        }
    }

    override fun onRecyclerClicked(position: Int) {
        // Posted sticky before the fragment is added; UpdateAddressFragment treats a delivered
        // address as edit mode.
        EventBus.getDefault().postSticky(AddressEventBuss(addressItems[position]))
        landingActivity.addFragmentInBackStack(UpdateAddressFragment())
    }

    override fun onClick(v: View?) {
        if (v == view.toolbar.ivBack) {
            requireActivity().onBackPressed()
        } else if (v == view.toolbar.ivAdd) {
            // No event is posted, so UpdateAddressFragment opens empty and creates an address.
            landingActivity.addFragmentInBackStack(UpdateAddressFragment())
        }
    }
}
