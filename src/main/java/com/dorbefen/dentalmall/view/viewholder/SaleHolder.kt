/*
 * Binds a product to a sale row: the image loads only for a URL that passes validation, and the
 * name and stock line are always set. The price and the struck-through original price are filled
 * only when AppUtility reports a logged-in user. Taps on the image alone go to onNewProductClicked
 * with the current adapter position.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.product.ProductItem
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.ValidationUtils
import com.dorbefen.dentalmall.view.listeners.NewProductListener

class SaleHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private var listener: NewProductListener? = null


    fun bindView(item: ProductItem, listener: NewProductListener) {
        this.listener = listener

        if (ValidationUtils.validateString(item.images)) {
            Glide.with(itemView )
                .load(item.images)
                .into(itemView.findViewById<ImageView>(R.id.iv_product_image))
        }

        // A stock of 12 gives "Quantity: 12".
        val quantity= "Quantity: " + item.stock

        itemView.findViewById<ImageView>(R.id.iv_product_image).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.tv_product_name).setText(item.name)
        itemView.findViewById<TextView>(R.id.tv_product_stock).setText(quantity)

        val context = itemView.context

        // When no user is logged in, these three fields are not touched, so they keep what the
        // layout or an earlier bind left in them.
        if (AppUtility.isLoggedIn(context)) {
            itemView.findViewById<TextView>(R.id.tv_product_price).setText(item.price)
            itemView.findViewById<TextView>(R.id.tv_product_original_price).setText(item.originalPrice)
            // Assigning paintFlags replaces every flag on the paint with the strike-through flag
            // alone.
            itemView.findViewById<TextView>(R.id.tv_product_original_price).paintFlags = STRIKE_THRU_TEXT_FLAG
        }




    }



    override fun onClick(v: View?) {
        if (v == itemView.findViewById<ImageView>(R.id.iv_product_image)) {
            listener?.onNewProductClicked(adapterPosition)
        }
    }

}
