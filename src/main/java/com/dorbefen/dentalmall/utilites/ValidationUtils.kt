/*
 * Provides static pass/fail checks on user input and on loaded values.
 */
package com.dorbefen.dentalmall.utilites

import android.util.Patterns

class ValidationUtils {
    companion object {
        fun validateUsername(username: String?): Boolean {
            return if (username == null || username.isEmpty())
                false
            else
                Patterns.EMAIL_ADDRESS.matcher(username)
                    .matches()
        }

        fun validatePassword(password: String): Boolean {
            // Accepts passwords of 1 to 16 characters, so a 16-character password passes and a
            // 17-character one fails.
            return !(password.isEmpty() || password.length > 16)
        }

        fun validateString(data: String?): Boolean {
            return !(data == null || data.isEmpty() || data == "")
        }

        fun validateDouble(data: Double): Boolean {
            return data != 0.0
        }
    }
}
