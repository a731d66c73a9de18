/*
 * Holds only a product ID string; instances with the same ID compare equal.
 */
package com.dorbefen.dentalmall.model.eventbus

data class ProductDetailsEventBus(val productID : String)
