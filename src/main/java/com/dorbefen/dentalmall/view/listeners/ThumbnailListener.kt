/*
 * A position callback that ThumbnailAdapter gives to each thumbnail holder along with its image.
 */
package com.dorbefen.dentalmall.view.listeners

interface ThumbnailListener {
    fun onThumbnailClick(position: Int)
}
