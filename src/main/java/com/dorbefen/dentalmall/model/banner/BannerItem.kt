/*
 * Holds one banner entry that Gson fills from the image_link and image_url JSON keys.
 */
package com.dorbefen.dentalmall.model.banner

import com.google.gson.annotations.SerializedName

data class BannerItem(
    @SerializedName("image_link")
    val imageLink: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null
)
