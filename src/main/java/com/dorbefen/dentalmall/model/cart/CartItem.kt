/*
 * Holds one cart line as read from JSON by Gson: product and vendor identity, images, variations,
 * prices and the discount applied to the line. All values are nullable and default to null.
 */
package com.dorbefen.dentalmall.model.cart

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys bind snake_case JSON names to camelCase properties, so renaming a
 * property is safe but changing a key breaks parsing. Prices, fees, subtotal and amounts stay
 * strings, so callers must parse them and handle null before doing arithmetic. The elements of
 * availableProductDiscounts are typed Any, so their runtime types are whatever Gson builds from
 * the JSON.
 */
data class CartItem(

        @SerializedName("product_discount_summary") val productDiscountSummary: String? = null,
        @SerializedName("images") val images: List<String>? = null,
        @SerializedName("originalPrice") val originalPrice: String? = null,
        @SerializedName("product_discount_id") val productDiscountId: String? = null,
        @SerializedName("available_product_discounts") val availableProductDiscounts: List<Any>? = null,
        @SerializedName("vendor_company_name") val vendorCompanyName: String? = null,
        @SerializedName("product_name") val productName: String? = null,
        @SerializedName("shipping_fee") val shippingFee: String? = null,
        @SerializedName("product_discount_error_msg") val productDiscountErrorMsg: String? = null,
        @SerializedName("subtotal") val subtotal: String? = null,
        @SerializedName("variations") val variations: List<Variations>? = null,
        @SerializedName("product_id") val productId: String? = null,
        @SerializedName("vendor_id") val vendorId: String? = null,
        @SerializedName("product_discount_title") val productDiscountTitle: String? = null,
        @SerializedName("product_discount_amount") val productDiscountAmount: String? = null,
        @SerializedName("final_amount") val finalAmount: String? = null

)
