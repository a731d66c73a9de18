/*
 * Checks network availability, then runs a Retrofit call through a new HttpPostConnectionTask and
 * relays its string result or error message to the caller's
 * BaseListener.OnWebServiceCompleteListener.
 */
package com.dorbefen.dentalmall.retrofit

import android.content.Context
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.view.listeners.BaseListener
import okhttp3.ResponseBody
import retrofit2.Call

class ApiCallClass {


    companion object {

        fun callApi(progressBar: Boolean, context: Context, request: Call<ResponseBody>, listener: BaseListener.OnWebServiceCompleteListener<String>) {
            // When offline it returns without touching the listener, so neither
            // onWebServiceComplete nor onWebServiceError fires.
            if (!AppUtility.isInternetAvailable(context)) {
                return
            }

            val httpPostConnectionTask = HttpPostConnectionTask()
            httpPostConnectionTask.callWebService(progressBar, context, request, object : HttpPostConnectionTask.OnHttpPostConnectionClassCallbacks<String> {
                override fun onComplete(result: String) {
                    listener.onWebServiceComplete(result)
                }

                override fun onError(error: String) {
                    listener.onWebServiceError(error)
                }
            })
        }

    }
}
