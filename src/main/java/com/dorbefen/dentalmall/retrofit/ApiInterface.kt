/*
 * Declares the Retrofit endpoints the app calls. All of them are relative to the base URL set in
 * NetModule and return Call<ResponseBody>, so responses arrive as raw bodies that Retrofit's
 * built-in converter passes through instead of Gson. The .php endpoints are mostly POSTs carrying
 * a caller-built RequestBody. The later extensionless endpoints use query parameters or form
 * fields. Each Call is handed to ApiCallClass or HttpPostConnectionTask to be enqueued, and a Call
 * can be enqueued only once.
 */
package com.dorbefen.dentalmall.retrofit

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiInterface {


    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path rather than
     * replacing it.
     */
    @POST("api/login.php")
    fun login(@Body requestBody: RequestBody): Call<ResponseBody>


    @POST("api/addDeviceToken.php")
    fun addDeviceToken(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/register.php")
    fun registerDoctor(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/updateProfile.php")
    fun updateProfile(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/sendPayment.php")
    fun sendPayment(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/products.php")
    fun getProduct(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/productById.php")
    fun getProductDetail(@Body requestBody: RequestBody): Call<ResponseBody>

    /**
     * Posts to the same path as getProduct, so any difference between searching and listing lies
     * only in the RequestBody the caller builds.
     */
    @POST("api/products.php")
    fun searchProduct(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/similiarProducts.php")
    fun getSimilarProduct(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/productsSales.php")
    fun getSales(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/customerAddress.php")
    fun getCustomerAddress(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/updateCustomerAddress.php")
    fun updateCustomerAddress(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/deleteCustomerAddress.php")
    fun deleteAddress(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/createCustomerAddress.php")
    fun createCustomerAddress(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/addToCart.php")
    fun addToCart(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/getCart.php")
    fun getCart(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/updateCart.php")
    fun updateCart(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/deleteItemFromCart.php")
    fun deleteCart(@Body requestBody: RequestBody): Call<ResponseBody>

    /**
     * Declared as a POST with no body parameter, so Retrofit sends an empty request body, as it
     * does for getCategories.
     */
    @POST("api/vendorList.php")
    fun getPartners(): Call<ResponseBody>

    @POST("api/vendor.php")
    fun getVendorProfile(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/addBilling&ShippingToCart.php")
    fun addBillingShipping(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/refreshToken.php")
    fun refreshToken(@Body requestBody: RequestBody): Call<ResponseBody>

    /**
     * Builds a multipart request with two form-data parts named pic and token. Because both are
     * plain RequestBody parts, each is sent with the body's own content type and no file name.
     */
    @Multipart
    @POST("api/uploadDocImg.php")
    fun uploadDoc(@Part("pic") requestPic : RequestBody,  @Part("token") requestToken : RequestBody): Call<ResponseBody>

    @POST("api/orderList.php")
    fun orderHistory(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/changePassword.php")
    fun changePassword(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("api/categories.php")
    fun getCategories(): Call<ResponseBody>

    @GET("api/forgetPassword")
    fun getForgotPassword(@Query("email") email : String): Call<ResponseBody>

    @GET("api/banner_list")
    fun getBanner(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/register_customer")
    fun registerPatient(@Query("first_name") fname : String,
                        @Query("last_name") lname : String,
                        @Query("email") email : String,
                        @Field("password") pass : String) : Call<ResponseBody>

    /**
     * Paging values are strings, so passing page "1" and pagesize "10" adds ?page=1&pagesize=10
     * alongside token, status and text_search.
     */
    @GET("api/customer_order_items")
    fun getCustomerOrder(@Query("token") token : String,
                        @Query("status") status : String,
                        @Query("text_search") text_search : String,
                        @Query("page") page : String,
                        @Query("pagesize") pagesize : String) : Call<ResponseBody>

    @GET("api/get_dentist_qr")
    fun getDentistQR(@Query("token") token : String): Call<ResponseBody>

    @GET("api/get_dentist_services")
    fun getDentistService(@Query("dentist_qr_code") qrCode : String): Call<ResponseBody>

    /**
     * Hits the same api/banner_list path as getBanner, with no parameters.
     */
    @GET("api/banner_list")
    fun getVccResult(): Call<ResponseBody>

    @GET("api/get_customer_dentist_history")
    fun getDentistHistory(@Query("token") token : String): Call<ResponseBody>


}
