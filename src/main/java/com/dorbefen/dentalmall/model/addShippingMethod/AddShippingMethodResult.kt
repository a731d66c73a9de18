/*
 * Models the order summary returned after a shipping method is set. It reuses the cart's billing
 * and shipping address types and nests a list of AddShippingMethodItem entries, all read by Gson
 * from annotated keys.
 */
package com.dorbefen.dentalmall.model.addShippingMethod

import com.dorbefen.dentalmall.model.cart.BillingAddress
import com.dorbefen.dentalmall.model.cart.ShippingAddress
import com.google.gson.annotations.SerializedName

/**
 * Money values stay strings, couponCode takes any JSON type, and every field may be null when its
 * key is absent.
 */
data class AddShippingMethodResult(

	@field:SerializedName("shippingRate")
	val shippingRate: String? = null,

	@field:SerializedName("total")
	val total: String? = null,

	@field:SerializedName("shippingAddressSameAsBilling")
	val shippingAddressSameAsBilling: Boolean? = null,

	@field:SerializedName("selectedShippingMethod")
	val selectedShippingMethod: String? = null,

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
	val items: List<AddShippingMethodItem>? = null
)
