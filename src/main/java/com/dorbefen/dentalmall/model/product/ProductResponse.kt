package com.dorbefen.dentalmall.model.product

import com.google.gson.annotations.SerializedName

/**
 * One page of products. items is the total number of matching products over all pages, not
 * the size of this page.
 */
data class ProductResponse(

	@field:SerializedName("result")
	val result: ArrayList<ProductItem>? = null,

	@field:SerializedName("items")
	val items: Int? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
