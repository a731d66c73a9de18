/*
 * Holds one product line of a billing and shipping payload as Gson reads it. Each field is bound
 * to its JSON key through the backing-field annotation. Every value, prices and fees included,
 * arrives as a nullable String or list, so callers must parse and null-check before doing any
 * arithmetic.
 */
package com.dorbefen.dentalmall.model.billingShipping

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys absent from
 * the JSON leave their fields null rather than failing.
 */
data class BillingShippingItems(

	@field:SerializedName("product_discount_summary")
	val productDiscountSummary: String? = null,

	@field:SerializedName("images")
	val images: List<String>? = null,

	@field:SerializedName("originalPrice")
	val originalPrice: String? = null,

	@field:SerializedName("product_discount_id")
	val productDiscountId: String? = null,

	@field:SerializedName("available_product_discounts")
	val availableProductDiscounts: List<AvailableProductDiscountsItem>? = null,

	@field:SerializedName("vendor_company_name")
	val vendorCompanyName: String? = null,

	@field:SerializedName("product_name")
	val productName: String? = null,

	@field:SerializedName("shipping_fee")
	val shippingFee: String? = null,

	@field:SerializedName("product_discount_error_msg")
	val productDiscountErrorMsg: String? = null,

	@field:SerializedName("subtotal")
	val subtotal: String? = null,

	@field:SerializedName("variations")
	val variations: List<VariationsItem>? = null,

	@field:SerializedName("product_id")
	val productId: String? = null,

	@field:SerializedName("vendor_id")
	val vendorId: String? = null,

	@field:SerializedName("product_discount_title")
	val productDiscountTitle: String? = null,

	@field:SerializedName("product_discount_amount")
	val productDiscountAmount: String? = null,

	@field:SerializedName("final_amount")
	val finalAmount: String? = null
)
