/*
 * Binds one customer order item in the in-process list. It shows the order id, creation date,
 * status, image, item name, variation name and quantity. Taps on the main layout, and calls that
 * come in through onRecyclerClicked, both forward this holder's adapter position to the
 * RecyclerViewListener stored in bindView.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.customerOrder.CustomerOrderItems
import com.dorbefen.dentalmall.utilites.ValidationUtils
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener

class OrderHistoryProcessHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, RecyclerViewListener {

    private var listener: RecyclerViewListener? = null

    fun bindView(item: CustomerOrderItems, listener: RecyclerViewListener) {

        this.listener = listener

        itemView.findViewById<TextView>(R.id.tv_order_id).text = item.orderId
        itemView.findViewById<TextView>(R.id.tv_created_date).text = item.createdAt
        itemView.findViewById<TextView>(R.id.tv_order_status).text = item.status

        // An itemImage rejected by validation leaves the ImageView as it is.
        if (ValidationUtils.validateString(item.itemImage)) {
            Glide.with(itemView).load(item.itemImage).into(itemView.findViewById<ImageView>(R.id.iv_product_image))
        }

        // The quantity gets an "x" prefix. For example, 2 becomes "x2".
        val quantity = "x" + item.quantity

        itemView.findViewById<TextView>(R.id.tv_product_name).text = item.itemName
        itemView.findViewById<TextView>(R.id.tv_product_variant).text = item.variationName
        itemView.findViewById<TextView>(R.id.tv_product_quantity).text = quantity

        itemView.findViewById<ConstraintLayout>(R.id.cl_main).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // Only cl_main is wired to this holder, so the check matches only taps on that layout.
        if (v == itemView.findViewById<ConstraintLayout>(R.id.cl_main)) {
            listener?.onRecyclerClicked(adapterPosition)
        }
    }

    /**
     * The incoming position is ignored, and this holder's own adapter position is forwarded
     * instead.
     */
    override fun onRecyclerClicked(position: Int) {
        listener?.onRecyclerClicked(adapterPosition)
    }
}
