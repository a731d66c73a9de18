/*
 * Passes a type string and the edited first name, last name, email and phone strings.
 */
package com.dorbefen.dentalmall.view.listeners

interface EditProfileListener {
    fun onEditProfile(type : String, firstName: String, lastName: String, email : String, phone: String)
}
