/*
 * Immutable holder of a single status string; two instances are equal when their statuses match.
 */
package com.dorbefen.dentalmall.model.eventbus

data class CheckoutResponseEventBuss(val status: String)
