/*
 * Binds a list of products to rows inflated from row_recent, giving each holder its product and
 * the one shared listener. The adapter has no method to add or remove items, so the row count
 * follows only the list passed in. RecyclerView creates holders and then binds them by position.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.product.ProductItem
import com.dorbefen.dentalmall.view.listeners.RecentViewedListener
import com.dorbefen.dentalmall.view.viewholder.RecentViewedHolder

class RecentViewedAdapter(private val products : List<ProductItem>, private val listener: RecentViewedListener) :
    RecyclerView.Adapter<RecentViewedHolder>(){

    override fun onBindViewHolder(holder: RecentViewedHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Whatever value the caller passes, true is what reaches RecyclerView.Adapter.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewedHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_recent, parent, false)
        return RecentViewedHolder(view)
    }

    /**
     * Each position is its own view type, and RecyclerView pools holders by type, so a holder made
     * for position 3 is reused only for position 3.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
