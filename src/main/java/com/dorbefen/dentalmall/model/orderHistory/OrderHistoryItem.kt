package com.dorbefen.dentalmall.model.orderHistory

import com.google.gson.annotations.SerializedName

/**
 * Order totals are plain amounts such as "120.00", which the screens prefix with "RM ".
 * orderStatus is "pending", "paid" or "timeout".
 */
data class OrderHistoryItem(

	@field:SerializedName("order_id")
	val orderId: String? = null,

	@field:SerializedName("order_placed")
	val orderPlaced: String? = null,

	@field:SerializedName("order_status")
	val orderStatus: String? = null,

	@field:SerializedName("subtotal")
	val subtotal: String? = null,

	@field:SerializedName("total_shipping_cost")
	val totalShippingCost: String? = null,

	@field:SerializedName("total")
	val total: String? = null,

	@field:SerializedName("total_qty")
	val totalQty: Int? = null,

	@field:SerializedName("shipping_address")
	val shippingAddress: ShippingAddress? = null,

	@field:SerializedName("items")
	val items: List<ItemsItem>? = null
)
