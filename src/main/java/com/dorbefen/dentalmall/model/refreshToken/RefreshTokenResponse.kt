package com.dorbefen.dentalmall.model.refreshToken

import com.dorbefen.dentalmall.model.authentication.login.Auth
import com.google.gson.annotations.SerializedName

/**
 * On success result holds the new token pair; the old refresh token stops working.
 */
data class RefreshTokenResponse(

	@field:SerializedName("result")
	val result: Auth? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
