/*
 * Holds a billing-and-shipping JSON payload decoded by Gson: amounts and currency as strings, the
 * billing and shipping addresses as nested objects, and the order lines as a list of
 * BillingShippingItems.
 */
package com.dorbefen.dentalmall.model.billingShipping

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent keys stay null; Any? fields keep whatever type Gson
 * builds from the raw JSON.
 */
data class BillingShippingResult(
    @SerializedName("shippingRate")
    val shippingRate: String? = null,
    @SerializedName("total")
    val total: String? = null,
    @SerializedName("shippingAddressSameAsBilling")
    val shippingAddressSameAsBilling: Boolean? = null,
    @SerializedName("selectedShippingMethod")
    val selectedShippingMethod: Any? = null,
    @SerializedName("subtotal")
    val subtotal: String? = null,
    @SerializedName("discount")
    val discount: String? = null,
    @SerializedName("shippingAddress")
    val shippingAddress: ShippingAddress? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("billingAddress")
    val billingAddress: BillingAddress? = null,
    @SerializedName("couponCode")
    val couponCode: Any? = null,
    @SerializedName("items")
    val items: List<BillingShippingItems>? = null
)
