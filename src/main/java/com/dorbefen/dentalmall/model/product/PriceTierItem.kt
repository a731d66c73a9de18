package com.dorbefen.dentalmall.model.product

import com.google.gson.annotations.SerializedName

/**
 * Buying priceQty or more of one variation makes each cost price.
 */
data class PriceTierItem(

	@field:SerializedName("price_qty")
	val priceQty: String? = null,

	@field:SerializedName("price")
	val price: String? = null
)
