/*
 * A callback that reports the list position of a tapped most popular entry.
 */
package com.dorbefen.dentalmall.view.listeners

interface MostPopularListener {
    fun onMostPopularClicked(position:Int)
}
