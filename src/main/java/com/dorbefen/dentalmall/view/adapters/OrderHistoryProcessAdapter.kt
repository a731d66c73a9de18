/*
 * Shows customer order items as row_order_history_process rows through OrderHistoryProcessHolder,
 * all sharing one RecyclerViewListener. addItems can grow the backing ArrayList later and redraws
 * the whole list each time.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.customerOrder.CustomerOrderItems
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener
import com.dorbefen.dentalmall.view.viewholder.OrderHistoryProcessHolder

class OrderHistoryProcessAdapter(
    private val products: ArrayList<CustomerOrderItems>,
    private val listener: RecyclerViewListener
) : RecyclerView.Adapter<OrderHistoryProcessHolder>() {

    /**
     * Stable ids are always enabled, whatever flag arrives.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Each position is a separate view type, so a holder stays with its own row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    /**
     * Appends into the caller's ArrayList, so the caller sees the new items too. A null batch
     * changes nothing but still triggers a full redraw; 3 items plus 2 gives a count of 5.
     */
    fun addItems(postItems: List<CustomerOrderItems>?) {
        if (postItems != null) {
            products.addAll(postItems)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryProcessHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_order_history_process, parent, false)
        return OrderHistoryProcessHolder(itemView)
    }

    override fun onBindViewHolder(holder: OrderHistoryProcessHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

}
