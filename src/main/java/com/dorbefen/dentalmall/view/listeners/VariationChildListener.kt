/*
 * A callback that reports the list position of a tapped child variation entry.
 */
package com.dorbefen.dentalmall.view.listeners

interface VariationChildListener {
    fun onVariationChildClicked(position:Int)
}
