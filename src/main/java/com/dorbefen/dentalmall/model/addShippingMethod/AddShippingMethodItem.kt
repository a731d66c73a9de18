/*
 * Describes one item in the response after a shipping method is added, with each field bound by
 * Gson to its annotated JSON key. Prices, subtotal and currency arrive as strings, so any
 * arithmetic must parse them first.
 */
package com.dorbefen.dentalmall.model.addShippingMethod

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the JSON stay null; the Any-typed fields keep
 * whatever JSON shape Gson parses.
 */
data class AddShippingMethodItem(

	@field:SerializedName("quantity")
	val quantity: Int? = null,

	@field:SerializedName("originalPrice")
	val originalPrice: String? = null,

    @field:SerializedName("modelId")
    val modelId : String ?= null,

	@field:SerializedName("wishlist")
	val wishlist: String? = null,

	@field:SerializedName("wishlist_id")
	val wishlistId: Any? = null,

	@field:SerializedName("vendor")
	val vendor: String? = null,

	@field:SerializedName("variations")
	val variations: Any? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("subtotal")
	val subtotal: String? = null,

	@field:SerializedName("imageUrl")
	val imageUrl: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("variantId")
	val variantId: String? = null
)
