/*
 * Wraps a list of AddressItem entries with code, message and status fields; the list and each
 * entry may be null.
 */
package com.dorbefen.dentalmall.model.address

import com.google.gson.annotations.SerializedName

data class AddressResponse(
    @SerializedName("result")
    val result: List<AddressItem?>? = null,
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
)
