/*
 * Pairs shipping methods with products, and either list stays null when its JSON key is absent.
 */
package com.dorbefen.dentalmall.model.shippingMethod

import com.google.gson.annotations.SerializedName

data class ShippingMethodItem(

	@field:SerializedName("methods")
	val methods: List<MethodsItem>? = null,

	@field:SerializedName("products")
	val products: List<ProductsItem>? = null
)
