/*
 * Binds a fixed list of order items to row_order_history_listing_process rows via
 * OrderHistoryProcessListingHolder, passing each row the same RecyclerViewListener.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.orderHistory.ItemsItem
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener
import com.dorbefen.dentalmall.view.viewholder.OrderHistoryProcessListingHolder

class OrderHistoryProcessListingAdapter(
    private val products: List<ItemsItem>,
    private val listener: RecyclerViewListener
) : RecyclerView.Adapter<OrderHistoryProcessListingHolder>() {

    /**
     * The flag passed in is ignored; stable ids are always on.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Using the position as the view type means every row is inflated into a holder of its own.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryProcessListingHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_order_history_listing_process, parent, false)
        return OrderHistoryProcessListingHolder(itemView)
    }

    override fun onBindViewHolder(holder: OrderHistoryProcessListingHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

}
