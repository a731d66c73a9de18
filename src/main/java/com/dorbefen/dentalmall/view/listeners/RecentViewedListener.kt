/*
 * A position callback that RecentViewedAdapter hands to every row holder it binds.
 */
package com.dorbefen.dentalmall.view.listeners

interface RecentViewedListener {
    fun onMostPopularClicked(position:Int)
}
