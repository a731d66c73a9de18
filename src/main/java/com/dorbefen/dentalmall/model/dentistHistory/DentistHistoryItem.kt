package com.dorbefen.dentalmall.model.dentistHistory

import com.google.gson.annotations.SerializedName

/**
 * The latest service this dentist gave the patient; the date is plain text.
 */
data class DentistHistoryItem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("clinic_name")
	val clinicName: String? = null,

	@field:SerializedName("last_service_title")
	val lastServiceTitle: String? = null,

	@field:SerializedName("last_service_date")
	val lastServiceDate: String? = null
)
