package com.dorbefen.dentalmall.model.vendor

import com.google.gson.annotations.SerializedName

/**
 * Same name and logo keys as PartnerItem, plus the vendor's contact line as plain text.
 */
data class VendorProfile(

	@field:SerializedName("vendor_name")
	val vendorName: String? = null,

	@field:SerializedName("vendor_logo")
	val vendorLogo: String? = null,

	@field:SerializedName("contact_info")
	val contactInfo: String? = null
)
