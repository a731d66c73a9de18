/*
 * Binds the items of one order to row_order_history_detail rows via OrderHistoryDetailHolder,
 * giving all rows the same RecyclerViewListener. The item list is fixed for the adapter's
 * lifetime.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.orderHistory.ItemsItem
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener
import com.dorbefen.dentalmall.view.viewholder.OrderHistoryDetailHolder

class OrderHistoryDetailAdapter(
    private val products: List<ItemsItem>,
    private val listener: RecyclerViewListener
) : RecyclerView.Adapter<OrderHistoryDetailHolder>() {

    /**
     * Ignores the argument and always enables stable ids.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * With one view type per position, a holder is only reused for the row it was made for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryDetailHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_order_history_detail, parent, false)
        return OrderHistoryDetailHolder(itemView)
    }

    override fun onBindViewHolder(holder: OrderHistoryDetailHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

}
