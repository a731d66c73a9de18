package com.dorbefen.dentalmall.utilites

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives FCM token refreshes and incoming messages. A received message is only logged.
 */
class FirebaseMessaging : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Logs the refresh event, not the token value.
        Log.d("FirebaseMessaging ", "Refreshed token")
        sendRegistrationToServer(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.i("FirebaseMessaging ","Message :: $message")
    }

    private fun sendRegistrationToServer(token: String) {

    }
}
