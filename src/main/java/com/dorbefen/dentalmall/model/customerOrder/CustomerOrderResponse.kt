package com.dorbefen.dentalmall.model.customerOrder

import com.google.gson.annotations.SerializedName

/**
 * One page of order lines. items is the total number of matching lines over all pages,
 * not the size of this page.
 */
data class CustomerOrderResponse(

	@field:SerializedName("result")
	val result: ArrayList<CustomerOrderItems>? = null,

	@field:SerializedName("items")
	val items: Int? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
