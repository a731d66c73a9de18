package com.dorbefen.dentalmall.model.dentistHistory

import com.google.gson.annotations.SerializedName

/**
 * The dentists list sits inside result.
 */
data class DentistHistoryResponse(

	@field:SerializedName("result")
	val result: DentistHistoryResult? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
