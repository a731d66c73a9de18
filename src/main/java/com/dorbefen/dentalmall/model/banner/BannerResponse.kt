/*
 * Gson target for a banner reply: result holds the BannerItem list, next to an integer code, a
 * message, a status and an integer items field.
 */
package com.dorbefen.dentalmall.model.banner

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("result")
    val result: List<BannerItem>? = null,

    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("items")
    val items: Int? = null,

    @SerializedName("status")
    val status: String? = null
)
