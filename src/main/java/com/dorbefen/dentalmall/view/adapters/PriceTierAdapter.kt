/*
 * Shows a product's price tiers as row_price_tier rows through PriceTierHolder. It takes no
 * listener, so its rows get no callback from the adapter.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.product.PriceTierItem
import com.dorbefen.dentalmall.view.viewholder.PriceTierHolder

class PriceTierAdapter(
    private val products: List<PriceTierItem>
): RecyclerView.Adapter<PriceTierHolder>() {

    /**
     * The argument is dropped and true is always forwarded.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Each tier row has its own view type, which keeps its holder at that position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceTierHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_price_tier, parent, false)
        return PriceTierHolder(itemView)
    }

    override fun onBindViewHolder(holder: PriceTierHolder, position: Int) {
        holder.bindView(products[position])
    }

}
