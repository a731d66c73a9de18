package com.dorbefen.dentalmall.model.authentication.login

import com.google.gson.annotations.SerializedName

/**
 * The signed-in customer. custid is a string holding a number, as in "12".
 * role is "dentist" or "patient". Registration replies reuse this shape.
 */
data class LoginResult(

	@field:SerializedName("custid")
	val custid: String? = null,

	@field:SerializedName("fname")
	val fname: String? = null,

	@field:SerializedName("lname")
	val lname: String? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("dob")
	val dob: String? = null,

	@field:SerializedName("gender")
	val gender: String? = null,

	@field:SerializedName("phone")
	val phone: String? = null,

	@field:SerializedName("profile_img")
	val profileImg: String? = null,

	@field:SerializedName("role")
	val role: String? = null,

	@field:SerializedName("auth")
	val auth: Auth? = null
)
