/*
 * Sends the app's product-related requests to the backend and hands back each raw response string.
 * Every request method follows the same order: it returns silently when AppUtility reports no
 * connection, then loads AppPreference into the shared field. It then builds a JSON request body
 * with a CommonParser helper and passes the Retrofit call to ApiCallClass.callApi. On success the
 * response string goes unchanged to the caller's callback interface. On error a fixed dialog is
 * shown and the callback is not called. The Retrofit service is created only inside getInstance,
 * so a directly constructed ApiProducts used before any getInstance call throws at the
 * apiInterface!! dereference.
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

class ApiProducts {

    /**
     * Reassigned by every request method after its connectivity check. Of the request methods,
     * only addToCart reads it. Reading it before any method has got past that check throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appPreference: AppPreference

    companion object {

        /**
         * Shared by all ApiProducts objects because it lives in the companion. It stays null until
         * the first getInstance call.
         */
        private var apiInterface: ApiInterface? = null
        private var instance: ApiProducts? = null

        /**
         * Lazy singleton. apiInterface and instance are assigned together on the first call, so
         * later calls reuse the same Retrofit service.
         */
        fun getInstance(): ApiProducts {
            // A null instance is the only trigger for building the service, so apiInterface is
            // created once and then reused.
            if (instance == null) {
                apiInterface =
                    DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
                instance = ApiProducts()
            }
            return instance!!
        }
    }

    /**
     * Builds the same body as getMostPopular through getMostPopularParser. The two differ only in
     * the log tag and in which callback interface receives the result.
     */
    fun getProduct(
        activity: Activity,
        pageSize: String,
        page: String,
        sortBy: String,
        productCallBack: ProductCallBack
    ) {

        // When offline, nothing is shown and no callback fires, so the caller gets no signal from
        // this method.
        if (!AppUtility.isInternetAvailable(activity))
            return

        appPreference = AppPreference.getInstance(activity)

        // getSales serves getProduct, getSaleProduct, getMostPopular and getVendorProduct. Only
        // the CommonParser body decides which listing the server returns.
        val sales = apiInterface!!.getSales(
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                CommonParser.getMostPopularParser(pageSize, page, sortBy)
            )
        )

        // The anonymous listener captures activity, so the dialog in onWebServiceError is built
        // against the same screen that made the request.
        ApiCallClass.callApi(true, activity, sales, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Product:", baseObject)
                productCallBack.onProductSuccess(baseObject)
            }

            // The error text in baseObject is ignored. The dialog always shows the app_name and
            // error_api strings, and productCallBack is not called on this path.
            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(
                    activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.error_api),
                    0
                )
            }
        })
    }

    /**
     * Uses getSalesParser for the body. The result goes to SaleProductCallBack rather than
     * ProductCallBack.
     */
    fun getSaleProduct(
        activity: Activity,
        pageSize: String,
        page: String,
        sortBy: String,
        productCallBack: SaleProductCallBack
    ) {

        if (!AppUtility.isInternetAvailable(activity))
            return

        appPreference = AppPreference.getInstance(activity)

        val sales = apiInterface!!.getSales(
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                CommonParser.getSalesParser(pageSize, page, sortBy)
            )
        )

        // Success and error behave as in getProduct. Only the log tag and the callback method
        // differ.
        ApiCallClass.callApi(true, activity, sales, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Sale Product", baseObject)
                productCallBack.onSaleProductSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(
                    activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.error_api),
                    0
                )
            }
        })
    }

    /**
     * Page size, page and sort key are forwarded as strings to getMostPopularParser. No parsing or
     * range check of these values happens here.
     */
    fun getMostPopular(
        activity: Activity,
        pageSize: String,
        page: String,
        sortBy: String,
        mostPopularCallBack: MostPopularCallBack
    ) {

        if (!AppUtility.isInternetAvailable(activity))
            return

        appPreference = AppPreference.getInstance(activity)

        val sales = apiInterface!!.getSales(
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                CommonParser.getMostPopularParser(pageSize, page, sortBy)
            )
        )

        ApiCallClass.callApi(true, activity, sales, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Most Popular:", baseObject)
                mostPopularCallBack.onMostPopularSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(
                    activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.error_api),
                    0
                )
            }
        })
    }

    /**
     * Uses the dedicated searchProduct endpoint rather than getSales. Its results are delivered
     * through the same ProductCallBack as getProduct.
     */
    fun searchProduct(
        activity: Activity, categoryID: String, searchQuery: String,
        page: String, pageSize: String, minPrice: String, maxPrice: String,
        productCallBack: ProductCallBack
    ) {
        if (!AppUtility.isInternetAvailable(activity)) {
            return
        }
        appPreference = AppPreference.getInstance(activity)

        // The parser receives the arguments in the method's own order: category, query, page, page
        // size, minimum price, maximum price.
        val call = apiInterface!!.searchProduct(
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                CommonParser.searchProductParser(
                    categoryID, searchQuery, page, pageSize,
                    minPrice, maxPrice
                )
            )
        )

        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Search Product:", baseObject)
                productCallBack.onProductSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(
                    activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.error_api),
                    0
                )
            }
        })
    }

    /**
     * Sends a body built from productId alone. The raw detail response goes to
     * onProductDetailSuccess.
     */
    fun getProductDetail(
        activity: Activity, productId: String,
        productDetailCallBack: ProductDetailCallBack
    ) {
        if (!AppUtility.isInternetAvailable(activity)) {
            return
        }

        appPreference = AppPreference.getInstance(activity)

        val productDetail = apiInterface!!.getProductDetail(
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                CommonParser.getProductDetailRequest(productId)
            )
        )

        ApiCallClass.callApi(true, activity, productDetail, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Item Detail:", baseObject)
                productDetailCallBack.onProductDetailSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(
                    activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.error_api),
                    0
                )
            }
        })
    }

    /**
     * This is the only method that needs a stored login value: it sends the token_id preference
     * along with the variation and quantity.
     */
    fun addToCart(
        activity: Activity, variationID: String, quantity: String,
        addToCartCallBack: AddToCartCallBack
    ) {
        if (!AppUtility.isInternetAvailable(activity)) {
            return
        }
        // Must run before the request is built, because the next statement reads token_id from
        // appPreference.
        appPreference = AppPreference.getInstance(activity)

        // The !! on getString throws NullPointerException when token_id is missing. In that case
        // no request is sent, no dialog is shown and the exception reaches the caller.
        val call = apiInterface!!.addToCart(
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                CommonParser.addToCartParser(
                    variationID, quantity, appPreference.getString("token_id")!!
                )
            )
        )

        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Add to Cart:", baseObject)
                addToCartCallBack.onAddToCartSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(
                    activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.error_api),
                    0
                )
            }
        })

    }

    /**
     * Reports through SimilarProductCallBack. Its method is also named onProductSuccess, but the
     * interface is separate from ProductCallBack.
     */
    fun getSimilarProduct(
        activity: Activity,
        productId: String,
        similarProductCallBack: SimilarProductCallBack
    ) {
        if (!AppUtility.isInternetAvailable(activity)) {
            return
        }

        appPreference = AppPreference.getInstance(activity)

        val similarProduct = apiInterface!!.getSimilarProduct(
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                CommonParser.getSimilarProduct(productId)
            )
        )

        ApiCallClass.callApi(true, activity, similarProduct, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Similar Product:", baseObject)
                similarProductCallBack.onProductSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(
                    activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.error_api),
                    0
                )
            }
        })
    }

    /**
     * The method's parameter order differs from the parser's. The caller passes category, query,
     * min and max price, page size, page and vendor. The body is built with vendor first, then
     * page, page size, category, query, min and max price.
     */
    fun getVendorProduct(
        activity: Activity, categoryID: String, searchQuery: String, minPrice: String,
        maxPrice: String, pageSize: String, page: String, vendorID: String,
        productCallBack: ProductCallBack
    ) {

        if (!AppUtility.isInternetAvailable(activity))
            return

        appPreference = AppPreference.getInstance(activity)

        // Goes to the shared getSales endpoint. The vendor filter exists only inside the body
        // built by getVendorProduct.
        val sales = apiInterface!!.getSales(
            RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                CommonParser.getVendorProduct(
                    vendorID,
                    page,
                    pageSize,
                    categoryID,
                    searchQuery, minPrice, maxPrice
                )
            )
        )

        ApiCallClass.callApi(true, activity, sales, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("Vendor Product:", baseObject)
                productCallBack.onProductSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(
                    activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.error_api),
                    0
                )
            }
        })
    }

    /**
     * This is the only method that sends no JSON body. qrCode goes straight to
     * apiInterface.getDentistService, and the ApiInterface declaration decides how it travels in
     * the request.
     */
    fun getDentistService(
        activity: Activity,
        qrCode: String,
        dentistServiceCallBack: DentistServiceCallBack
    ) {

        if (!AppUtility.isInternetAvailable(activity))
            return

        // appPreference is assigned here but not read by this method.
        appPreference = AppPreference.getInstance(activity)

        val dentistService = apiInterface!!.getDentistService(qrCode)
        ApiCallClass.callApi(true, activity, dentistService, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                Log.d("DentistService:", baseObject)
                dentistServiceCallBack.onDentistServiceSuccess(baseObject)
            }

            override fun onWebServiceError(baseObject: String) {
                DialogUtils.singleButtonDialog(
                    activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.error_api),
                    0
                )
            }
        })
    }

    /**
     * Each callback interface below receives the response string exactly as ApiCallClass delivered
     * it. Any JSON parsing is left to the implementer.
     */
    interface ProductCallBack {
        fun onProductSuccess(baseObject: String)
    }

    interface SaleProductCallBack {
        fun onSaleProductSuccess(baseObject: String)
    }

    interface MostPopularCallBack {
        fun onMostPopularSuccess(baseObject: String)
    }

    interface ProductDetailCallBack {
        fun onProductDetailSuccess(baseObject: String)
    }

    interface AddToCartCallBack {
        fun onAddToCartSuccess(baseObject: String)
    }

    /**
     * It has the same signature as ProductCallBack.onProductSuccess. A Kotlin class implementing
     * both interfaces provides one override that serves both.
     */
    interface SimilarProductCallBack {
        fun onProductSuccess(baseObject: String)
    }

    /**
     * Receives the raw response for the qrCode lookup made by getDentistService.
     */
    interface DentistServiceCallBack {
        fun onDentistServiceSuccess(baseObject: String)
    }
}
