/*
 * Holds only a vendor ID string; instances with the same ID are equal.
 */
package com.dorbefen.dentalmall.model.eventbus

data class VendorProfileEventBus(
    val vendorID: String
)
