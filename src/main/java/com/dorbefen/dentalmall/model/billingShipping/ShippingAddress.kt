/*
 * Holds one shipping address decoded by Gson and nested in BillingShippingResult: names, phone,
 * company, street lines, city, zip code, and country and province each as both an id and a display
 * name.
 */
package com.dorbefen.dentalmall.model.billingShipping

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null; provinceId, identification and email are Any?, so their runtime
 * type follows the JSON value.
 */
data class ShippingAddress(
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("addressLine")
    val addressLine: String? = null,
    @SerializedName("provinceId")
    val provinceId: Any? = null,
    @SerializedName("countryId")
    val countryId: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("identification")
    val identification: Any? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("addressTwo")
    val addressTwo: String? = null,
    @SerializedName("company")
    val company: String? = null,
    @SerializedName("countryName")
    val countryName: String? = null,
    @SerializedName("provinceName")
    val provinceName: String? = null,
    @SerializedName("email")
    val email: Any? = null
)
