/*
 * Decides at launch whether a remembered session can be renewed, then opens LandingActivity. A
 * logged-in user with remember_me set triggers a token refresh, and its success callback stores
 * the new tokens and moves on at once. Every other path clears preferences and waits out the
 * splash timer.
 */
package com.dorbefen.dentalmall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.refreshToken.RefreshTokenResponse
import com.dorbefen.dentalmall.retrofit.calls.ApiAuthentication
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.AppUtility

class SplashActivity : AppCompatActivity(), ApiAuthentication.RefreshTokenCallBack {

    lateinit var appPreference: AppPreference
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        appPreference= AppPreference.getInstance(this)
        // Both flags must be true. A logged-in user without remember_me falls through and has
        // every stored value cleared.
        if (appPreference.getBoolean("is_logged_in") && appPreference.getBoolean("remember_me")) {
            ApiAuthentication.getInstance()
                .refreshToken(this, this)
        } else {
            appPreference.clear()
            loadScreen()
        }

    }

    override fun onRefreshTokenSuccess(baseObject: String) {
        val refreshTokenResponse =
            AppUtility.getGson().fromJson(baseObject, RefreshTokenResponse::class.java)
        // The status is compared ignoring case. With Success, a null result throws at the !!
        // check.
        if (refreshTokenResponse.status.equals("Success", ignoreCase = true)) {
            appPreference.putString(
                "token_id",
                refreshTokenResponse.result!!.accessToken
            )
            appPreference.putString("token_refresh", refreshTokenResponse.result.refreshToken)
            startActivity(Intent(this, LandingActivity::class.java))
            finish()
        } else {
            loadScreen()
        }
    }

    private fun loadScreen() {
        // Only onFinish does any work: after 1500 ms it opens LandingActivity. The 1000 ms tick
        // interval has no effect because onTick is empty.
        timer = object : CountDownTimer(1500, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                startActivity(Intent(this@SplashActivity, LandingActivity::class.java))
                finish()
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops a pending timer from starting LandingActivity after the splash has been
        // closed.
        timer?.cancel()
        super.onDestroy()
    }
}
