/*
 * Pairs a title with a URL string; neither value is validated or parsed here.
 */
package com.dorbefen.dentalmall.model.eventbus

data class WebviewEventBus(
    val title: String,
    val url: String
)
