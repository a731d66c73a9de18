/*
 * A callback that reports the list position of a tapped dentist service entry.
 */
package com.dorbefen.dentalmall.view.listeners

interface DentistServiceListener {
    fun onDentistServiceClicked(position:Int)
}
