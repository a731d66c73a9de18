/*
 * Holds one billing address as read from JSON by Gson. Each property is nullable and defaults to
 * null, so a key missing from the payload leaves that property null instead of failing.
 */
package com.dorbefen.dentalmall.model.cart

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, and Gson can
 * use it. provinceId, identification and email are typed Any?, so Gson picks their runtime type
 * from the JSON: a number becomes a Double and an object becomes a map.
 */
data class BillingAddress (

    @SerializedName("lastName") val lastName : String? = null,
    @SerializedName("zipCode") val zipCode : String? = null,
    @SerializedName("address") val address : String? = null,
    @SerializedName("city") val city : String? = null,
    @SerializedName("addressLine") val addressLine : String? = null,
    @SerializedName("provinceId") val provinceId : Any? = null,
    @SerializedName("countryId") val countryId : String? = null,
    @SerializedName("firstName") val firstName : String? = null,
    @SerializedName("identification") val identification : Any? = null,
    @SerializedName("phone") val phone : String? = null,
    @SerializedName("addressTwo") val addressTwo : String? = null,
    @SerializedName("company") val company : String? = null,
    @SerializedName("countryName") val countryName : String? = null,
    @SerializedName("provinceName") val provinceName : String? = null,
    @SerializedName("email") val email : Any? = null
)
