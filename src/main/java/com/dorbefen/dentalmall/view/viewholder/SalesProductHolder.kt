/*
 * Binds a product to a sale list row sized to 46.5% of the window width. The image loads only for
 * a URL that passes validation, the name is always shown, and prices appear only for a logged-in
 * user, with the original price struck through. Taps on the image are reported to
 * onSalesProductClicked as the current adapter position.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.product.ProductItem
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.utilites.ValidationUtils
import com.dorbefen.dentalmall.view.listeners.SalesProductListener

class SalesProductHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private var listener: SalesProductListener? = null


    fun bindView(item: ProductItem, listener: SalesProductListener) {
        this.listener = listener

        // override the item width
        if (AppUtility.windowWidth != 0) {
            // A 720 px window gives 334.8, cut to 334 px. A windowWidth of 0 leaves the inflated
            // layout params in place.
            val width = AppUtility.windowWidth * 0.465
            val layoutParams = ConstraintLayout.LayoutParams(width.toInt() , ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(4, 16, 4, 16)
            itemView.layoutParams = layoutParams
        }

        if (ValidationUtils.validateString(item.images)) {
            Glide.with(itemView )
                .load(item.images)
                .into(itemView.findViewById<ImageView>(R.id.iv_product_image))
        }

        // The click listener sits on the image view, so onClick must compare against that same
        // view. Taps elsewhere in the row do nothing.
        itemView.findViewById<ImageView>(R.id.iv_product_image).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.tv_product_name).setText(item.name)

        val context = itemView.context

        // If the user is logged out, these fields keep whatever text and flags the layout or an
        // earlier bind gave them.
        if (AppUtility.isLoggedIn(context)) {
            itemView.findViewById<TextView>(R.id.tv_product_price).setText(item.price)
            itemView.findViewById<TextView>(R.id.tv_product_original_price).setText(item.originalPrice)
            itemView.findViewById<TextView>(R.id.tv_product_original_price).paintFlags = STRIKE_THRU_TEXT_FLAG
        }




    }


    override fun onClick(v: View?) {
        if (v == itemView.findViewById<ImageView>(R.id.iv_product_image)) {
            listener?.onSalesProductClicked(adapterPosition)
        }
    }

}
