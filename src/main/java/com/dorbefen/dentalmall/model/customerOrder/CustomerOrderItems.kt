package com.dorbefen.dentalmall.model.customerOrder

import com.google.gson.annotations.SerializedName

/**
 * One line of a paid order. status belongs to the line ("processing" or "completed"), since
 * each vendor ships its own lines. quantity arrives as a string.
 */
data class CustomerOrderItems(

	@field:SerializedName("order_id")
	val orderId: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("item_image")
	val itemImage: String? = null,

	@field:SerializedName("item_name")
	val itemName: String? = null,

	@field:SerializedName("variation_name")
	val variationName: String? = null,

	@field:SerializedName("quantity")
	val quantity: String? = null
)
