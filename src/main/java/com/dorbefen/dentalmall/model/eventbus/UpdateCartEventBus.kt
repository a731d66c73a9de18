/*
 * Holds a single integer cart number; any Int value is accepted without checks.
 */
package com.dorbefen.dentalmall.model.eventbus

data class UpdateCartEventBus(
    val cartNo : Int
)
