/*
 * A position callback that SalesProductAdapter hands to every row holder it binds.
 */
package com.dorbefen.dentalmall.view.listeners

interface SalesProductListener {
    fun onSalesProductClicked(position:Int)
}
