/*
 * Holds one address as Gson reads it from JSON. Every property is nullable and defaults to null,
 * so a key missing from the payload leaves that property null rather than failing the parse.
 */
package com.dorbefen.dentalmall.model.address

import com.google.gson.annotations.SerializedName

/**
 * The two default flags use snake_case keys while the other fields use camelCase, and each
 * annotation maps its key. identification is typed Any, so Gson fills it with whatever JSON shape
 * arrives.
 */
data class AddressItem(
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("modelId")
    val modelId: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("addressLine")
    val addressLine: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("addressTwo")
    val addressTwo: String? = null,
    @SerializedName("countryId")
    val countryId: String? = null,
    @SerializedName("company")
    val company: String? = null,
    @SerializedName("is_default_billing")
    val isDefaultBilling: Boolean? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("identification")
    val identification: Any? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("is_default_shipping")
    val isDefaultShipping: Boolean? = null,
    @SerializedName("countryName")
    val countryName: String? = null,
    @SerializedName("provinceName")
    val provinceName: String? = null
)
