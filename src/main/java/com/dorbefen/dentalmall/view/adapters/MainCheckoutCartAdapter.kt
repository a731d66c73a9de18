/*
 * Shows cart items in a RecyclerView. Each item becomes a row_main_checkout_cart row in
 * MainCheckoutCartHolder, which gets the item, its row position and the shared CartListener. The
 * adapter only reads the list it is given, so whoever changes the cart must also notify the
 * adapter.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.cart.CartItem
import com.dorbefen.dentalmall.view.listeners.CartListener
import com.dorbefen.dentalmall.view.viewholder.MainCheckoutCartHolder

class MainCheckoutCartAdapter(
    private val products: List<CartItem>,
    private val listener: CartListener
): RecyclerView.Adapter<MainCheckoutCartHolder>() {


    /**
     * The incoming flag is ignored, and stable ids are always switched on.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only at that same position; onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCheckoutCartHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_main_checkout_cart, parent, false)
        return MainCheckoutCartHolder(itemView)
    }

    override fun onBindViewHolder(holder: MainCheckoutCartHolder, position: Int) {
        // The row position goes to the holder, which hands it to its variations as itemPosition.
        holder.bindView(products[position], position, listener)
    }

}
