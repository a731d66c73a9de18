/*
 * A callback that reports the list position of a tapped delivery option.
 */
package com.dorbefen.dentalmall.view.listeners

interface DeliveryOptionListener {
    fun onDeliveryOptionClicked(position:Int)
}
