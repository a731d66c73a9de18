/*
 * Gson-mapped payment reply pairing a status string with an optional nested result.
 */
package com.dorbefen.dentalmall.model.sendPayment

import com.google.gson.annotations.SerializedName

data class SendPaymentResponse(

	@field:SerializedName("result")
	val result: SendPaymentResult? = null,

	@field:SerializedName("status")
	val status: String? = null
)
