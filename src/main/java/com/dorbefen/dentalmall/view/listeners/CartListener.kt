/*
 * Cart row callbacks. An item and its variant are addressed by two positions, with a vendor id for
 * vendor taps and a quantity for updates.
 */
package com.dorbefen.dentalmall.view.listeners

interface CartListener{
    fun onCartVendorClicked(vendorId: String)
    fun onCartEdit(itemPosition: Int,variantPosition : Int)
    fun onCartClicked(itemPosition: Int,variantPosition : Int)
    fun onCartUpdate(itemPosition: Int, variantPosition: Int, quantity: Int)
}
