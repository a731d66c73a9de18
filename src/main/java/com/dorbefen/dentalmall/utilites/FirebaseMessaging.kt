/*
 * Receives Firebase Cloud Messaging callbacks for the app. When the service is handed a new device
 * token, it reports the token to the backend through addDeviceToken, but only while a customer is
 * logged in; otherwise nothing is sent. Apart from the base call, incoming messages are only
 * logged.
 */
package com.dorbefen.dentalmall.utilites

import android.util.Log
import com.dorbefen.dentalmall.retrofit.ApiInterface
import com.dorbefen.dentalmall.retrofit.DaggerApiClientComponent
import com.dorbefen.dentalmall.retrofit.parser.AuthenticationParser

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FirebaseMessaging : FirebaseMessagingService() {
    /**
     * Each new token is forwarded so the server keeps a current address for this device.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("FirebaseMessaging ", "Refreshed token")
        sendRegistrationToServer(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.i("FirebaseMessaging ","Message :: $message")
    }

    // The same addDeviceToken request as at sign in, for the customer who is logged in.
    private fun sendRegistrationToServer(token: String) {
        val appPreference = AppPreference.getInstance(this)
        // Logged-out devices skip the upload. customer_id is stored as a string and is parsed to
        // Int for the request body.
        if (!appPreference.getBoolean("is_logged_in")) return
        val body = AuthenticationParser.addDeviceTokenRequest(token, appPreference.getString("customer_id")!!.toInt())
        DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
            .addDeviceToken(RequestBody.create("application/json".toMediaTypeOrNull(), body))
            .enqueue(object : Callback<ResponseBody> {
                // Retrofit calls onResponse for any HTTP status, so a server error shows only in
                // the logged code, while onFailure covers network or conversion errors. Neither
                // path retries.
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    Log.d("FirebaseMessaging ", "Token sent: ${response.code()}")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.w("FirebaseMessaging ", "Token not sent", t)
                }
            })
    }
}
