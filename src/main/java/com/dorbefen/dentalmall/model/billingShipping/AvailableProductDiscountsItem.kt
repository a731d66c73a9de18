/*
 * Holds one id and title pair that Gson fills from JSON keys.
 */
package com.dorbefen.dentalmall.model.billingShipping

import com.google.gson.annotations.SerializedName

data class AvailableProductDiscountsItem(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("title")
    val title: String? = null
)
