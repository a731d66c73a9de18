/*
 * A general callback that reports a clicked position in a RecyclerView list.
 */
package com.dorbefen.dentalmall.view.listeners

interface RecyclerViewListener {
    fun onRecyclerClicked(position:Int)
}
