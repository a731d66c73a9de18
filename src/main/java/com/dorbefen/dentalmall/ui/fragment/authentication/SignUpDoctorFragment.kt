/*
 * Runs the dentist sign-up form. It wires up the form's views and checks the entered fields in a
 * fixed order. When every check passes, it sends the fields and a Base64-encoded certificate image
 * to ApiAuthentication.registerDoctor, which reports back through onRegisterSuccess. The
 * certificate comes from a camera-or-gallery dialog: a missing permission is requested first,
 * onRequestPermissionsResult resumes the launch, and onActivityResult decodes the picked image
 * into the two certificate fields that the proceed check reads. On a successful reply, the profile
 * and tokens go into AppPreference and the landing screen replaces the authentication activity.
 */
package com.dorbefen.dentalmall.ui.fragment.authentication

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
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
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.authentication.register.RegisterResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiAuthentication
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity
import com.dorbefen.dentalmall.ui.activity.LandingActivity
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import kotlinx.android.synthetic.main.dialog_camera_gallery.view.*
import kotlinx.android.synthetic.main.fragment_sign_up_doctor.*
import kotlinx.android.synthetic.main.fragment_sign_up_doctor.view.*
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Calendar
import java.util.regex.Pattern

/**
 * Serves as the click listener for its own views and as the register callback, so
 * ApiAuthentication's reply arrives back on this same fragment instance.
 */
