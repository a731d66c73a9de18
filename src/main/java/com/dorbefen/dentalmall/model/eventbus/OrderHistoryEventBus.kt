/*
 * Immutable wrapper for one order history item; equality and copy follow that item.
 */
package com.dorbefen.dentalmall.model.eventbus

import com.dorbefen.dentalmall.model.orderHistory.OrderHistoryItem

data class OrderHistoryEventBus(
    val orderHistoryItem : OrderHistoryItem
)
