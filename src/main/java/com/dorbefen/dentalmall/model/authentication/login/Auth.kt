package com.dorbefen.dentalmall.model.authentication.login

import com.google.gson.annotations.SerializedName

/**
 * The access token goes with every request; the refresh token only buys a new pair.
 */
data class Auth(

	@field:SerializedName("access_token")
	val accessToken: String? = null,

	@field:SerializedName("refresh_token")
	val refreshToken: String? = null
)
