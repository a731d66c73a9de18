/*
 * Runs one Retrofit call asynchronously and reports the outcome through
 * OnHttpPostConnectionClassCallbacks. It can optionally cover the screen with a non-cancelable
 * progress dialog until the call responds or fails. callWebService stores the listener and the
 * call in fields before enqueuing, and the enqueue callbacks read them back, so each instance
 * serves a single request. An HTTP 200 delivers the body text to onComplete, while any other
 * status or a transport failure goes to onError.
 */
package com.dorbefen.dentalmall.retrofit

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.dorbefen.dentalmall.R
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HttpPostConnectionTask {
    private var mProgressDialog: Dialog? = null
    private var listener: OnHttpPostConnectionClassCallbacks<String>? = null
    private var call: Call<ResponseBody>? = null

    fun callWebService(showProgressBar: Boolean, context: Context, callType: Call<ResponseBody>, listener: OnHttpPostConnectionClassCallbacks<String>) {
        this.listener = listener
        this.call = callType
        // Any exception while building or showing the dialog is swallowed, so the request still
        // goes out without a progress indicator.
        if (showProgressBar) {
            try {
                mProgressDialog = Dialog(context)
                mProgressDialog!!.setContentView(R.layout.dialog_custom_progress)
                mProgressDialog!!.setCancelable(false)
                val window = mProgressDialog!!.window
                window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window?.setGravity(

                        Gravity.CENTER)
                window?.setBackgroundDrawable(

                        ColorDrawable(Color.TRANSPARENT))

                if (mProgressDialog != null) {
                    mProgressDialog!!.show()
                }

            } catch (e: Exception) {

            }
        }
        callHttpCall()
    }


    private fun callHttpCall() {
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                dismissProgressBar()
                // Only exactly 200 counts as success. A 201 or 204 reply reaches onError as "API
                // Issue", and its body is never read.
                if (response.code() == 200) {
                    successCall(response)
                } else {
                    errorCall("API Issue")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                dismissProgressBar()
                errorCall(t.localizedMessage)
            }
        })
    }

    private fun successCall(response: Response<ResponseBody>) {
        try {
            // string() reads the whole body and closes it. If reading throws IOException, neither
            // callback runs.
            listener?.onComplete(response.body()!!.string())
        } catch (e: IOException) {
        }
    }

    private fun errorCall(error: String) {
        if (listener != null) {
            listener!!.onError(error)
        }
    }

    private fun dismissProgressBar() {
        try {
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog?.dismiss()
            }

        } catch (e: Exception) {

        } finally {
            // Clearing the field in finally turns any later dismiss call into a no-op.
            mProgressDialog = null
        }
    }


    interface OnHttpPostConnectionClassCallbacks<T> {
        fun onComplete(result: T)
        fun onError(error: T)
    }

}
