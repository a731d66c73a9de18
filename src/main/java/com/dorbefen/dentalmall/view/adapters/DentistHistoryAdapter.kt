/*
 * Binds each dentist history item to its own row_dentist_history row, in list order. The same
 * listener is handed to every holder, and the holder decides what a click does.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.dentistHistory.DentistHistoryItem
import com.dorbefen.dentalmall.view.listeners.DentistHistoryListener
import com.dorbefen.dentalmall.view.viewholder.DentistHistoryHolder

class DentistHistoryAdapter(
    private val products: List<DentistHistoryItem>,
    private val listener: DentistHistoryListener
): RecyclerView.Adapter<DentistHistoryHolder>() {


    override fun setHasStableIds(hasStableIds: Boolean) {
        // The argument is ignored. Stable ids are requested regardless.
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun getItemViewType(position: Int): Int {
        // Per-position view types mean no holder is shared between two different rows.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DentistHistoryHolder {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches it.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_dentist_history, parent, false)
        return DentistHistoryHolder(itemView)
    }

    override fun onBindViewHolder(holder: DentistHistoryHolder, position: Int) {
        // The position is always below getItemCount, so the list index is in range.
        holder.bindView(products[position], listener)
    }

}
