/*
 * A callback that reports the list position of a tapped featured partner entry.
 */
package com.dorbefen.dentalmall.view.listeners

interface FeaturedPartnerListener {
    fun onFeaturedPartnerClicked(position:Int)
}
