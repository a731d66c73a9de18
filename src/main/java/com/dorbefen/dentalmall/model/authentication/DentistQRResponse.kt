package com.dorbefen.dentalmall.model.authentication

import com.google.gson.annotations.SerializedName

/**
 * The QR code's image URL sits under "result"; a failed lookup leaves result null.
 */
data class DentistQRResponse(

	@field:SerializedName("result")
	val result: DentistQRResult? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
