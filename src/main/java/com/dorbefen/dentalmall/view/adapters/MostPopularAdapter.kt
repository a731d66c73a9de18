/*
 * Lists popular products in a RecyclerView that can grow. addItems appends a batch to the backing
 * ArrayList and redraws the whole list. Each row_most_populart row is bound through
 * MostPopularHolder with the one shared MostPopularListener.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.product.ProductItem
import com.dorbefen.dentalmall.view.listeners.MostPopularListener
import com.dorbefen.dentalmall.view.viewholder.MostPopularHolder

class MostPopularAdapter(
    private val products: ArrayList<ProductItem>,
    private val listener: MostPopularListener
) : RecyclerView.Adapter<MostPopularHolder>() {

    /**
     * Stable ids are always enabled, whatever value is passed in.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * One view type per position, so holders are never shared between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Appends to the very ArrayList the caller passed in, so the caller's list grows too. A null
     * batch adds nothing but still redraws everything; 10 items plus a batch of 5 gives a count of
     * 15.
     */
    fun addItems(postItems: List<ProductItem>?) {
        if (postItems != null) {
            products.addAll(postItems)
        }
        notifyDataSetChanged()
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MostPopularHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_most_populart, parent, false)
        return MostPopularHolder(itemView)
    }

    override fun onBindViewHolder(holder: MostPopularHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

}
