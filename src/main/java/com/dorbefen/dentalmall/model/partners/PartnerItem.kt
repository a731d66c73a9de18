/*
 * Gson model of one vendor's id, name and logo; absent JSON keys leave properties null.
 */
package com.dorbefen.dentalmall.model.partners

import com.google.gson.annotations.SerializedName

data class PartnerItem(
    @field:SerializedName("vendor_id")
val vendorId: String? = null,
    @field:SerializedName("vendor_name")
val vendorName: String? = null,
    @field:SerializedName("vendor_logo")
val vendorLogo: String? = null
)
