/*
 * The result of a delete dialog: a Boolean status plus the item and variant positions.
 */
package com.dorbefen.dentalmall.view.listeners

interface DeleteDialogListener {
    fun onConfirmDelete(status: Boolean,itemPosition: Int,variantPosition: Int)
}
