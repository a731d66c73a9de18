/*
 * Shows order-history entries and lets the list grow. addItems appends to the products ArrayList,
 * which is a public property that other code can read. Every row_order_history row is bound by
 * OrderHistoryHolder with one shared RecyclerViewListener.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.orderHistory.OrderHistoryItem
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener
import com.dorbefen.dentalmall.view.viewholder.OrderHistoryHolder

class OrderHistoryAdapter(
    val products: ArrayList<OrderHistoryItem>,
    private val listener: RecyclerViewListener
) : RecyclerView.Adapter<OrderHistoryHolder>() {

    /**
     * Stable ids are forced on whatever the caller asks.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Each row gets a view type of its own.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    /**
     * A null batch leaves the list as it is, but the whole list is still redrawn. With 20 rows and
     * 10 new entries the count becomes 30.
     */
    fun addItems(postItems: List<OrderHistoryItem>?) {
        if (postItems != null) {
            products.addAll(postItems)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_order_history, parent, false)
        return OrderHistoryHolder(itemView)
    }

    override fun onBindViewHolder(holder: OrderHistoryHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

}
