/*
 * Shows one variation as a selectable chip. Binding stores the item, sets its title and picks a
 * border from its selection state. A tap sends the position, id, title and price to the listener.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.product.VariationsItem
import com.dorbefen.dentalmall.view.listeners.VariationListener

class VariantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private var listener: VariationListener? = null
    private lateinit var varItem: VariationsItem

    fun bindView(item: VariationsItem, listener: VariationListener) {
        this.listener = listener
        this.varItem = item

        itemView.findViewById<TextView>(R.id.tv_variant).setText(item.title)

        itemView.findViewById<TextView>(R.id.tv_variant).setOnClickListener(this)

        // The default border is set first so that a recycled view that showed a selected item
        // loses the orange border.
        itemView.findViewById<TextView>(R.id.tv_variant).setBackgroundResource(R.drawable.custom_corner_box_primary_border)

        if (item.isSelected) {
            itemView.findViewById<TextView>(R.id.tv_variant).setBackgroundResource(R.drawable.custom_box_orange_border)
        }

    }

    override fun onClick(v: View?) {
        if (v == itemView.findViewById<TextView>(R.id.tv_variant)) {
            // variationId, title and price must be non-null at tap time, or !! throws
            // NullPointerException. varItem is set because the listener is attached only in
            // bindView.
            listener?.onVariationClicked(adapterPosition, varItem.variationId!!,
                varItem.title!!, varItem.price!!)
        }
    }
}
