package com.dorbefen.dentalmall.model.dentistService

import com.google.gson.annotations.SerializedName

/**
 * Reply to a scanned dentist QR code; the services list sits inside result.
 */
data class DentistServiceResponse(

	@field:SerializedName("result")
	val result: DentistServiceResult? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
