/*
 * A callback that carries the current password string and the new password string.
 */
package com.dorbefen.dentalmall.view.listeners

interface ChangePasswordListener {
    fun onChangePassword(currentPassword : String, newPassword: String)
}
