/*
 * Shows sale products in rows inflated from row_sale_list, and the list can grow through addItems.
 * The adapter keeps the same ArrayList object that was passed to its constructor, so its appends
 * are seen by every other holder of that list. Rows are bound by reading that list at the bound
 * position.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.product.ProductItem
import com.dorbefen.dentalmall.view.listeners.NewProductListener
import com.dorbefen.dentalmall.view.viewholder.SaleHolder

class SaleAdapter(private val products : ArrayList<ProductItem>, private val listener: NewProductListener) :
    RecyclerView.Adapter<SaleHolder>(){

    override fun onBindViewHolder(holder: SaleHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    /**
     * A null list appends nothing, but every row is still refreshed. Duplicates are appended as
     * given, so 10 items plus 5 more gives 15 rows.
     */
    fun addItems(postItems: List<ProductItem>?) {
        if (postItems != null) {
            products.addAll(postItems)
        }
        // Outside the null check, so a refresh happens even when nothing was added.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaleHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_sale_list, parent, false)
        return SaleHolder(view)
    }

    /**
     * Using the position as the type gives each row its own holder pool, because viewType is
     * ignored when the holder is inflated.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
