/*
 * Lets the user ask for a password reset by email. Clicking the submit button reads the email
 * field and, if it is not empty, passes it to ApiAuthentication.forgotPassword with this fragment
 * as the callback; an empty field shows a toast instead. On success, onSuccess parses the raw JSON
 * string with the shared Gson into a LoginResponse and shows its message in a single-button dialog
 * titled with the app name. onCreateView calls initialize, which sets the lateinit host and
 * preference fields before any click can arrive.
 */
package com.dorbefen.dentalmall.ui.fragment.authentication

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.authentication.login.LoginResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiAuthentication
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils

class ForgotPasswordFragment : Fragment(), View.OnClickListener,
    ApiAuthentication.LoginCallBack, ApiAuthentication.AddDeviceTokenCallBack {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_forgot_password, container, false)
        initialize(view)
        return view
    }

    private fun initialize(view: View) {
        authenticationActivity = activity as AuthenticationActivity
        appPreference = AppPreference.getInstance(authenticationActivity)
        view.findViewById<ImageView>(R.id.btn_submit).setOnClickListener(this)
    }

    override fun onClick(clickedView: View?) {
        // A click is matched by comparing the clicked view with a fresh lookup of the submit
        // button in this fragment's view, so clicks from any other view do nothing.
        if (clickedView == view?.findViewById<ImageView>(R.id.btn_submit)) {
            val email:String= view?.findViewById<EditText>(R.id.et_email)?.text.toString()
            // Only a zero-length field blocks the request; input that is only spaces, such as " ",
            // is sent unchanged.
            if(email.isNotEmpty()) {
                ApiAuthentication.getInstance().forgotPassword(activity!!,email,this)
            } else {
                Toast.makeText(activity!!,"Please enter email address",Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onSuccess(baseObject: String) {
        val response: LoginResponse = AppUtility.getGson().fromJson(baseObject, LoginResponse::class.java)
        // The message is shown whatever the response status is, and a null message throws at the
        // !! before any dialog appears.
        DialogUtils.singleButtonDialog(activity!!,activity!!.getString(R.string.app_name),response.message!!,0)
    }

    override fun onAddDeviceTokenSuccess(baseObject: String) {
        // Device-token results are only logged here, and this fragment starts no device-token
        // request of its own.
        Log.d("addDeviceToken",baseObject)
    }

    private lateinit var authenticationActivity: AuthenticationActivity
    private lateinit var appPreference: AppPreference
}
