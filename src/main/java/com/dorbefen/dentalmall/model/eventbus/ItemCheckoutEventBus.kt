/*
 * Bundles an item detail response with a checkout listener; equality and hashing cover both
 * fields, so the listener takes part in comparisons, not just the item detail.
 */
package com.dorbefen.dentalmall.model.eventbus

import com.dorbefen.dentalmall.model.product.ItemDetailResponse
import com.dorbefen.dentalmall.ui.fragment.product.ItemCheckoutFragment

data class ItemCheckoutEventBus(
    val itemDetailResponse: ItemDetailResponse,
    val itemListener: ItemCheckoutFragment.ItemCheckoutListener
)
