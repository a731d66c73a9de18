package com.dorbefen.dentalmall.model.authentication.register

import com.dorbefen.dentalmall.model.authentication.login.LoginResult
import com.google.gson.annotations.SerializedName

/**
 * Reply to a patient sign-up. On success result holds the new account as a login would.
 */
data class RegisterPatientResponse(

	@field:SerializedName("result")
	val result: LoginResult? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
