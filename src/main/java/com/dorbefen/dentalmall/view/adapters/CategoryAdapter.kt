package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.category.CategoryItem
import com.dorbefen.dentalmall.view.listeners.CategoryListener
import com.dorbefen.dentalmall.view.viewholder.CategoryHolder

/**
 * Shows category rows, each with its own nested sub-category list. The list is held as given and
 * bound in order, one row per item.
 */
class CategoryAdapter(private val products : List<CategoryItem>, private val listener : CategoryListener) :
    RecyclerView.Adapter<CategoryHolder>(){

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        // The holder reports its own position as the parent position of a sub-category click.
        holder.bindView(products[position], listener)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_category, parent, false)
        return CategoryHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
