/*
 * A position callback for new product rows; SaleAdapter also hands it to each of its holders.
 */
package com.dorbefen.dentalmall.view.listeners

interface NewProductListener {
    fun onNewProductClicked(position:Int)
}
