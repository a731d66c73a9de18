/*
 * Lets a new user choose which sign-up form to open. Clicking the view with id tv_login pushes
 * SignUpDoctorFragment, and clicking tv_signup pushes SignUpPatientFragment, onto the host
 * AuthenticationActivity's back stack. The host and AppPreference references are set in
 * initialize, which onCreateView calls before any click can arrive.
 */
package com.dorbefen.dentalmall.ui.fragment.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity
import com.dorbefen.dentalmall.utilites.AppPreference

class SignUpOptionFragment : Fragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_sign_up_option, container, false)
        initialize(view)
        return view
    }

    private fun initialize(view: View) {
        authenticationActivity = activity as AuthenticationActivity
        appPreference = AppPreference.getInstance(authenticationActivity)
        view.findViewById<TextView>(R.id.tv_login).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_signup).setOnClickListener(this)
    }

    override fun onClick(clickedView: View?) {
        // These ids are also used by other authentication layouts; on this screen tv_login leads
        // to the doctor form, not to sign-in.
        if (clickedView == view?.findViewById<TextView>(R.id.tv_login)) {
            authenticationActivity.changeFragmentInBackStack(SignUpDoctorFragment())
        } else if(clickedView == view?.findViewById<TextView>(R.id.tv_signup)) {
            authenticationActivity.changeFragmentInBackStack(SignUpPatientFragment())
        }
    }

    private lateinit var authenticationActivity: AuthenticationActivity
    private lateinit var appPreference: AppPreference
}
