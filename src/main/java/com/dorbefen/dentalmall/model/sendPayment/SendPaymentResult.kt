/*
 * Holds the order and session fields that Gson reads from the result object of a payment reply.
 */
package com.dorbefen.dentalmall.model.sendPayment

import com.google.gson.annotations.SerializedName

/**
 * Absent keys stay null, and order_amount is kept as a String rather than parsed.
 */
data class SendPaymentResult(

	@field:SerializedName("orderId")
	val orderId: String? = null,

	@field:SerializedName("payment_session_id")
	val paymentSessionId: String? = null,

	@field:SerializedName("encrypted_order_id")
	val encryptedOrderId: String? = null,

	@field:SerializedName("order_amount")
	val orderAmount: String? = null,

	@field:SerializedName("url")
	val url: String? = null
)
