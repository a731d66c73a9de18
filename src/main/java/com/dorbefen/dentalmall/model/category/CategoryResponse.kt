package com.dorbefen.dentalmall.model.category

import com.google.gson.annotations.SerializedName

/**
 * result is null, not empty, when the key is absent.
 */
data class CategoryResponse(

	@field:SerializedName("result")
	val result: List<CategoryItem>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
