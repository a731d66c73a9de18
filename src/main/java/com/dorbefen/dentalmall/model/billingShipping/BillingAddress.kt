/*
 * Holds a billing address parsed by Gson, with each property bound to its camelCase JSON key
 * through SerializedName, so Kotlin names can change without breaking parsing.
 */
package com.dorbefen.dentalmall.model.billingShipping

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key stays null; provinceId, identification and email
 * are typed Any, so Gson keeps whatever JSON type arrives, such as a number read as Double.
 */
data class BillingAddress(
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
