/*
 * Gson envelope for the billing-shipping reply, pairing status fields with the nested result.
 */
package com.dorbefen.dentalmall.model.billingShipping

import com.google.gson.annotations.SerializedName

/**
 * Here items is an Int, not a list.
 */
data class BillingShippingResponse(

	@field:SerializedName("result")
	val result: BillingShippingResult? = null,

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("items")
	val items: Int? = null,

	@field:SerializedName("status")
	val status: String? = null
)
