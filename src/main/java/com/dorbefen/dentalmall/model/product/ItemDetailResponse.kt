package com.dorbefen.dentalmall.model.product

import com.google.gson.annotations.SerializedName

/**
 * The product's fields sit at the top level of the reply, not under "result". price differs
 * from originalPrice only while the product is on sale. Descriptions are HTML.
 */
data class ItemDetailResponse(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("images")
	val images: List<String>? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("originalPrice")
	val originalPrice: String? = null,

	@field:SerializedName("vendor")
	val vendor: String? = null,

	@field:SerializedName("vendorid")
	val vendorid: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("short_description")
	val shortDescription: String? = null,

	@field:SerializedName("price_tier")
	val priceTier: List<PriceTierItem>? = null,

	@field:SerializedName("variations")
	val variations: List<VariationsItem>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
