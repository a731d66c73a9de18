/*
 * Gson-mapped product summary listed beside shipping methods, where product_images arrives as one
 * String, not a list.
 */
package com.dorbefen.dentalmall.model.shippingMethod

import com.google.gson.annotations.SerializedName

data class ProductsItem(

	@field:SerializedName("product_images")
	val productImages: String? = null,

	@field:SerializedName("product_id")
	val productId: String? = null,

	@field:SerializedName("product_name")
	val productName: String? = null
)
