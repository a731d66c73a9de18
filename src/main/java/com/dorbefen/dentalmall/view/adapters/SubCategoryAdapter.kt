/*
 * Binds SubCategoryItem entries to rows inflated from row_sub_category. Each holder receives its
 * item and the shared CategoryListener, which reports clicks by a parent position and a position.
 * No methods change the list, so its size decides the row count.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.category.SubCategoryItem
import com.dorbefen.dentalmall.view.listeners.CategoryListener
import com.dorbefen.dentalmall.view.viewholder.SubCategoryHolder

class SubCategoryAdapter(private val products : List<SubCategoryItem>, private val listener : CategoryListener) :
    RecyclerView.Adapter<SubCategoryHolder>(){

    override fun onBindViewHolder(holder: SubCategoryHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * The hasStableIds argument is discarded and true is set instead.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_sub_category, parent, false)
        return SubCategoryHolder(view)
    }

    /**
     * Each position becomes its own view type, so a sub-category row is only recycled into the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
