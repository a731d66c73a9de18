package com.dorbefen.dentalmall.model.orderHistory

import com.google.gson.annotations.SerializedName

/**
 * Where an order ships to. countryId is a code such as "MY".
 */
data class ShippingAddress(

	@field:SerializedName("firstname")
	val firstname: String? = null,

	@field:SerializedName("lastname")
	val lastname: String? = null,

	@field:SerializedName("street")
	val street: String? = null,

	@field:SerializedName("postcode")
	val postcode: String? = null,

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("region")
	val region: String? = null,

	@field:SerializedName("country_id")
	val countryId: String? = null,

	@field:SerializedName("telephone")
	val telephone: String? = null,

	@field:SerializedName("email")
	val email: String? = null
)
