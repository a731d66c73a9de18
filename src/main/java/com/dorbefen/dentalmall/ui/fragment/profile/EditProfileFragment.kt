/*
 * Shows the customer's stored profile, lets the user edit name, email and phone through dialogs,
 * and saves those edits with one update request. setupUI fills the labels and the pending new*
 * fields from AppPreference. Dialog results come back through onEditProfile and change only those
 * pending fields and labels, and tv_save sends them to ApiCommon. Stored preferences are rewritten
 * only in onUpdateProfileSuccess after a success status, and then the screen is popped. Other rows
 * open a password dialog, an external page, or push further screens through LandingActivity.
 */
package com.dorbefen.dentalmall.ui.fragment.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.CommonResponse
import com.dorbefen.dentalmall.model.updateProfile.UpdateProfileResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.ui.fragment.checkout.CheckoutAddressFragment
import com.dorbefen.dentalmall.ui.fragment.orderHistory.OrderHistoryFragment
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.listeners.ChangePasswordListener
import com.dorbefen.dentalmall.view.listeners.EditProfileListener
import kotlinx.android.synthetic.main.fragment_edit_profile.view.*

class EditProfileFragment : Fragment(), View.OnClickListener, EditProfileListener,
    ApiCommon.UpdateProfileCallBack, ChangePasswordListener, ApiCommon.ChangePasswordCallBack {

    private lateinit var appPreference: AppPreference
    private lateinit var landingActivity: LandingActivity
    // These pending values are what tv_save sends. setupUI seeds them from preferences and only
    // onEditProfile replaces them, so an unsaved edit lives only here and is lost if the fragment
    // is recreated.
    private var newFirstName = ""
    private var newLastName = ""
    private var newEmail = ""
    private var newPhone = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edit_profile, container, false)
        setupUI(view)
        return view
    }

    private fun setupUI(view: View) {
        appPreference = AppPreference.getInstance(requireActivity())
        // The cast throws ClassCastException under any other host activity; the reference is kept
        // to push screens onto its back stack.
        landingActivity = requireActivity() as LandingActivity

        view.iv_back.setOnClickListener(this)
        view.tv_save.setOnClickListener(this)
        view.tv_name.setOnClickListener(this)
        view.tv_dob.setOnClickListener(this)

        view.tv_change_pass.setOnClickListener(this)
        view.tv_phone.setOnClickListener(this)
        view.tv_email.setOnClickListener(this)
        view.tv_contact_us.setOnClickListener(this)

        view.tv_support.setOnClickListener(this)
        view.tv_address.setOnClickListener(this)
        view.tv_my_orders.setOnClickListener(this)
        view.tv_policies.setOnClickListener(this)

        view.tv_name.text = "${appPreference.getString("first_name")} " +
                "${appPreference.getString("last_name")}"
        // The !! makes a null stored value throw, so these four keys must be set before this
        // screen opens.
        newFirstName = appPreference.getString("first_name")!!
        newLastName = appPreference.getString("last_name")!!
        newPhone = appPreference.getString("customer_phone")!!
        newEmail = appPreference.getString("customer_email")!!
        view.tv_dob.text = appPreference.getString("customer_birthday")
        view.tv_phone.text = appPreference.getString("customer_phone")
        view.tv_email.text = appPreference.getString("customer_email")
        view.tv_gender.text = appPreference.getString("customer_gender")
    }

    override fun onClick(v: View?) {
        // when(v) matches the clicked view against children of the fragment's root view; once that
        // root is null, every branch compares against null and no tap matches.
        when (v) {
            view?.iv_back -> requireActivity().onBackPressed()
            view?.tv_save -> {
                // All four pending fields are sent, edited or not, and the reply arrives in
                // onUpdateProfileSuccess.
                ApiCommon.getInstance().updateProfile(
                    requireActivity(),
                    newEmail,
                    newFirstName,
                    newLastName,
                    newPhone,
                    this
                )
            }
            view?.tv_name -> {
                // The dialogs start from the stored values and report results to onEditProfile
                // through this listener.
                DialogUtils.changeNameDialog(
                    requireActivity(),
                    appPreference.getString("first_name")!!,
                    appPreference.getString("last_name")!!,
                    this
                )
            }
            view?.tv_phone -> {
                DialogUtils.changePhoneDialog(
                    requireActivity(),
                    appPreference.getString("customer_phone")!!,
                    this
                )
            }
            view?.tv_email -> {
                DialogUtils.changeEmailDialog(
                    requireActivity(),
                    appPreference.getString("customer_email")!!,
                    this
                )
            }
            view?.tv_change_pass -> {
                DialogUtils.changePasswordDialog(requireActivity(), this)
            }
            view?.tv_contact_us -> {
                // startActivity throws ActivityNotFoundException if no installed app handles
                // ACTION_VIEW for this address.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/contact"))
                startActivity(intent)
            }
            view?.tv_support -> {
                landingActivity.addFragmentInBackStack(SupportHelpFragment())
            }
            view?.tv_address -> {
                landingActivity.addFragmentInBackStack(CheckoutAddressFragment())
            }
            view?.tv_my_orders -> {
                landingActivity.addFragmentInBackStack(OrderHistoryFragment())
            }
            view?.tv_policies -> {
                landingActivity.addFragmentInBackStack(PoliciesFragment())
            }
        }
    }

    // The password dialog calls this through ChangePasswordListener, and the server reply comes
    // back in onChangePasswordSuccess.
    override fun onChangePassword(currentPassword: String, newPassword: String) {
        ApiCommon.getInstance().changePassword(
            requireActivity(),
            currentPassword,
            newPassword,
            this
        )
    }

    override fun onChangePasswordSuccess(baseObject: String) {
        // ?.let skips the toast when Gson returns null, as it does for an empty body.
        AppUtility.gson.fromJson(baseObject, CommonResponse::class.java)?.let {
            Toast.makeText(requireActivity(), it.message!!, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onEditProfile(
        type: String,
        firstName: String,
        lastName: String,
        email: String,
        phone: String
    ) {
        // Only the exact strings Name, Email and Phone are handled, and any other type changes
        // nothing. For Name with first name Ann and last name Lee, the label becomes "Ann Lee",
        // while email and phone keep their pending values.
        when (type) {
            "Name" -> {
                newFirstName = firstName
                newLastName = lastName
                view?.tv_name?.text = "$newFirstName $newLastName"
            }
            "Email" -> {
                newEmail = email
                view?.tv_email?.text = newEmail
            }
            "Phone" -> {
                newPhone = phone
                view?.tv_phone?.text = newPhone
            }
        }
    }

    override fun onUpdateProfileSuccess(baseObject: String) {
        AppUtility.gson.fromJson(baseObject, UpdateProfileResponse::class.java).let {
            // The comparison ignores case, so "SUCCESS" and "Success" both pass. Any other status
            // stores nothing, shows no message and leaves the screen open.
            if ("success".equals(it.status, true)) {
                Toast.makeText(requireActivity(), it.message!!, Toast.LENGTH_SHORT).show()
                // Preferences change only here, after the server accepted the update, so a failed
                // save leaves the stored profile as it was.
                appPreference.putString("first_name", newFirstName)
                appPreference.putString("last_name", newLastName)
                appPreference.putString("customer_phone", newPhone)
                appPreference.putString("customer_email", newEmail)

                // The screen is left only after the new values are stored, so anything reading
                // these preferences afterwards sees the update.
                requireActivity().onBackPressed()
            }
        }
    }
}
