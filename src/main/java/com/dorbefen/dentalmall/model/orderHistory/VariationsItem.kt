/*
 * Holds one purchased variation of an order-history entry as Gson reads it from JSON, with each
 * property bound to the snake_case key named in its SerializedName annotation.
 */
package com.dorbefen.dentalmall.model.orderHistory

import com.google.gson.annotations.SerializedName

/**
 * Prices, fees, discounts and quantity arrive as strings, so callers must parse them before doing
 * arithmetic; only freeQuantity is typed as Int. Any key absent from the JSON leaves its property
 * null.
 */
data class VariationsItem(

	@field:SerializedName("shipping_fee")
	val shippingFee: String? = null,
	@field:SerializedName("quantity")
	val quantity: String? = null,
	@field:SerializedName("total_price_before_discount")
	val totalPriceBeforeDiscount: String? = null,
	@field:SerializedName("discount_amount")
	val discountAmount: String? = null,
	@field:SerializedName("shipping_condition_value")
	val shippingConditionValue: String? = null,
	@field:SerializedName("name")
	val name: String? = null,
	@field:SerializedName("discount_title")
	val discountTitle: String? = null,
	@field:SerializedName("shipping_condition_type")
	val shippingConditionType: String? = null,
	@field:SerializedName("price_per_quantity")
	val pricePerQuantity: String? = null,
	@field:SerializedName("total_price_after_discount")
	val totalPriceAfterDiscount: String? = null,

	@field:SerializedName("id")
	val id: String? = null,
	@field:SerializedName("free_quantity")
	val freeQuantity: Int? = null
)
