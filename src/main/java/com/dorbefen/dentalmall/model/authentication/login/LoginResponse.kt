package com.dorbefen.dentalmall.model.authentication.login

import com.google.gson.annotations.SerializedName

/**
 * Also parsed for the forgot-password reply, which carries only status and message.
 */
data class LoginResponse(

	@field:SerializedName("result")
	val result: LoginResult? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
