/*
 * Binds one line of an order's detail. It shows the image when img passes validation, plus the
 * name, the first variation's name and unit price, the subtotal and the quantity. A tap on the row
 * calls RecyclerViewListener with index 0.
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

class OrderHistoryDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private var listener: RecyclerViewListener? = null

    fun bindView(item: ItemsItem, listener: RecyclerViewListener) {

        this.listener = listener

        // When img fails validation the ImageView is left as it is.
        if (ValidationUtils.validateString(item.img)) {
            Glide.with(itemView).load(item.img).into(itemView.findViewById<ImageView>(R.id.iv_product_image))
        }

        // The quantity is shown with an "x" prefix. For example, 3 becomes "x3".
        val quantity = "x" + item.quantity

        itemView.findViewById<TextView>(R.id.tv_product_name).text = item.name
        // variations must be non-null and have at least one element, or binding throws. Only
        // element 0 is shown.
        itemView.findViewById<TextView>(R.id.tv_product_variant).text = item.variations!![0].name
        itemView.findViewById<TextView>(R.id.tv_product_price).text = item.variations!![0].pricePerQuantity
        itemView.findViewById<TextView>(R.id.tv_product_subtotal).text = item.subtotal
        itemView.findViewById<TextView>(R.id.tv_product_quantity).text = quantity

        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The listener must have been set by bindView, or the !! throws. The index passed is
        // always 0.
        listener!!.onRecyclerClicked(0)
    }
}
