package com.dorbefen.dentalmall.model.dentistHistory

import com.google.gson.annotations.SerializedName

/**
 * One entry per dentist the patient has seen.
 */
data class DentistHistoryResult(

	@field:SerializedName("dentists")
	val dentists: List<DentistHistoryItem>? = null
)
