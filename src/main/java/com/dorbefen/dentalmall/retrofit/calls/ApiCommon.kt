/*
 * Turns requests from screens into Retrofit calls and hands each raw response string to a callback
 * supplied by the caller. Every request method takes the same path: it stops silently when
 * offline, and reads the saved token_id from AppPreference where the endpoint needs it. It then
 * builds the call, with the token passed either as a call argument or inside a JSON body from
 * CommonParser, and passes it to ApiCallClass.callApi. On success the body is logged (the QR code
 * request alone skips the log) and the callback is called. On failure a generic dialog appears and
 * the callback is never reached.
 */
package com.dorbefen.dentalmall.retrofit.calls

import android.app.Activity
import android.util.Log
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.retrofit.ApiCallClass
import com.dorbefen.dentalmall.retrofit.ApiInterface
import com.dorbefen.dentalmall.retrofit.DaggerApiClientComponent
import com.dorbefen.dentalmall.retrofit.parser.CommonParser
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.DialogUtils
import com.dorbefen.dentalmall.view.listeners.BaseListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Singleton wrapper over ApiInterface. Each method checks connectivity, builds a Retrofit call and
 * hands the raw response string to a one-method callback. Get it through getInstance(), because
 * apiInterface is only assigned there. On an object built directly, every call fails at
 * apiInterface!! until getInstance() has run once.
 */
class ApiCommon {
    /**
     * Written again by each method that needs the token, with AppPreference.getInstance(activity)
     * for the current activity, so on the singleton it holds whatever the last such call stored.
     * getCategory, getBanner, getPartners and getVccResult never assign it. In this class every
     * read comes right after an assignment in the same method, so the lateinit never throws here.
     * Code that reads it from outside before any token-based call would get
     * UninitializedPropertyAccessException.
     */
    lateinit var appPreference: AppPreference

    /**
     * Needs no token and sends no body. The offline check returns without calling the callback or
     * showing a dialog, so a caller waiting on onCategorySuccess gets no signal at all when there
     * is no connection.
     */
    fun getCategory(activity: Activity, categoryCallBack: CategoryCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        val call = apiInterface!!.getCategories()
        // The first argument, true, is the same in every method of this class. The anonymous
        // listener is where ApiCallClass reports the outcome: onWebServiceComplete carries the
        // response string and onWebServiceError carries an error string.
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                // Writes the whole response body to logcat under this tag before the caller sees
                // it. Every other method except getDentistQRCode does the same.
                Log.d("Category:", baseObject)
                categoryCallBack.onCategorySuccess(baseObject)
            }

