/*
 * Lists dentist services, one row_dentist_service row per DentistServiceItem in list order;
 * DentistServiceViewHolder.bindView fills each row from its item and the shared
 * DentistServiceListener.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.dentistService.DentistServiceItem
import com.dorbefen.dentalmall.view.listeners.DentistServiceListener
import com.dorbefen.dentalmall.view.viewholder.DentistServiceViewHolder

class DentistServiceAdapter(
    private val products: List<DentistServiceItem>,
    private val listener: DentistServiceListener
): RecyclerView.Adapter<DentistServiceViewHolder>() {


    /**
     * The argument is ignored, so stable ids are always on.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Every position is its own view type, so a holder is reused only for the row it was made for;
     * two items give types 0 and 1.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DentistServiceViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_dentist_service, parent, false)
        return DentistServiceViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DentistServiceViewHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

}
