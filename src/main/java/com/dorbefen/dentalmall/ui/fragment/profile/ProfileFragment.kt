/*
 * Shows the signed-in user's profile from values stored in AppPreference, and sends taps to other
 * screens through the host LandingActivity. setupUI reads the role once. Patients get their
 * personal fields and the QR code hidden. For other roles it starts a QR code request, and the
 * success callback stores the image string in qrImage for the QR dialog. Password changes go in a
 * loop: the dialog calls onChangePassword, which sends the request with this fragment as callback,
 * and onChangePasswordSuccess shows the server's message.
 */
package com.dorbefen.dentalmall.ui.fragment.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.CommonResponse
import com.dorbefen.dentalmall.model.authentication.DentistQRResponse
import com.dorbefen.dentalmall.model.eventbus.WebviewEventBus
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon.ChangePasswordCallBack
import com.dorbefen.dentalmall.retrofit.calls.ApiCommon.GetDentistQRCodeCallBack
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.ui.fragment.WebviewFragment
import com.dorbefen.dentalmall.ui.fragment.checkout.CheckoutAddressFragment
import com.dorbefen.dentalmall.ui.fragment.orderHistory.OrderHistoryFragment
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.listeners.ChangePasswordListener
import com.google.zxing.integration.android.IntentIntegrator
import kotlinx.android.synthetic.main.fragment_profile.view.*
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class ProfileFragment : Fragment(), View.OnClickListener, ChangePasswordListener, ChangePasswordCallBack, GetDentistQRCodeCallBack {
    private lateinit var appPreference: AppPreference
    /**
     * Set by onGetDentistQRCodeSuccess; the QR dialog opened in onClick reads whatever value this
     * holds at the moment of the tap.
     */
    private var qrImage: String = ""
    private lateinit var landingActivity: LandingActivity
    /**
     * Decided once in setupUI; onClick checks it to block dentist-only features such as addresses
     * and order history.
     */
    private var isPatient = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_profile, container, false)
        setupUI(v)
        return v
    }

    private fun setupUI(v: View) {
        appPreference = AppPreference.getInstance(requireActivity())
        // The cast requires the host to be LandingActivity; every screen change in onClick goes
        // through this reference.
        landingActivity = (requireActivity() as LandingActivity)
        val role = appPreference.getString("role")
        // The match ignores case under the root locale, so "Patient" also counts; a null role
        // gives null here, which is not equal to "patient", so the user is treated as a dentist.
        isPatient = role?.lowercase(Locale.ROOT) == "patient"

        if (isPatient) {
            v.tv_gender.visibility = View.GONE
            v.tv_phone.visibility = View.GONE
            v.tv_dob.visibility = View.GONE

            // INVISIBLE rather than GONE keeps the QR area's space in the layout while the profile
            // image is shown.
            v.tv_qr_hint.visibility = View.INVISIBLE
            v.iv_qr_code.visibility = View.INVISIBLE
            v.iv_profile_image.visibility = View.VISIBLE
        } else {
            // The call is asynchronous with this fragment as the callback, so qrImage changes only
            // when onGetDentistQRCodeSuccess runs.
            ApiCommon.getInstance().getDentistQRCode(requireActivity(), this)
        }

        v.iv_back.setOnClickListener(this)
        v.tv_edit.setOnClickListener(this)
        v.tv_change_pass.setOnClickListener(this)
        v.tv_my_orders.setOnClickListener(this)
        v.tv_address.setOnClickListener(this)
        v.tv_contact_us.setOnClickListener(this)
        v.tv_support.setOnClickListener(this)
        v.tv_policies.setOnClickListener(this)
        v.iv_qr_code.setOnClickListener(this)

        val fullName: String = "${appPreference.getString("first_name")} ${appPreference.getString("last_name")}"
        v.tv_name.text = fullName
        v.tv_dob.text = appPreference.getString("customer_birthday")
        v.tv_phone.text = appPreference.getString("customer_phone")
        v.tv_email.text = appPreference.getString("customer_email")
        v.tv_gender.text = appPreference.getString("customer_gender")
    }

    override fun onClick(clickedView: View?) {
        // Views are matched by identity against children of the fragment's current root view; if
        // that root is null, every branch value is null and a real click matches nothing.
        val v = view
        when (clickedView) {
            v?.iv_back -> requireActivity().onBackPressed()
            v?.iv_qr_code -> {
                // The view is already hidden for patients in setupUI; this check also blocks the
                // dialog there.
                if (!isPatient) {
                    DialogUtils.showQRDialog(requireActivity(), qrImage)
                }
            }
            v?.tv_edit -> {
                landingActivity.changeFragmentInBackStack(EditProfileFragment())
            }
            v?.tv_address -> {
                if (isPatient)
                    Toast.makeText(activity, "Please login as dentist to access this feature", Toast.LENGTH_SHORT).show()
                else
                    landingActivity.addFragmentInBackStack(CheckoutAddressFragment())
            }
            // The dialog hands the entered passwords back through onChangePassword.
            v?.tv_change_pass -> DialogUtils.changePasswordDialog(requireActivity(), this)
            v?.tv_my_orders -> {
                if (isPatient)
                    Toast.makeText(activity, "Please login as dentist to access this feature", Toast.LENGTH_SHORT).show()
                else
                    landingActivity.addFragmentInBackStack(OrderHistoryFragment())
            }
            v?.tv_contact_us -> {
                // A sticky post keeps the title and address available after this call, so a
                // subscriber that registers later, such as the fragment added next, can still
                // receive it.
                EventBus.getDefault().postSticky(WebviewEventBus(getString(R.string.contact_us), "https://shop.example/contact"))
                landingActivity.addFragmentInBackStack(WebviewFragment())
            }
            v?.tv_support -> {
                landingActivity.addFragmentInBackStack(SupportHelpFragment())
            }
            v?.tv_policies -> {
                EventBus.getDefault().postSticky(WebviewEventBus(getString(R.string.terms_conditions), "https://shop.example/terms_of_sales"))
                landingActivity.addFragmentInBackStack(WebviewFragment())
            }
        }
    }

    override fun onChangePassword(currentPassword: String, newPassword: String) {
        // Passing this fragment as the callback routes the response to onChangePasswordSuccess.
        ApiCommon.getInstance().changePassword(requireActivity(), currentPassword, newPassword, this)
    }

    override fun onChangePasswordSuccess(baseObject: String) {
        // The raw response string is parsed into CommonResponse and its message is shown; if
        // parsing yields null, nothing is shown.
        AppUtility.getGson().fromJson(baseObject, CommonResponse::class.java)?.let {
            Toast.makeText(requireActivity(), it.message!!, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onGetDentistQRCodeSuccess(baseObject: String) {
        // Inside run, the name qrImage refers to the result's own property, so
        // this@ProfileFragment is needed to assign the fragment's field.
        AppUtility.getGson().fromJson(baseObject, DentistQRResponse::class.java).result!!.run {
            this@ProfileFragment.qrImage = qrImage!!
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for request codes that are not the scanner's, so other
        // results are ignored; null contents means the scan was cancelled.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        result?.run {
            if (contents == null) {
                Toast.makeText(context, "Cancelled", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, "Scanned : " + result.contents, Toast.LENGTH_LONG).show()
            }
        }
    }
}