            // The error string in baseObject is ignored. The user sees the app name as title and
            // the error_api text as message, and the trailing 0 is passed the same way in every
            // handler. Because the callback has no error method, the caller cannot tell a failure
            // from a request still in flight.
            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun getDentistHistory(activity: Activity, dentistHistoryCallBack: DentistHistoryCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // The token goes in as a plain call argument here, not in a JSON body. If getString
        // returns null for "token_id", the !! throws a NullPointerException before the call is
        // built.
        val call = apiInterface!!.getDentistHistory(appPreference.getString("token_id")!!)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Dentist History:", baseObject)
                dentistHistoryCallBack.onDentistHistorySuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun getBanner(activity: Activity, bannerCallBack: BannerCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        // Same shape as getCategory: no token and no body, just the service method and a logging
        // success path.
        val call = apiInterface!!.getBanner()
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Banner:", baseObject)
                bannerCallBack.onBannerSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun getPartners(activity: Activity, partnerCallBack: PartnerCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        // Another request with no token. Only the callback type and log tag differ from getBanner.
        val call = apiInterface!!.getPartners()
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Partner:", baseObject)
                partnerCallBack.onPartnerSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun getCart(activity: Activity, getCartCallBack: GetCartCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // The body is the token alone, serialized by CommonParser.getTokenParser and sent as JSON.
        // The token is read before apiInterface!! is touched, so a missing token fails first even
        // on an instance built without getInstance(). "application/json" is a valid media type, so
        // toMediaTypeOrNull does not return null here.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), CommonParser.getTokenParser(appPreference.getString("token_id")!!))
        val call = apiInterface!!.getCart(body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Get Cart", baseObject)
                getCartCallBack.onGetCartSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun updateCart(activity: Activity, modelID: String, quantity: String, updateCartCallBack: UpdateCartCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // modelID and quantity are forwarded as strings exactly as given, with no parsing or range
        // check in this method. Any check on quantity, such as zero or negative values, is left to
        // CommonParser or the server.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), CommonParser.updateCartParser(modelID, quantity, appPreference.getString("token_id")!!))
        val call = apiInterface!!.updateCart(body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Update Cart:", baseObject)
                updateCartCallBack.onUpdateCartSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun deleteCart(activity: Activity, modelID: String, deleteCartCallBack: DeleteCartCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // Identifies the cart entry by modelID only, with no quantity. The token is added last,
        // the same order used by updateCartParser.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), CommonParser.deleteCartParser(modelID, appPreference.getString("token_id")!!))
        val call = apiInterface!!.deleteCart(body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Delete Cart:", baseObject)
                deleteCartCallBack.onDeleteCartSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun updateProfile(activity: Activity, email: String, firstName: String, lastName: String, phone: String, updateProfileCallBack: UpdateProfileCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // All four profile fields and the token are positional String arguments. Swapping two of
        // them, for example firstName and lastName, still compiles and silently sends the wrong
        // values.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), CommonParser.updateProfileParser(email, firstName, lastName, phone, appPreference.getString("token_id")!!))
        val call = apiInterface!!.updateProfile(body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Update Profile:", baseObject)
                updateProfileCallBack.onUpdateProfileSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun changePassword(activity: Activity, currentPassword: String, newPassword: String, changePasswordCallBack: ChangePasswordCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // Both passwords go into the JSON body next to the token. The Log.d in the success branch
        // writes only the server's response, not this body.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), CommonParser.changePasswordParser(currentPassword, newPassword, appPreference.getString("token_id")!!))
        val call = apiInterface!!.changePassword(body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Change Password", baseObject)
                changePasswordCallBack.onChangePasswordSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun getAddress(activity: Activity, addressCallBack: GetAddressCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // Uses the same token-only body as getCart. Only the service method, log tag and callback
        // differ.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), CommonParser.getTokenParser(appPreference.getString("token_id")!!))
        val call = apiInterface!!.getCustomerAddress(body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Get Address:", baseObject)
                addressCallBack.onGetAddressSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun updateAddress(activity: Activity, addressID: String, firstName: String, lastName: String, phone: String, address: String, addressTwo: String, country: String, company: String, state: String, postcode: String, city: String, isShip: String, isBill: String, updateAddressCallBack: UpdateAddressCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // Takes the same fields as createAddress plus addressID first, which selects the address
        // to change. isShip and isBill are strings passed through unchanged, so their accepted
        // values are whatever CommonParser and the server expect.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), CommonParser.updateAddressParser(addressID, firstName, lastName, phone, address, addressTwo, country, company, state, postcode, city, isShip, isBill, appPreference.getString("token_id")!!))
        val call = apiInterface!!.updateCustomerAddress(body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Update Address:", baseObject)
                updateAddressCallBack.onUpdateAddressSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun createAddress(activity: Activity, firstName: String, lastName: String, phone: String, address: String, addressTwo: String, country: String, company: String, state: String, postcode: String, city: String, isShip: String, isBill: String, addAddressCallBack: CreateAddressCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // The argument order must match createAddressParser's parameters, because all thirteen
        // values are Strings and a mix-up is not caught at compile time.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), CommonParser.createAddressParser(firstName, lastName, phone, address, addressTwo, country, company, state, postcode, city, isShip, isBill, appPreference.getString("token_id")!!))
        val call = apiInterface!!.createCustomerAddress(body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Create Address:", baseObject)
                addAddressCallBack.onCreateAddressSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun deleteAddress(activity: Activity, addressID: String, deleteAddressCallBack: DeleteAddressCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // Like deleteCart: an ID and the token, with the token last.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), CommonParser.deleteAddressParser(addressID, appPreference.getString("token_id")!!))
        val call = apiInterface!!.deleteAddress(body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Delete Address:", baseObject)
                deleteAddressCallBack.onDeleteAddressSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    /**
     * Billing fields come first, then the shipequalbill flag, then the same set again with the s_
     * prefix for shipping. This method only forwards them, and does not copy billing into shipping
     * when the flag is set.
     */
    fun addBillingShipping(activity: Activity, firstName: String, lastName: String, email: String, phone: String, company: String, address: String, addressTwo: String, country: String, state: String, postcode: String, city: String, shipequalbill: String, s_firstName: String, s_lastName: String, s_email: String, s_phone: String, s_company: String, s_address: String, s_addressTwo: String, s_country: String, s_state: String, s_postcode: String, s_city: String, addBillingShippingCallBack: AddBillingShippingCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // Twenty-four positional String arguments go to the parser in the same order as this
        // method's parameters, with the token appended last. Keep the order in step with
        // addBillingShippingParser whenever either one changes.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), CommonParser.addBillingShippingParser(firstName, lastName, email, phone, company, address, addressTwo, country, state, postcode, city, shipequalbill, s_firstName, s_lastName, s_email, s_phone, s_company, s_address, s_addressTwo, s_country, s_state, s_postcode, s_city, appPreference.getString("token_id")!!))
        val call = apiInterface!!.addBillingShipping(body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("BillingShipping:", baseObject)
                addBillingShippingCallBack.onAddBillingShippingSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun getOrderHistory(activity: Activity, pageSize: String, page: String, orderStatus: String, orderID: String, orderHistoryCallBack: OrderHistoryCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // Unlike the other parsers here, orderHistoryParser takes the token first and the paging
        // and filter values after it. Take care when copying this line from a neighboring method.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), CommonParser.orderHistoryParser(appPreference.getString("token_id")!!, pageSize, page, orderStatus, orderID))
        val call = apiInterface!!.orderHistory(body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Order History:", baseObject)
                orderHistoryCallBack.onOrderHistorySuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun getCustomerOrder(activity: Activity, pageSize: String, page: String, orderStatus: String, textSearch: String, orderHistoryCallBack: OrderHistoryCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // The service arguments are reordered from this method's parameters: token, orderStatus,
        // textSearch, page, pageSize. For example, getCustomerOrder(activity, "10", "2",
        // "pending", "abc", cb) calls getCustomerOrder(token, "pending", "abc", "2", "10"). The
        // values are passed as call arguments, and no JSON body is built.
        val call = apiInterface!!.getCustomerOrder(appPreference.getString("token_id")!!,orderStatus,textSearch,page,pageSize)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Customer Order History:", baseObject)
                // Reports through OrderHistoryCallBack, the same interface used by
                // getOrderHistory. A receiver that starts both requests cannot tell from the
                // callback which one answered.
                orderHistoryCallBack.onOrderHistorySuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun sendPayment(activity: Activity, firstName: String, lastName: String, email: String, phone: String, company: String, address: String, addressTwo: String, country: String, state: String, postcode: String, city: String, s_firstName: String, s_lastName: String, s_email: String, s_phone: String, s_company: String, s_address: String, s_addressTwo: String, s_country: String, s_state: String, s_postcode: String, s_city: String, sendPaymentCallBack: SendPaymentCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // Takes the same billing and shipping fields as addBillingShipping without the
        // shipequalbill flag. The token is again appended last.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), CommonParser.sendPaymentParser(firstName, lastName, email, phone, company, address, addressTwo, country, state, postcode, city, s_firstName, s_lastName, s_email, s_phone, s_company, s_address, s_addressTwo, s_country, s_state, s_postcode, s_city, appPreference.getString("token_id")!!))
        val call = apiInterface!!.sendPayment(body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("SendPayment:", baseObject)
                sendPaymentCallBack.onSendPaymentSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    /**
     * No token and no body. The result reaches the caller through BannerCallBack.onBannerSuccess,
     * so a class that implements it for both getBanner and this method receives both responses in
     * the same method.
     */
    fun getVccResult(activity: Activity, bannerCallBack: BannerCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        val call = apiInterface!!.getVccResult()
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("VCC Result:", baseObject)
                bannerCallBack.onBannerSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun getVendorProfile(activity: Activity, vendorID: String, vendorProfileCallBack: VendorProfileCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // The body holds only vendorID. appPreference is assigned on the line above, but its token
        // is not used for this request.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), CommonParser.getVendorProfileParser(vendorID))
        val call = apiInterface!!.getVendorProfile(body)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("VendorProfile:", baseObject)
                vendorProfileCallBack.onVendorProfileSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    fun getDentistQRCode(activity: Activity, getDentistQRCodeCallBack: GetDentistQRCodeCallBack) {
        if (!AppUtility.isInternetAvailable(activity))
            return
        appPreference = AppPreference.getInstance(activity)
        // The token is a direct call argument, as in getDentistHistory. The success branch below
        // has no Log.d, so this response never appears in logcat.
        val call = apiInterface!!.getDentistQR(appPreference.getString("token_id")!!)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                getDentistQRCodeCallBack.onGetDentistQRCodeSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                val title = activity.getString(R.string.app_name)
                val message = activity.getString(R.string.error_api)
                DialogUtils.singleButtonDialog(activity,title,message,0)
            }
        })
    }

    /**
     * Like every callback interface below, it has a single success method that receives the
     * unparsed response string. Parsing, and any check that the server reported success inside
     * that string, is up to the implementer.
     */
    interface CategoryCallBack {
        fun onCategorySuccess(baseObject: String)
    }

    interface DentistHistoryCallBack {
        fun onDentistHistorySuccess(baseObject: String)
    }

    /**
     * Shared by getBanner and getVccResult.
     */
    interface BannerCallBack {
        fun onBannerSuccess(baseObject: String)
    }

    interface PartnerCallBack {
        fun onPartnerSuccess(baseObject: String)
    }

    interface GetCartCallBack {
        fun onGetCartSuccess(baseObject: String)
    }

    interface UpdateCartCallBack {
        fun onUpdateCartSuccess(baseObject: String)
    }

    interface DeleteCartCallBack {
        fun onDeleteCartSuccess(baseObject: String)
    }

    interface UpdateProfileCallBack {
        fun onUpdateProfileSuccess(baseObject: String)
    }

    interface ChangePasswordCallBack {
        fun onChangePasswordSuccess(baseObject: String)
    }

    interface GetAddressCallBack {
        fun onGetAddressSuccess(baseObject: String)
    }

    interface UpdateAddressCallBack {
        fun onUpdateAddressSuccess(baseObject: String)
    }

    interface CreateAddressCallBack {
        fun onCreateAddressSuccess(baseObject: String)
    }

    interface DeleteAddressCallBack {
        fun onDeleteAddressSuccess(baseObject: String)
    }

    interface AddBillingShippingCallBack {
        fun onAddBillingShippingSuccess(baseObject: String)
    }

    /**
     * Shared by getOrderHistory and getCustomerOrder.
     */
    interface OrderHistoryCallBack {
        fun onOrderHistorySuccess(baseObject: String)
    }

    interface SendPaymentCallBack {
        fun onSendPaymentSuccess(baseObject: String)
    }

    interface VendorProfileCallBack {
        fun onVendorProfileSuccess(baseObject: String)
    }

    interface GetDentistQRCodeCallBack {
        fun onGetDentistQRCodeSuccess(baseObject: String)
    }

    companion object {

        /**
         * Static, so it is shared by every ApiCommon object, including ones built directly. It
         * stays null until getInstance() first runs, and every request method dereferences it with
         * !!.
         */
        private var apiInterface: ApiInterface? = null
        /**
         * Holds the one object handed out by getInstance(). getInstance() never resets it, so the
         * same object, and its appPreference field, is reused for the life of the process.
         */
        private var instance: ApiCommon? = null

        // Lazily builds the Retrofit service and the shared instance on first use
        fun getInstance(): ApiCommon {
                // instance is the initialized flag for both fields. apiInterface is assigned
                // before instance, so no instance is handed out without a service. The Dagger
                // component is created once here, and only the ApiInterface built from its
                // Retrofit is kept.
                if (instance == null) {
                    apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
                    instance = ApiCommon()
                }
                return instance!!
            }
    }
}
