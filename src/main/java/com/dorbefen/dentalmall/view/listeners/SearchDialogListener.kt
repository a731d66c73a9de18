/*
 * Passes the minimum price, maximum price and query text, all as strings, for search filtering.
 */
package com.dorbefen.dentalmall.view.listeners

interface SearchDialogListener {
    fun onSearchFilter(minPrice: String, maxPrice: String, searchQuery: String)
}
