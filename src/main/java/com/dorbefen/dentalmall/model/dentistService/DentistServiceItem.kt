package com.dorbefen.dentalmall.model.dentistService

import com.google.gson.annotations.SerializedName

/**
 * price is a string and is shown as given; description is HTML.
 */
data class DentistServiceItem(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("description")
	val description: String? = null
)
