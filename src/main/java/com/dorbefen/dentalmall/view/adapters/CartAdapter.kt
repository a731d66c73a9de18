/*
 * Binds each variation of one cart product to a row_cart view through CartHolder. Every row gets
 * the same outer itemPosition and the shared listener along with its own variation.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.cart.Variations
import com.dorbefen.dentalmall.view.listeners.CartListener
import com.dorbefen.dentalmall.view.viewholder.CartHolder

/**
 * Variations of one cart product. itemPosition is the product's row in the outer cart list and is
 * passed unchanged to every row.
 */
class CartAdapter(
    private val products: List<Variations>,
    private val itemPosition: Int,
    private val listener: CartListener
): RecyclerView.Adapter<CartHolder>() {


    /**
     * Stable ids are requested as true whatever argument a caller passes.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Each position is its own view type, so a holder is never recycled into another row: three
     * variations give types 0, 1 and 2, each with its own holder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_cart, parent, false)
        return CartHolder(itemView)
    }

    override fun onBindViewHolder(holder: CartHolder, position: Int) {
        holder.bindView(products[position], itemPosition, listener)
    }

}
