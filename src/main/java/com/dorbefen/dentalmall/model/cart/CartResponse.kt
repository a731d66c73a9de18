/*
 * Holds a cart reply as Gson decodes it: a CartResult payload beside numeric code and items values
 * and message and status strings.
 */
package com.dorbefen.dentalmall.model.cart

import com.google.gson.annotations.SerializedName

data class CartResponse(

	@field:SerializedName("result")
	val result: CartResult? = null,

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("items")
	val items: Int? = null,

	@field:SerializedName("status")
	val status: String? = null
)
