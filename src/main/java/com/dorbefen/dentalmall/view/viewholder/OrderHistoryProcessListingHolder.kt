/*
 * Binds one item row in an order listing. It shows the image when img passes validation, plus the
 * item name, the first variation's name and the quantity with an "x" prefix. A tap on the row
 * sends index 0 to the RecyclerViewListener that bindView stored.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.orderHistory.ItemsItem
import com.dorbefen.dentalmall.utilites.ValidationUtils
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener

class OrderHistoryProcessListingHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private var listener: RecyclerViewListener? = null

    fun bindView(item: ItemsItem, listener: RecyclerViewListener) {

        this.listener = listener

        if (ValidationUtils.validateString(item.img)) {
            Glide.with(itemView).load(item.img).into(itemView.findViewById<ImageView>(R.id.iv_product_image))
        }

        val quantity = "x" + item.quantity

        itemView.findViewById<TextView>(R.id.tv_product_name).text = item.name
        // variations must be non-null and non-empty, or binding throws. Only the first variation's
        // name is shown.
        itemView.findViewById<TextView>(R.id.tv_product_variant).text = item.variations!![0].name
        itemView.findViewById<TextView>(R.id.tv_product_quantity).text = quantity

        itemView.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // Before any tap, bindView must have set the listener, or the !! throws. The index passed
        // is always 0.
        listener!!.onRecyclerClicked(0)
    }
}
