/*
 * Pairs a dentist service response with an integer index; the index is stored without any range
 * check.
 */
package com.dorbefen.dentalmall.model.eventbus

import com.dorbefen.dentalmall.model.dentistService.DentistServiceResponse

data class DentistServiceEventBus(
    val dentistServiceResponse : DentistServiceResponse,
    val index : Int
)
