/*
 * A callback for a dentist history entry, located by parent position and position.
 */
package com.dorbefen.dentalmall.view.listeners

interface DentistHistoryListener {
    fun onDentistHistoryClicked(parentPosition: Int,position: Int)
}
