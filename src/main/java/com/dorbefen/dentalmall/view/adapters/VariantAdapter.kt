/*
 * Binds product variations to rows inflated from row_variant_item, giving each holder its
 * VariationsItem and the shared VariationListener. That listener reports a choice as a position
 * plus id, name and price strings. The list is not changed here, and each position has its own
 * view type.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.product.VariationsItem
import com.dorbefen.dentalmall.view.listeners.VariationListener
import com.dorbefen.dentalmall.view.viewholder.VariantViewHolder

class VariantAdapter(private val variant : List<VariationsItem>, private val listener : VariationListener) :
    RecyclerView.Adapter<VariantViewHolder>(){

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        holder.bindView(variant[position],listener)
    }

    override fun getItemCount(): Int {
        return variant.size
    }

    /**
     * Forces stable ids on, whatever the argument is.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_variant_item, parent, false)
        return VariantViewHolder(view)
    }

    /**
     * Because the type equals the position, holders are pooled per row and are not shared across
     * variants.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
