/*
 * Immutable data class holding one address item; equality and copy follow that item.
 */
package com.dorbefen.dentalmall.model.eventbus

import com.dorbefen.dentalmall.model.address.AddressItem

data class AddressEventBuss(
    val addressItem: AddressItem
)
