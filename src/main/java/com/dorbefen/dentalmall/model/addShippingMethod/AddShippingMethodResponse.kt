/*
 * Top-level wrapper whose single result field holds the parsed shipping-method response.
 */
package com.dorbefen.dentalmall.model.addShippingMethod

import com.google.gson.annotations.SerializedName

data class AddShippingMethodResponse(

	@field:SerializedName("result")
	val result: AddShippingMethodResult? = null
)
