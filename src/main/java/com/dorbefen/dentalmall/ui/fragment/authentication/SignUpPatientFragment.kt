/*
 * Shows the patient sign-up form, checks its fields in a fixed order and registers the patient
 * through ApiAuthentication, with this fragment as the callback. onCreateView inflates the layout
 * and passes it to initialize. initialize caches the host activity and preferences, wires the
 * proceed button and turns a fixed range of the terms text into a browser link. A tap on proceed
 * runs onClick, which validates names, email, password, confirmation and the checkbox before any
 * request is sent. onRegisterSuccess parses the reply, stores the returned customer fields and
 * tokens in AppPreference on success and switches to LandingActivity.
 */
package com.dorbefen.dentalmall.ui.fragment.authentication

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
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
import com.dorbefen.dentalmall.model.authentication.register.RegisterPatientResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiAuthentication
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import java.util.regex.Pattern

/**
 * The fragment is both the click listener for proceed and the RegisterCallBack, so the request
 * result comes back into onRegisterSuccess of this same instance.
 */
class SignUpPatientFragment : Fragment(), View.OnClickListener,
    ApiAuthentication.RegisterCallBack {

    private lateinit var authenticationActivity: AuthenticationActivity
    /**
     * Session store that onRegisterSuccess writes to; being lateinit, it must be set by initialize
     * before a reply arrives.
     */
    private lateinit var appPreference: AppPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // initialize runs on the freshly inflated view before it is returned, because it looks up
        // views on that view and requireView() has nothing to return until onCreateView finishes.
        return inflater.inflate(
            R.layout.fragment_sign_up_patient, container, false
        ).also {
            this.initialize(it)
        }
    }

    private fun initialize(view: View) {

        // The cast requires the host to be an AuthenticationActivity; any other host makes it
        // throw ClassCastException.
        this.authenticationActivity = this.requireActivity() as AuthenticationActivity
        this.appPreference = AppPreference.getInstance(authenticationActivity)


        // Only the proceed button is registered with this listener, so onClick only ever has to
        // recognise that view.
        view.findViewById<ImageView>(R.id.btn_proceed).setOnClickListener(this)


        // The spans below index into this string, so it must be at least 67 characters long; a
        // shorter string makes setSpan throw IndexOutOfBoundsException.
        val stringTnC: String = getString(R.string.signup_tnc)

        // Create a SpannableStringBuilder to build the styled text
        val spannableBuilder = SpannableStringBuilder()

        // Append the full string
        spannableBuilder.append(stringTnC)

        // Fixed range of the link text within R.string.signup_tnc
        val start = 48
        // end is exclusive, so every span covers the 19 characters at indices 48 to 66.
        val end = 67

        // Change color of the word in the string
        val colorSpan = ForegroundColorSpan(Color.BLUE)
        spannableBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set text style of the word in the string
        val underlineSpan = UnderlineSpan()
        spannableBuilder.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Open the privacy policy page in a browser
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://store.example/privacy-policy-cookie-restriction-mode")
                startActivity(intent)
            }

            // super applies ClickableSpan's default link color and underline, and the two
            // assignments after it then force the color to blue, matching the ForegroundColorSpan
            // on the same range.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLUE // Set color of the clickable text
                ds.isUnderlineText = true // Set underline for the clickable text
            }
        }

        spannableBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.findViewById<TextView>(R.id.tv_tnc).setText(spannableBuilder)
        // LinkMovementMethod routes touches on the TextView to the ClickableSpan; without it,
        // tapping the link does nothing.
        view.findViewById<TextView>(R.id.tv_tnc).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Stops at the first failed check and shows a Toast for it, in this order: an empty name or
     * email, an email rejected by AppUtility.isEmailValid, a weak password, a mismatched
     * confirmation, an unchecked terms box. registerUser is called only when every check passes.
     */
    override fun onClick(v: View?) {

        // The clicked view is compared with the proceed button found in the fragment's view; after
        // the view is destroyed, view is null and nothing matches.
        when (v) {
            view?.findViewById<View>(R.id.btn_proceed) -> {
                // Password with at least one uppercase, lowercase and numeric
                val passwordPattern: Pattern = Pattern.compile(
                    "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+$"
                )
                // Values are read exactly as typed and are not trimmed, so a field holding only
                // spaces counts as non-empty.
                val firstName = requireView().findViewById<EditText>(R.id.et_first_name).getText().toString()
                val lastName = requireView().findViewById<EditText>(R.id.et_last_name).getText().toString()
                val email = requireView().findViewById<EditText>(R.id.et_email).getText().toString()
                val password = requireView().findViewById<EditText>(R.id.et_password).getText().toString()
                val confirmPassword = requireView().findViewById<EditText>(R.id.et_confirm_password).getText().toString()

                if (firstName.isNotEmpty() && lastName.isNotEmpty() && email.isNotEmpty()) {
                    if (!AppUtility.isEmailValid(email)) {
                        Toast.makeText(
                            this.requireActivity(),
                            "Please enter a valid email",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (password.isNotEmpty() && password.length >= 8 && passwordPattern.matcher(
                            password
                        ).matches()
                    ) {
                        // The comparison is exact and case-sensitive, so "Abcdefg1" and "abcdefg1"
                        // count as a mismatch.
                        if (password != confirmPassword) {
                            Toast.makeText(
                                this.requireActivity(),
                                "Password & Confirm Password are not match. Please enter correctly",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // The checkbox is looked at only after both passwords agree, so an
                            // unchecked box is the last error the user sees.
                            if (!requireView().findViewById<CheckBox>(R.id.cb_tnc).isChecked) {
                                Toast.makeText(
                                    this.requireActivity(),
                                    "Please read and accept Terms and Conditions",
                                    Toast.LENGTH_SHORT
                                ).show()

                            } else {
                                // then do register
                                ApiAuthentication.getInstance().registerUser(
                                    this.requireActivity(),
                                    firstName,
                                    lastName,
                                    email,
                                    password,
                                    this
                                )
                            }
                        }
                    } else {
                        Toast.makeText(
                            this.requireActivity(),
                            "Password must be more than 8 characters, with at least one uppercase, lowercase and numeric",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } else {
                    Toast.makeText(
                        this.requireActivity(),
                        "Please do not leave any field empty",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }
    }

    /**
     * ApiAuthentication calls this with the raw JSON reply, which Gson parses into
     * RegisterPatientResponse. A null parse result leaves the screen unchanged and shows no
     * message.
     */
    override fun onRegisterSuccess(baseObject: String) {
        val register: RegisterPatientResponse? = AppUtility.gson.fromJson(
            baseObject,
            RegisterPatientResponse::class.java
        )

        Log.d("RegisterResponse", "status: ${register?.status}")

        if (register != null) {
            // Only the exact status "success" counts; any other status, including null, shows the
            // server's message in a Toast instead.
            if (register.status == "success") {
                this.appPreference.putString("customer_id", register.result!!.custid)
                this.appPreference.putString("first_name", register.result!!.fname)
                this.appPreference.putString("last_name", register.result!!.lname)
                this.appPreference.putString("customer_email", register.result!!.email)
                this.appPreference.putString("token_id", register.result!!.auth!!.accessToken)
                this.appPreference.putString("token_refresh", register.result!!.auth!!.refreshToken)
                this.appPreference.putBoolean("is_logged_in", true)
                this.appPreference.putBoolean("remember_me", false)
                this.appPreference.putString("role", register.result!!.role)

                // The host activity is finished right after LandingActivity starts, so pressing
                // back does not return to the sign-up screen.
                startActivity(
                    Intent(
                        this.requireActivity(),
                        LandingActivity::class.java
                    )
                )
                this.requireActivity()
                    .finish()
            } else {
                Toast.makeText(
                    this.requireActivity(),
                    register.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


}
