package com.dorbefen.dentalmall.model.product

import com.google.gson.annotations.SerializedName

/**
 * A product card. images is the URL of the first image only, and stock is the total over all
 * variations, as a string. Prices are plain amounts without currency.
 */
data class ProductItem(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("images")
	val images: String? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("originalPrice")
	val originalPrice: String? = null,

	@field:SerializedName("stock")
	val stock: String? = null
)
