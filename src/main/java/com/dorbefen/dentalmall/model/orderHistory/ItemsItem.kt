package com.dorbefen.dentalmall.model.orderHistory

import com.google.gson.annotations.SerializedName

/**
 * One product in an order. price, subtotal and productDiscountAmount carry the currency, as
 * in "RM 0.00"; quantity arrives as a string.
 */
data class ItemsItem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("img")
	val img: String? = null,

	@field:SerializedName("quantity")
	val quantity: String? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("subtotal")
	val subtotal: String? = null,

	@field:SerializedName("product_discount_amount")
	val productDiscountAmount: String? = null,

	@field:SerializedName("variations")
	val variations: List<VariationsItem>? = null
)
