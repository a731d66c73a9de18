/*
 * Reports a chosen variation's position, together with its id, name and price as strings.
 */
package com.dorbefen.dentalmall.view.listeners

interface VariationListener {
    fun onVariationClicked(position:Int, variantID: String, variantName : String, variantPrice : String)
}
