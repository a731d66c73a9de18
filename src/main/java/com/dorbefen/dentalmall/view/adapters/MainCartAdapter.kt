package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.cart.CartItem
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.view.listeners.CartListener
import com.dorbefen.dentalmall.view.viewholder.MainCartHolder

/**
 * Adapter for the cart's product groups. Rows show a vendor header through AppUtility.cartVendor,
 * which binding the first row resets.
 */
class MainCartAdapter(
    private val products: List<CartItem>,
    private val listener: CartListener
): RecyclerView.Adapter<MainCartHolder>() {


    override fun setHasStableIds(hasStableIds: Boolean) {
        // The argument is ignored, so stable ids are always requested.
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is only ever reused at the position it
        // was made for.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCartHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_main_cart, parent, false)
        return MainCartHolder(itemView)
    }

    override fun onBindViewHolder(holder: MainCartHolder, position: Int) {
        // The first row starts a fresh vendor run, so every new binding of the list shows it.
        if (position == 0) AppUtility.cartVendor = ""
        // The row position goes to the holder, which hands it to its variations as itemPosition.
        holder.bindView(products[position], position, listener)
    }

}
