/*
 * Immutable wrapper around one cart item; data class equality and hashing follow that item.
 */
package com.dorbefen.dentalmall.model.eventbus

import com.dorbefen.dentalmall.model.cart.CartItem

data class EditCartEventBus(
    val cartItem : CartItem
)
