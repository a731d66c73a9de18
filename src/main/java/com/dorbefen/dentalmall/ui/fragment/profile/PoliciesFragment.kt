/*
 * Lists two legal documents and opens each one in a shared web view screen. A tap posts a sticky
 * WebviewEventBus with a title string and a page address, then pushes a new WebviewFragment
 * through LandingActivity. The back icon pops this screen, and the toolbar's cart icon is hidden.
 */
package com.dorbefen.dentalmall.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.eventbus.WebviewEventBus
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.ui.fragment.WebviewFragment
import com.dorbefen.dentalmall.utilites.AppPreference
import kotlinx.android.synthetic.main.fragment_policies.view.*
import org.greenrobot.eventbus.EventBus

class PoliciesFragment : Fragment(), View.OnClickListener {


    private lateinit var appPreference: AppPreference
    private lateinit var landingActivity: LandingActivity


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_policies, container, false)
        initialize(view)
        return view
    }

    private fun initialize(view: View) {
        appPreference = AppPreference.getInstance(requireActivity())
        // The cast throws ClassCastException under any other host activity; the activity supplies
        // the back-stack navigation used in onClick.
        landingActivity = requireActivity() as LandingActivity


        view.tv_toolbar_title.text = getString(R.string.terms_policies)
        view.iv_back.setOnClickListener(this)
        view.tv_policies.setOnClickListener(this)
        view.tv_terms.setOnClickListener(this)


        // INVISIBLE rather than GONE keeps the icon's space, so the other toolbar items do not
        // shift.
        view.iv_cart.visibility = View.INVISIBLE

    }

    override fun onClick(v: View?) {
        when (v) {
            view?.iv_back -> requireActivity().onBackPressed()

            view?.tv_policies -> {
                // A sticky post stays held in EventBus after posting, so a subscriber that
                // registers later, such as a fragment created on the next line, can still receive
                // it. Posting before adding the fragment relies on this.
                EventBus.getDefault().postSticky(
                    WebviewEventBus(
                        getString(R.string.privacy_policy),
                        "https://shop.example/privacy-policy"
                    )
                )
                landingActivity.addFragmentInBackStack(WebviewFragment())
            }

            view?.tv_terms -> {
                EventBus.getDefault().postSticky(
                    WebviewEventBus(
                        getString(R.string.terms_conditions),
                        "https://shop.example/terms_of_sales"
                    )
                )
                // Each tap adds a new WebviewFragment, so repeated taps stack several copies on
                // the back stack.
                landingActivity.addFragmentInBackStack(WebviewFragment())
            }
        }
    }
}
