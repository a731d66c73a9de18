/*
 * Serves as the first screen of the authentication flow and offers three choices. The login text
 * pushes SignInFragment and the signup text pushes SignUpOptionFragment onto the host's back stack
 * through changeFragmentInBackStack. The third text opens LandingActivity and finishes the host.
 * The host must be an AuthenticationActivity, because initialize casts activity to that type and
 * throws a ClassCastException for any other host.
 */
package com.dorbefen.dentalmall.ui.fragment.authentication

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.utilites.AppPreference

class MainAuthenticationFragment : Fragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_main_authentication, container, false)
        initialize(view)
        return view
    }

    private fun initialize(view: View) {
        authenticationActivity = activity as AuthenticationActivity
        appPreference = AppPreference.getInstance(authenticationActivity)
        view.findViewById<TextView>(R.id.tv_login).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_signup).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_looking).setOnClickListener(this)
    }

    override fun onClick(clickedView: View?) {
        if (clickedView == view?.findViewById<TextView>(R.id.tv_login)) {
            authenticationActivity.changeFragmentInBackStack(SignInFragment())
        } else if(clickedView == view?.findViewById<TextView>(R.id.tv_signup)) {
            authenticationActivity.changeFragmentInBackStack(SignUpOptionFragment())
        } else if(clickedView == view?.findViewById<TextView>(R.id.tv_looking)) {
            // The landing screen is opened straight away with no login call, and finishing the
            // host removes the authentication screens from the task so Back does not return to
            // them.
            startActivity(Intent(activity, LandingActivity::class.java))
            activity!!.finish()
        }
    }

    /**
     * Both fields are assigned in initialize, which onCreateView calls, so onClick can use them
     * once the view exists.
     */
    private lateinit var authenticationActivity: AuthenticationActivity
    private lateinit var appPreference: AppPreference
}
