/*
 * One shipping option Gson reads: a modelId with its price, description and currency, all kept as
 * strings.
 */
package com.dorbefen.dentalmall.model.shippingMethod

import com.google.gson.annotations.SerializedName

data class MethodsItem(

	@field:SerializedName("modelId")
	val modelId: String? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("currency")
	val currency: String? = null
)
