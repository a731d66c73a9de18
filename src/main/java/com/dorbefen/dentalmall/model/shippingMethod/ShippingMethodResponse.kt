/*
 * Top-level shipping reply, where Gson fills result with groups or leaves it null.
 */
package com.dorbefen.dentalmall.model.shippingMethod

import com.google.gson.annotations.SerializedName

data class ShippingMethodResponse(

	@field:SerializedName("result")
	val result: List<ShippingMethodItem>? = null
)
