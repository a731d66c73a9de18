package com.dorbefen.dentalmall.model.category

import com.google.gson.annotations.SerializedName

/**
 * A top-level category and the subcategories listed under it.
 */
data class CategoryItem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("sub_category")
	val subCategory: List<SubCategoryItem>? = null
)
