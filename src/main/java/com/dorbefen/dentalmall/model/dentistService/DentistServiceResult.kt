package com.dorbefen.dentalmall.model.dentistService

import com.google.gson.annotations.SerializedName

/**
 * Services offered by the dentist whose code was scanned.
 */
data class DentistServiceResult(

	@field:SerializedName("services")
	val services: List<DentistServiceItem>? = null
)
