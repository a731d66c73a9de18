package com.dorbefen.dentalmall.model.updateProfile

import com.google.gson.annotations.SerializedName

/**
 * message is shown to the user whatever the status.
 */
data class UpdateProfileResponse(

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
