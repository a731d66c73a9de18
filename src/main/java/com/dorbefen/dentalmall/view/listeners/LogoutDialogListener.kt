/*
 * Reports the Boolean status chosen in a logout confirmation dialog.
 */
package com.dorbefen.dentalmall.view.listeners

interface LogoutDialogListener {
    fun onConfirmLogout(status : Boolean)
}
