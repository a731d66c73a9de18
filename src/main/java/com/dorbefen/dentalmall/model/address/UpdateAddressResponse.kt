/*
 * Wraps a single AddressItem, read from the JSON key partner into the property result, along with
 * code, message and status.
 */
package com.dorbefen.dentalmall.model.address

import com.google.gson.annotations.SerializedName

data class UpdateAddressResponse(
    @SerializedName("partner")
    val result: AddressItem? = null,
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
)
