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
 * which each binding sets to the vendor of the row above.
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
        // The row above decides the header, so rows bound in any order (scrolling back up, a new
        // list) show the same headers. The first row always starts a vendor run.
        AppUtility.cartVendor = if (position == 0) "" else products[position - 1].vendorCompanyName!!
            .ifEmpty { holder.itemView.context.getString(R.string.admin) }
        // The row position goes to the holder, which hands it to its variations as itemPosition.
        holder.bindView(products[position], position, listener)
    }

}
