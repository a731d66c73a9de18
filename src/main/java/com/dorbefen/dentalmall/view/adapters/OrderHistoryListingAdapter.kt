/*
 * Shows order items as row_order_history_listing rows through OrderHistoryListingHolder, each with
 * the shared RecyclerViewListener. The list passed in is read but never modified.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.orderHistory.ItemsItem
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener
import com.dorbefen.dentalmall.view.viewholder.OrderHistoryListingHolder

class OrderHistoryListingAdapter(
    private val products: List<ItemsItem>,
    private val listener: RecyclerViewListener
) : RecyclerView.Adapter<OrderHistoryListingHolder>() {

    /**
     * The argument has no effect; true is always sent to the superclass.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * The position doubles as the view type, so holders are not shared across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryListingHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_order_history_listing, parent, false)
        return OrderHistoryListingHolder(itemView)
    }

    override fun onBindViewHolder(holder: OrderHistoryListingHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

}
