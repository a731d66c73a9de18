/*
 * Binds one item row in an order listing. It shows the image when img passes validation, plus the
 * name, price, quantity and a discount line. A tap on the row reports index 0 to the listener that
 * bindView stored.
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

class OrderHistoryListingHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private var listener: RecyclerViewListener? = null

    fun bindView(item: ItemsItem, listener: RecyclerViewListener) {

        this.listener = listener

        if (ValidationUtils.validateString(item.img)) {
            Glide.with(itemView).load(item.img).into(itemView.findViewById<ImageView>(R.id.iv_product_image))
        }

        val quantity = "x" + item.quantity
        var discount = ""

        // The discount line appears only when productDiscountAmount differs from the exact string
        // "RM 0.00". For example, "RM 5.00" gives "Discount Amount: RM 5.00". Otherwise the text
        // is set to empty, which also clears a discount left in a recycled row.
        if (item.productDiscountAmount != "RM 0.00") {
            discount = "Discount Amount: ${item.productDiscountAmount}"
        }

        itemView.findViewById<TextView>(R.id.tv_product_name).text = item.name
        itemView.findViewById<TextView>(R.id.tv_product_discount).text = discount
        itemView.findViewById<TextView>(R.id.tv_product_price).text = item.price
        itemView.findViewById<TextView>(R.id.tv_product_quantity).text = quantity

        itemView.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // The listener must already be set by bindView, or the !! throws. The index passed is
        // always 0.
        listener!!.onRecyclerClicked(0)
    }
}
