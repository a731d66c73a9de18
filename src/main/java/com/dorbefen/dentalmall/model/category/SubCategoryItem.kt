package com.dorbefen.dentalmall.model.category

import com.google.gson.annotations.SerializedName

/**
 * id is a string and is what the product search takes as category_id.
 */
data class SubCategoryItem(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("name")
	val name: String? = null
)
