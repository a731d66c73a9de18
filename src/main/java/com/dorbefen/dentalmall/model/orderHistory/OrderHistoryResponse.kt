package com.dorbefen.dentalmall.model.orderHistory

import com.google.gson.annotations.SerializedName

/**
 * One page of orders. items is the total number of matching orders over all pages, not the
 * size of this page.
 */
data class OrderHistoryResponse(

	@field:SerializedName("result")
	val result: ArrayList<OrderHistoryItem>? = null,

	@field:SerializedName("items")
	val items: Int? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
