/*
 * Lists featured partners, one row_featured_partners row per PartnerItem in list order;
 * FeaturedPartnersViewHolder.bindView fills each row from its item and the shared
 * FeaturedPartnerListener.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.partners.PartnerItem
import com.dorbefen.dentalmall.view.listeners.FeaturedPartnerListener
import com.dorbefen.dentalmall.view.viewholder.FeaturedPartnersViewHolder

class FeaturedPartnersAdapter(
    private val products: List<PartnerItem>,
    private val listener: FeaturedPartnerListener
): RecyclerView.Adapter<FeaturedPartnersViewHolder>() {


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
     * two partners give types 0 and 1.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedPartnersViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_featured_partners, parent, false)
        return FeaturedPartnersViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FeaturedPartnersViewHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

}
