/*
 * Shows the support and help screen. initialize sets the toolbar title and hides the cart icon.
 * The only tap that is handled is the back arrow, which returns through the host activity's
 * onBackPressed.
 */
package com.dorbefen.dentalmall.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.utilites.AppPreference
import kotlinx.android.synthetic.main.fragment_support_help.view.*

class SupportHelpFragment : Fragment(), View.OnClickListener {
    private lateinit var appPreference: AppPreference

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_support_help, container, false)
        initialize(v)
        return v
    }

    private fun initialize(v: View) {
        appPreference = AppPreference.getInstance(requireActivity())
        v.tv_toolbar_title.text = getString(R.string.support_help)

        v.iv_back.setOnClickListener(this)
        // INVISIBLE rather than GONE hides the cart but keeps its space in the toolbar.
        v.iv_cart.visibility = View.INVISIBLE
    }

    override fun onClick(v: View?) {
        when (v) {
            // The clicked view is compared with the current root view's back arrow; any other view
            // falls through and nothing happens.
            view?.iv_back -> requireActivity().onBackPressed()
        }
    }
}
