/*
 * Carries the cart body that Gson decodes into CartResponse.result. Money values such as subtotal,
 * discount and total stay strings, the addresses become ShippingAddress and BillingAddress
 * objects, and items becomes a CartItem list.
 */
package com.dorbefen.dentalmall.model.cart

import com.google.gson.annotations.SerializedName

data class CartResult(

	@field:SerializedName("shippingRate")
	val shippingRate: String? = null,

	@field:SerializedName("total")
	val total: String? = null,

	@field:SerializedName("shippingAddressSameAsBilling")
	val shippingAddressSameAsBilling: Boolean? = null,

	@field:SerializedName("selectedShippingMethod")
	val selectedShippingMethod: Any? = null,

	@field:SerializedName("subtotal")
	val subtotal: String? = null,

	@field:SerializedName("discount")
	val discount: String? = null,

	@field:SerializedName("shippingAddress")
	val shippingAddress: ShippingAddress? = null,

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("billingAddress")
	val billingAddress: BillingAddress? = null,

	@field:SerializedName("couponCode")
	val couponCode: Any? = null,

	@field:SerializedName("items")
	val items: List<CartItem>? = null
)
