package com.dorbefen.dentalmall.model.vendor

import com.google.gson.annotations.SerializedName

/**
 * The vendor sits under "result"; an unknown vendor leaves result null.
 */
data class VendorProfileResponse(

	@field:SerializedName("result")
	val result: VendorProfile? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
