/*
 * Holds one item variant read from JSON by Gson, with its quantity, prices, discount details,
 * vendor, wishlist, image and stock. Each @field:SerializedName puts the JSON key on the backing
 * field, so Gson fills that field by reflection and the property names need not match the keys,
 * which mix camelCase and snake_case.
 */
package com.dorbefen.dentalmall.model.billingShipping

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so any key
 * missing from the JSON stays null. Prices, subtotal and stock arrive as strings and must be
 * parsed before arithmetic. Gson fills the Any-typed fields with whatever JSON shape arrives.
 */
data class VariationsItem(

                          @field:SerializedName("quantity")
	val quantity: Int? = null,

                          @field:SerializedName("originalPrice")
	val originalPrice: String? = null,

                          @field:SerializedName("modelId")
	val modelId: String? = null,

                          @field:SerializedName("variation_discount_summary")
	val variationDiscountSummary: String? = null,

                          @field:SerializedName("variation_discount_error_msg")
	val variationDiscountErrorMsg: String? = null,

                          @field:SerializedName("wishlist")
	val wishlist: String? = null,

                          @field:SerializedName("vendorId")
	val vendorId: String? = null,

                          @field:SerializedName("variation_discount_title")
	val variationDiscountTitle: String? = null,

                          @field:SerializedName("wishlist_id")
	val wishlistId: Any? = null,

                          @field:SerializedName("available_variation_discounts")
	val availableVariationDiscounts: List<Any?>? = null,

                          @field:SerializedName("variation_discount_amount")
	val variationDiscountAmount: String? = null,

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
	val variantId: String? = null,

                          @field:SerializedName("stock")
	val stock: String? = null
)
