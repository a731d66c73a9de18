/*
 * Holds an optional message and status; JSON keys match the property names.
 */
package com.dorbefen.dentalmall.model

data class CommonResponse(
    val message: String? = null,
    val status: String? = null
)
