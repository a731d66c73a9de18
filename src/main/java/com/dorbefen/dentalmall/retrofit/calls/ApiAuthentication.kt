/*
 * Wraps the authentication endpoints of a shared Retrofit ApiInterface behind a lazily created
 * singleton, and getInstance must run before any request method because it is what sets
 * apiInterface. Every request method follows the same path: if there is no connectivity it returns
 * without sending anything or calling back. Otherwise it builds the request arguments (a JSON body
 * from AuthenticationParser or CommonParser, text/plain parts, or plain values) and hands the
 * Retrofit call to ApiCallClass.callApi with true and the activity. Success passes the raw
 * response string to the caller's callback. Errors only show a single-button dialog with the app
 * name and a generic error text, and the caller is never notified.
 */
package com.dorbefen.dentalmall.retrofit.calls

import android.app.Activity

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.retrofit.ApiCallClass
import com.dorbefen.dentalmall.retrofit.ApiInterface
import com.dorbefen.dentalmall.retrofit.DaggerApiClientComponent
import com.dorbefen.dentalmall.retrofit.parser.AuthenticationParser
import com.dorbefen.dentalmall.retrofit.parser.CommonParser
import com.dorbefen.dentalmall.ui.fragment.authentication.ForgotPasswordFragment
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.listeners.BaseListener

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class ApiAuthentication {

    /**
     * Each callback interface has one method, and that method receives the unparsed response
     * string, so parsing is left to the implementer.
     */
    interface LoginCallBack {
        fun onSuccess(baseObject: String)
    }

    interface ForgotPasswordCallBack {
        fun onSuccess(baseObject: String)
    }

    interface AddDeviceTokenCallBack {
        fun onAddDeviceTokenSuccess(baseObject: String)
    }

    interface RegisterCallBack {
        fun onRegisterSuccess(baseObject: String)
    }

    interface UploadDocCallBack {
        fun onUploadSuccess(baseObject: String)
    }

    interface RefreshTokenCallBack {
        fun onRefreshTokenSuccess(baseObject: String)
    }

    companion object {
        /**
         * Shared by every instance method through the companion object, and null until getInstance
         * has run once.
         */
        private var apiInterface: ApiInterface? = null
        private var instance: ApiAuthentication? = null

        /**
         * The first call builds Retrofit from the Dagger component and creates the ApiInterface
         * proxy, and later calls return the same instance without rebuilding anything.
         */
        fun getInstance(): ApiAuthentication {
            if (instance == null) {
                // apiInterface is assigned before instance, so once an instance is returned, the
                // apiInterface!! dereferences in the request methods do not throw.
                apiInterface = DaggerApiClientComponent.create().exposeRetrofit()
                    .create(ApiInterface::class.java)
                instance = ApiAuthentication()
            }
            return instance!!
        }
    }

    /* Api Call Login USer */
    fun loginUser(
        activity: Activity,
        email: String,
        password: String,
        loginCallBack: LoginCallBack
    ) {
        // When offline the method returns at once, so loginCallBack never fires and the caller
        // gets no success or error signal from this method.
        if (!AppUtility.isInternetAvailable(activity)) {
            return
        }
        // Email and password are serialized by AuthenticationParser.loginRequest into one string,
        // which is sent as an application/json body.
        val call = apiInterface!!.login(
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                AuthenticationParser.loginRequest(email, password)
            )
        )
        // The anonymous listener connects ApiCallClass's completion events to this method's
        // callback. The success branch forwards the body untouched, and the error branch replaces
        // any server message with a fixed string.
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                loginCallBack.onSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                // The error text passed in baseObject is ignored, and the dialog always shows
                // R.string.error_api.
                DialogUtils.singleButtonDialog(activity,activity.getString(R.string.app_name),activity.getString(R.string.error_api),0)
            }
        })
    }

    /* Api Call Forgot Password */
    fun forgotPassword(
        activity: Activity,
        email: String,
        forgotPasswordCallBack: ForgotPasswordFragment
    ) {
        if (!AppUtility.isInternetAvailable(activity)) {
            return
        }
        // The email is passed straight to getForgotPassword as an argument rather than wrapped in
        // a JSON body.
        val call = apiInterface!!.getForgotPassword(email)
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                // The raw response goes directly to the fragment's onSuccess, so this method only
                // works when called from that fragment type.
                forgotPasswordCallBack.onSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(activity,activity.getString(R.string.app_name),activity.getString(R.string.error_api),0)
            }
        })
    }

    /* Api Call add Device Token */
    fun addDeviceToken(
        activity: Activity,
        deviceToken: String,
        custID: Int,
        addDeviceTokenCallBack: AddDeviceTokenCallBack
    ) {
        if (!AppUtility.isInternetAvailable(activity)) {
            return
        }
        // The device token and customer id are combined by
        // AuthenticationParser.addDeviceTokenRequest into a JSON body.
        val call = apiInterface!!.addDeviceToken(
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                AuthenticationParser.addDeviceTokenRequest(deviceToken, custID)
            )
        )
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                addDeviceTokenCallBack.onAddDeviceTokenSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(activity,activity.getString(R.string.app_name),activity.getString(R.string.error_api),0)
            }
        })
    }

    /* Api Call Register Doctor */
    fun registerDoctor(
        activity: Activity,
        fname: String,
        lname: String,
        email: String,
        phone: String,
        pass: String,
        dob: String,
        gender: String,
        telephone: String,
        streetAdd: String,
        streetAdd2: String,
        country: String,
        state: String,
        postcode: String,
        city: String,
        company: String,
        foreigner: String,
        dentistNo: String,
        dentistRegCert: String,
        registerCallBack: RegisterCallBack
    ) {
        if (!AppUtility.isInternetAvailable(activity)) {
            return
        }
        // All eighteen registration fields are Strings passed by position, so the argument order
        // here must match registerDoctorRequest's parameter order. Swapping two fields, such as
        // city and state, would still compile but send mislabeled data.
        val call = apiInterface!!.registerDoctor(
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                AuthenticationParser.registerDoctorRequest(
                    fname,
                    lname,
                    email,
                    phone,
                    pass,
                    dob,
                    gender,
                    telephone,
                    streetAdd,
                    streetAdd2,
                    country,
                    state,
                    postcode,
                    city,
                    company,
                    foreigner,
                    dentistNo,
                    dentistRegCert
                )
            )
        )
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                registerCallBack.onRegisterSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(activity,activity.getString(R.string.app_name),activity.getString(R.string.error_api),0)
            }
        })
    }

    /* Api Call Register USer */
    fun registerUser(
        activity: Activity,
        fname: String,
        lname: String,
        email: String,
        pass: String,
        registerCallBack: RegisterCallBack
    ) {
        if (!AppUtility.isInternetAvailable(activity)) {
            return
        }
        // Patient registration sends only name, email and password as direct arguments, unlike
        // doctor registration, which sends a JSON body.
        val call = apiInterface!!.registerPatient(fname, lname, email, pass)
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                registerCallBack.onRegisterSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(activity,activity.getString(R.string.app_name),activity.getString(R.string.error_api),0)
            }
        })
    }

    /* Api Call upload Doc USer */
    fun uploadDoc(
        activity: Activity,
        pic: String,
        token: String,
        uploadDocCallBack: UploadDocCallBack
    ) {
        if (!AppUtility.isInternetAvailable(activity)) {
            return
        }
        // Both parts are created as text/plain from Strings, so pic is sent as whatever text
        // encoding the caller chose. The order pic then token follows uploadDoc's parameter order.
        val call = apiInterface!!.uploadDoc(
            RequestBody.create("text/plain".toMediaTypeOrNull(), pic),
            RequestBody.create("text/plain".toMediaTypeOrNull(), token)
        )
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                uploadDocCallBack.onUploadSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(activity,activity.getString(R.string.app_name),activity.getString(R.string.error_api),0)
            }
        })
    }

    /* Api Call refresh Token */
    fun refreshToken(activity: Activity,refreshTokenCallBack: RefreshTokenCallBack) {

        // The connectivity check comes before the preference read below, so when offline the
        // missing-token exception is never reached.
        if (!AppUtility.isInternetAvailable(activity)) {
            return
        }
        // The refresh token is read from the stored "token_refresh" preference. If the preference
        // value is null, the !! throws before any request is sent.
        val call = apiInterface!!.refreshToken(
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                CommonParser.getTokenParser(
                    AppPreference.getInstance(activity)
                        .getString(
                            "token_refresh"
                        )!!)
                )
        )
        // The response is only forwarded to refreshTokenCallBack, and nothing here writes new
        // tokens back to AppPreference, so storing them is up to the callback.
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                refreshTokenCallBack.onRefreshTokenSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(activity,activity.getString(R.string.app_name),activity.getString(R.string.error_api),0)
            }
        })
    }

}
