/*
 * Shows a fixed list of new products as row_product rows, each bound by NewProductHolder with the
 * shared NewProductListener. The adapter never changes the list.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.product.ProductItem
import com.dorbefen.dentalmall.view.listeners.NewProductListener
import com.dorbefen.dentalmall.view.viewholder.NewProductHolder

class NewProductAdapter(
    private val products: List<ProductItem>,
    private val listener: NewProductListener
): RecyclerView.Adapter<NewProductHolder>() {


    /**
     * Always passes true to the superclass, regardless of the argument.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Using the position as the view type keeps each holder tied to one row; onCreateViewHolder
     * ignores it.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewProductHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_product, parent, false)
        return NewProductHolder(itemView)
    }

    override fun onBindViewHolder(holder: NewProductHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

}
