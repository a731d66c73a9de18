/*
 * A callback for a tapped category, located by parent position and position.
 */
package com.dorbefen.dentalmall.view.listeners

interface CategoryListener {
    fun onCategoryClicked(parentPosition: Int,position: Int)
}
