/*
 * Binds sale products to rows inflated from row_sales, passing each holder its product and the
 * SalesProductListener. The list is read-only here, so the item count is fixed by whatever list
 * the caller supplies. Each position is given its own view type.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.product.ProductItem
import com.dorbefen.dentalmall.view.listeners.SalesProductListener
import com.dorbefen.dentalmall.view.viewholder.SalesProductHolder

class SalesProductAdapter(private val products : List<ProductItem>, private val listener: SalesProductListener) :
    RecyclerView.Adapter<SalesProductHolder>(){

    override fun onBindViewHolder(holder: SalesProductHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Forwards true to the superclass, ignoring the argument.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesProductHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_sales, parent, false)
        return SalesProductHolder(view)
    }

    /**
     * Holders are pooled per type, so with one type per position, recycled holders never move to a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