class SignUpDoctorFragment : Fragment(), View.OnClickListener, ApiAuthentication.RegisterCallBack {
    /**
     * Set in initialize by casting the host activity, so this fragment must be hosted by an
     * AuthenticationActivity or the cast throws.
     */
    private lateinit var authenticationActivity: AuthenticationActivity
    private lateinit var appPreference: AppPreference
    /**
     * Becomes true only after onActivityResult has loaded an image; the proceed branch refuses to
     * register while it is false.
     */
    private var dentistCertImage = false
    /**
     * Assigned only in onActivityResult, either from the returned content address or from a camera
     * thumbnail saved by getImageUri, and read straight after.
     */
    private lateinit var imageUri: Uri
    /**
     * The two request codes tell onActivityResult whether the image came from the gallery picker
     * or the camera.
     */
    private val requestGallery = 1111
    private val requestCamera = 1112
    /**
     * Holds the Base64 text of the last loaded certificate image and is sent as-is to
     * registerDoctor; it stays empty until an image is picked.
     */
    private var dentistCertPic = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_sign_up_doctor, container, false)
        // The listeners and spans are attached through the inflated view passed in, because the
        // fragment's own view is not set until onCreateView returns.
        initialize(view)
        return view
    }

    private fun initialize(view: View) {
        authenticationActivity = activity as AuthenticationActivity
        appPreference = AppPreference.getInstance(authenticationActivity)

        // All three views route to onClick, which tells them apart by identity.
        view.btn_proceed.setOnClickListener(this)
        view.iv_dentist_reg.setOnClickListener(this)
        view.et_dob.setOnClickListener(this)

        // Characters 48..67 of the sign-up text form the clickable terms link
        val tnc = getString(R.string.signup_tnc)
        val tnSpan = SpannableStringBuilder()
        tnSpan.append(tnc)
        tnSpan.setSpan(
            ForegroundColorSpan(Color.BLUE), 48, 67,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tnSpan.setSpan(UnderlineSpan(), 48, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The same character range gets a clickable span that opens the policy page in whatever
        // app handles ACTION_VIEW; updateDrawState reapplies the blue underline so the link keeps
        // its look.
        tnSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val uri =
                    Uri.parse("https://store.example/privacy-policy-cookie-restriction-mode")
                val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(browserIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLUE
                ds.isUnderlineText = true
            }
        }, 48, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.tv_tnc.text = tnSpan
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        view.tv_tnc.movementMethod = LinkMovementMethod.getInstance()
        // The clinic country field starts with the malaysia_code string and is overwritten with
        // the picker's country name code whenever the clinic country picker changes.
        view.et_dentist_country.setText(getString(R.string.malaysia_code))

        view.company_country_picker.setOnCountryChangeListener {
            view.et_dentist_country.setText(view.company_country_picker.selectedCountryNameCode)
        }
    }

    override fun onClick(v: View?) {
        // v is compared against the form's views, and a null view matches no branch.
        when (v) {
            btn_proceed -> {

                // The three lookaheads require at least one lowercase letter, one uppercase letter
                // and one digit anywhere; for example "abcDE1" matches while "abcdef1" does not.
                val passwordPattern = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+$"
                val pattern = Pattern.compile(passwordPattern)

                val customerFName = et_first_name.text.toString()
                val customerLName = et_last_name.text.toString()
                val customerEmail = et_email.text.toString()
                val customerPassword = et_password.text.toString()
                val confirmPassword = et_confirm_password.text.toString()
                val customerCountryCode = country_picker.selectedCountryCodeWithPlus
                // The phone sent to the server is the picker's code with plus sign followed by the
                // typed digits, e.g. "+1" and "5550100" give "+15550100"; the clinic phone is
                // built the same way from its own picker.
                val customerPhone = customerCountryCode + et_mobile.text
                val doctorCountryCode = company_country_picker.selectedCountryCodeWithPlus
                val contactPhoneNo = doctorCountryCode + et_company_mobile.text
                val doctorBirthDate = et_dob.text.toString()
                val dentistRegistrationNo = et_dentist_reg_no.text.toString()
                val dentalClinicName = et_dental_clinic.text.toString()
                val dentalClinicAddress1 = et_dental_address.text.toString()
                val dentalClinicAddress2 = et_dental_address2.text.toString()
                val dentalClinicCity = et_dentist_city.text.toString()
                val dentalClinicState = et_dentist_province.text.toString()
                val dentalClinicPostCode = et_dentist_postcode.text.toString()
                val dentalClinicCountry = et_dentist_country.text.toString()

                val isMale = rb_male.isChecked
                // Gender is sent as "2" when rb_male is checked and "1" in every other case,
                // including when neither button is checked.
                var gender = 1
                if (isMale) {
                    gender = 2
                }else{
                    gender = 1
                }

                val isNonMalaysian  = rb_non_malaysian.isChecked
                // foreigner is "1" only when rb_non_malaysian is checked, otherwise "0".
                var foreigner = "0"
                if (isNonMalaysian) {
                    foreigner = "1"
                }else {
                    foreigner = "0"
                }

                // Checks run in this order and only the first failure is reported per tap: names
                // and email present, email format, password rules, password match, remaining
                // fields, certificate image, terms checkbox.
                if (customerFName.isNotEmpty() && customerLName.isNotEmpty() && customerEmail.isNotEmpty()) {

                    if (!AppUtility.isEmailValid(customerEmail)) {

                        Toast.makeText(activity, "Please enter a valid email", Toast.LENGTH_SHORT)
                            .show()
                    } else {

                        // A password passes with six or more characters that also match the
                        // pattern; the empty check is covered by the length check as well.
                        if (customerPassword.isEmpty() || !(customerPassword.length >= 6) || !pattern.matcher(
                                customerPassword
                            ).matches()
                        ) {

                            Toast.makeText(
                                activity,
                                "Password must be more than 6 characters, with at least one uppercase, lowercase and numeric",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            if (customerPassword == confirmPassword) {
                                // The second address line is the only text field that may be left
                                // empty.
                                if (et_mobile.text.isNotEmpty() && doctorBirthDate.isNotEmpty() &&
                                    dentistRegistrationNo.isNotEmpty() && dentalClinicName.isNotEmpty() &&
                                    dentalClinicAddress1.isNotEmpty() &&
                                    dentalClinicCity.isNotEmpty() && dentalClinicState.isNotEmpty() &&
                                    dentalClinicPostCode.isNotEmpty() && dentalClinicCountry.isNotEmpty()
                                ) {

                                    if (!dentistCertImage) {
                                        Toast.makeText(
                                            activity,
                                            "Please upload your dentist certificate image",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else if (!cb_tnc.isChecked) {
                                        Toast.makeText(
                                            activity,
                                            "Please read and accept Terms and Conditions",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {

                                        // Only reached when every check above has passed; the
                                        // fragment itself is passed as the callback that receives
                                        // the server reply.
                                        ApiAuthentication.getInstance().registerDoctor(
                                            activity!!,
                                            customerFName,
                                            customerLName,
                                            customerEmail,
                                            customerPhone,
                                            customerPassword,
                                            doctorBirthDate,
                                            gender.toString(),
                                            contactPhoneNo,
                                            dentalClinicAddress1,
                                            dentalClinicAddress2,
                                            dentalClinicCountry,
                                            dentalClinicState,
                                            dentalClinicPostCode,
                                            dentalClinicCity,
                                            dentalClinicName,
                                            foreigner,
                                            dentistRegistrationNo,
                                            dentistCertPic,
                                            this
                                        )
                                    }

                                } else {
                                    Toast.makeText(
                                        activity,
                                        "Please do not leave any field empty",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            } else {
                                Toast.makeText(
                                    activity,
                                    "Password & Confirm Password are not match. Please enter correctly",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                } else {
                    Toast.makeText(activity, "Please do not leave any field empty", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            iv_dentist_reg -> {
                cameraImageDialog()
            }
            et_dob -> {
                // The picker opens on the date held in cal, which is today until a date has been
                // chosen and then the last chosen date.
                val datePickerDialog: DatePickerDialog = DatePickerDialog(
                    context!!,
                    R.style.DatePickerTheme,
                    dateSetListener,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                )
                datePickerDialog.show()
            }
        }
    }

    override fun onRegisterSuccess(baseObject: String) {
        // Gson may return null for an empty body, in which case neither branch below runs and the
        // user sees nothing.
        val registerResponse: RegisterResponse? =
            AppUtility.gson.fromJson(baseObject, RegisterResponse::class.java)

        Log.d("RegisterResponse", registerResponse.toString())

        if (registerResponse != null) {
            if (registerResponse.status == "success") {
                // A "success" status is assumed to carry a result and an auth block; the not-null
                // assertions throw if either is missing.
                appPreference.putString("customer_id", registerResponse.result!!.custid)
                appPreference.putString(
                    "first_name",
                    registerResponse.result.fname
                )
                appPreference.putString(
                    "last_name",
                    registerResponse.result.lname
                )
                appPreference.putString("customer_email", registerResponse.result.email)
                appPreference.putString(
                    "customer_birthday",
                    registerResponse.result.dob
                )
                appPreference.putString(
                    "customer_gender",
                    registerResponse.result.gender
                )
                appPreference.putString(
                    "customer_phone",
                    registerResponse.result.phone.toString()
                )
                appPreference.putString(
                    "profile_image",
                    registerResponse.result.profileImg
                )
                appPreference.putString(
                    "token_id",
                    registerResponse.result.auth!!.accessToken
                )
                appPreference.putString(
                    "token_refresh",
                    registerResponse.result.auth.refreshToken
                )
                // Marks the session as a logged-in dentist without remember-me, so the rest of the
                // app can read the role and tokens from the same preferences.
                appPreference.putBoolean("is_logged_in", true)
                appPreference.putBoolean("remember_me", false)
                appPreference.putString("role", "dentist")

                startActivity(Intent(activity, LandingActivity::class.java))
                // Finishing the host activity keeps Back on the landing screen from returning to
                // sign-up.
                activity!!.finish()
            } else {
                // Any status other than "success" shows the server's message instead.
                Toast.makeText(activity, registerResponse.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun cameraImageDialog() {
        // Builds a small chooser dialog; each option dismisses it before either asking for
        // permission or launching the matching intent.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_camera_gallery, null)
        val dialog = AlertDialog.Builder(activity).create()

        view.iv_camera.setOnClickListener {
            dialog.dismiss()
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When permission is missing, the launch is deferred: onRequestPermissionsResult
                // reopens the camera for code 1010 or the gallery for code 1011 once access is
                // granted.
                requestPermissions(
                    arrayOf<String>(Manifest.permission.CAMERA),
                    1010
                )
            } else {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Orientation is locked before the external screen opens, which keeps the activity
                // from being recreated by a rotation while the fragment waits for the result.
                activity!!.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                startActivityForResult(intent, requestCamera)
            }
        }
        view.iv_gallery.setOnClickListener {
            dialog.dismiss()
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1011
                )
            }else{
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                startActivityForResult(intent, requestGallery)
            }
        }
        dialog.setView(view)
        dialog.setCancelable(true)
        // Showing is posted to the UI thread and skipped when the activity is already finishing,
        // so the dialog never attaches to a window that is going away.
        activity!!.runOnUiThread {
            if (!activity!!.isFinishing) {
                dialog.show()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            1010 -> {
                // A denied or cancelled request, or an empty result array, does nothing, and the
                // user must tap the image again.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    activity!!.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                    startActivityForResult(intent, requestCamera)
                }
            }
            1011 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                startActivityForResult(intent, requestGallery)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, which leaves any earlier certificate image and
        // flag unchanged.
        if (resultCode == RESULT_OK) {
            // The gallery returns a content address in data, while a camera capture without an
            // output target returns only a thumbnail Bitmap in the "data" extra, which getImageUri
            // saves so both paths yield an address.
            if (data!!.data != null) {
                imageUri = data.data!!
            } else {
                imageUri = getImageUri(context!!, data.extras!!["data"] as Bitmap)
            }
            // Both branches do the same work: reload the full bitmap from imageUri, Base64-encode
            // it for upload, show it in the preview and mark the certificate as present.
            if (requestCode == requestGallery) {
                val fullImage = MediaStore.Images.Media.getBitmap(
                    activity!!.contentResolver,
                    imageUri
                )
                dentistCertPic = AppUtility.encodeTobase64(fullImage)
                iv_dentist_reg.setImageBitmap(fullImage)
                dentistCertImage = true

            } else if (requestCode == requestCamera) {
                val fullImage = MediaStore.Images.Media.getBitmap(
                    activity!!.contentResolver,
                    imageUri
                )
                dentistCertPic = AppUtility.encodeTobase64(fullImage)
                iv_dentist_reg.setImageBitmap(fullImage)
                dentistCertImage = true
            }
        }
    }

    /**
     * Turns an in-memory Bitmap into an address that MediaStore.Images.Media.getBitmap can read
     * back.
     */
    private fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        // Quality 100 keeps the JPEG at the highest setting, so the cache-file copy loses as
        // little detail as the format allows.
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Each camera capture therefore also leaves a copy titled "Title" in the shared image
        // store; where the store refuses it, the JPEG bytes go to a file in the app's cache.
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
                ?: Uri.fromFile(File(inContext.cacheDir, "certificate.jpg").apply { writeBytes(bytes.toByteArray()) }).toString()
        // Both the shared-store result and the file address are strings, so one parse handles
        // either case.
        return Uri.parse(path)
    }

    /**
     * Shared between onClick, which seeds the picker from it, and dateSetListener, which stores
     * each chosen date in it.
     */
    private var cal: Calendar = Calendar.getInstance()
    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // Calendar months are zero-based, so one is added for display; picking monthOfYear 2 and
        // day 5 writes "3/5/" followed by the year, month first.
        val date = "${monthOfYear + 1}/$dayOfMonth/$year"
        et_dob.setText(date)
    }
}
