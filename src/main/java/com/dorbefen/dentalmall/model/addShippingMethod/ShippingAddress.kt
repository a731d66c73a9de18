package com.dorbefen.dentalmall.model.addShippingMethod

import com.google.gson.annotations.SerializedName

/**
 * Same keys as the cart's address. provinceId, identification and email are Any?, so Gson keeps
 * whichever JSON type arrives.
 */
data class ShippingAddress(

	@field:SerializedName("lastName")
	val lastName: String? = null,

	@field:SerializedName("zipCode")
	val zipCode: String? = null,

	@field:SerializedName("address")
	val address: String? = null,

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("addressLine")
	val addressLine: String? = null,

	@field:SerializedName("provinceId")
	val provinceId: Any? = null,

	@field:SerializedName("countryId")
	val countryId: String? = null,

	@field:SerializedName("firstName")
	val firstName: String? = null,

	@field:SerializedName("identification")
	val identification: Any? = null,

	@field:SerializedName("phone")
	val phone: String? = null,

	@field:SerializedName("addressTwo")
	val addressTwo: String? = null,

	@field:SerializedName("company")
	val company: String? = null,

	@field:SerializedName("countryName")
	val countryName: String? = null,

	@field:SerializedName("provinceName")
	val provinceName: String? = null,

	@field:SerializedName("email")
	val email: Any? = null
)
