/*
 * Signs a user in. Clicking the login button reads the email, the password and the remember-me
 * checkbox, checks the two text fields in that order and calls ApiAuthentication.loginUser with
 * this fragment as the callback. onSuccess parses the JSON into a LoginResponse. When the status
 * is "success" and a result is present, it asks Firebase for the instance ID token and sends it
 * through addDeviceToken, saves the customer's profile and auth tokens to AppPreference, opens
 * LandingActivity and finishes the host. Any other outcome shows the server's message as a toast,
 * and the forgot-password text pushes ForgotPasswordFragment onto the host's back stack.
 */
package com.dorbefen.dentalmall.ui.fragment.authentication

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.authentication.login.LoginResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiAuthentication
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.google.firebase.iid.FirebaseInstanceId

class SignInFragment : Fragment(), View.OnClickListener,
    ApiAuthentication.LoginCallBack, ApiAuthentication.AddDeviceTokenCallBack {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_sign_in, container, false)
        initialize(view)
        return view
    }

    private fun initialize(view: View) {
        authenticationActivity = activity as AuthenticationActivity
        appPreference = AppPreference.getInstance(authenticationActivity)
        view.findViewById<ImageView>(R.id.btn_login).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_forgot_password).setOnClickListener(this)
    }

    override fun onClick(clickedView: View?) {
        if (clickedView == view?.findViewById<TextView>(R.id.tv_forgot_password)) {
            authenticationActivity.changeFragmentInBackStack(ForgotPasswordFragment())
        } else if(clickedView == view?.findViewById<ImageView>(R.id.btn_login)) {
            val email:String= view?.findViewById<EditText>(R.id.et_email)?.text.toString()
            val password:String= view?.findViewById<EditText>(R.id.et_password)?.text.toString()
            // The checkbox state is captured at click time because onSuccess runs later and saves
            // it under "remember_me"; the !! throws if the checkbox lookup returns null.
            rememberMe= view?.findViewById<CheckBox>(R.id.cb_remember)?.isChecked!!
            // Email is checked before password, so when both fields are empty only the email toast
            // appears.
            if(email.isNotEmpty()) {
                if(password.isNotEmpty()) {
                    ApiAuthentication.getInstance().loginUser(activity!!,email,password,this)
                } else {
                    Toast.makeText(activity!!,"Please enter password",Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity!!,"Please enter email or mobile number",Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onSuccess(baseObject: String) {
        val response:LoginResponse = AppUtility.getGson().fromJson(baseObject, LoginResponse::class.java)
        Log.d("LoginResponse",response.toString())
        // The comparison ignores case, so "Success" also passes, while a null status makes equals
        // return false and leads to the toast below.
        if(response.status.equals("success", ignoreCase = true)){
            if(response.result != null) {
                // Register this device's push token for the logged-in customer; the token may come
                // after this activity is finished and the fragment detached.
                val signInActivity = activity!!
                FirebaseInstanceId.getInstance().instanceId
                    .addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            Log.w("FirebaseError", "getInstanceId failed", task.exception)
                            return@addOnCompleteListener
                        }
                        val token: String? = task.result?.token
                        // The customer id arrives as a string and is converted here, so "42"
                        // becomes 42. A null token or a non-numeric id throws inside the listener,
                        // and the listener runs asynchronously, apart from the preference writes
                        // below.
                        ApiAuthentication.getInstance().addDeviceToken(signInActivity,token!!,response.result.custid!!.toInt(),this)
                    }

                // These keys hold the saved session: the identity and contact fields, the access
                // and refresh tokens, the role, and the two flags written last.
                appPreference.putString("customer_id",response.result.custid)
                appPreference.putString("first_name",response.result.fname)
                appPreference.putString("last_name",response.result.lname)
                appPreference.putString("customer_email",response.result.email)
                appPreference.putString("customer_birthday",response.result.dob)
                appPreference.putString("customer_gender",response.result.gender)
                appPreference.putString("customer_phone",response.result.phone.toString())
                appPreference.putString("profile_image",response.result.profileImg)
                // auth must be non-null. The !! throws before "is_logged_in" is set, and the smart
                // cast it gives lets the refresh-token line skip its own check.
                appPreference.putString("token_id",response.result.auth!!.accessToken)
                appPreference.putString("token_refresh",response.result.auth.refreshToken)
                appPreference.putString("role",response.result.role)
                appPreference.putBoolean("is_logged_in", true)
                appPreference.putBoolean("remember_me", rememberMe)

                // Finishing the host after starting LandingActivity keeps Back from returning to
                // the sign-in screens.
                startActivity(Intent(activity, LandingActivity::class.java))
                activity!!.finish()
            } else {
                Toast.makeText(activity!!,response.message,Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity!!,response.message,Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAddDeviceTokenSuccess(baseObject: String) {
        Log.d("addDeviceToken",baseObject)
    }

    private lateinit var authenticationActivity: AuthenticationActivity
    private lateinit var appPreference: AppPreference
    /**
     * Starts as false and is overwritten on each login click, before any request is made.
     */
    private var rememberMe: Boolean = false
}
