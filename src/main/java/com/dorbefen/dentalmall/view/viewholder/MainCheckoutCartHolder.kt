/*
 * Binds one checkout cart entry by filling a nested vertical list with that entry's variations
 * through CheckoutCartAdapter. The entry's outer position and the cart listener go to the adapter,
 * so rows inside it can report to the listener with the index of the entry they belong to.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.cart.CartItem
import com.dorbefen.dentalmall.view.adapters.CheckoutCartAdapter
import com.dorbefen.dentalmall.view.listeners.CartListener

class MainCheckoutCartHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var listener: CartListener? = null

    fun bindView(cartItem: CartItem, position: Int, listener: CartListener) {

        this.listener = listener

        itemView.findViewById<RecyclerView>(R.id.rv_cart).layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        // cartItem.variations must be non-null, or the !! throws while the row is being bound.
        itemView.findViewById<RecyclerView>(R.id.rv_cart).adapter = CheckoutCartAdapter(cartItem.variations!!, position, listener)
        itemView.findViewById<RecyclerView>(R.id.rv_cart).isNestedScrollingEnabled = false
        itemView.findViewById<RecyclerView>(R.id.rv_cart).hasFixedSize()
    }
}
