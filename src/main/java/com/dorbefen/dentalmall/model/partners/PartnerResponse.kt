/*
 * Gson envelope: the JSON "result" array becomes partner, alongside a nullable status string.
 */
package com.dorbefen.dentalmall.model.partners

import com.google.gson.annotations.SerializedName

data class PartnerResponse(
    @field:SerializedName("result")
val partner: List<PartnerItem>? = null,
    @field:SerializedName("status")
val status: String? = null
)
