package com.dorbefen.dentalmall.model.authentication

import com.google.gson.annotations.SerializedName

/**
 * qrImage is the URL of a PNG of the dentist's QR code, loaded as given.
 */
data class DentistQRResult(

	@field:SerializedName("qr_image")
	val qrImage: String? = null
)
