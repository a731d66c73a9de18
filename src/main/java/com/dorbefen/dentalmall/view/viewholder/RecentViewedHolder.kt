/*
 * Binds one product to a list row: it sizes the row from the stored window width, loads the image
 * only when its URL passes validation and shows the name. Taps on the image, not the rest of the
 * row, go to the listener's onMostPopularClicked as the adapter position.
 */
package com.dorbefen.dentalmall.view.viewholder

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
import com.dorbefen.dentalmall.view.listeners.RecentViewedListener

class RecentViewedHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener  {
    private var listener: RecentViewedListener? = null

    fun bindView(item: ProductItem, listener: RecentViewedListener) {
        this.listener = listener

        // override the item width
        if (AppUtility.windowWidth != 0) {
            // Each row takes 46.5% of the window, so a 1080 px window gives 502.2, cut to 502 px.
            // When windowWidth is 0, the row keeps the layout params it was inflated with.
            val width = AppUtility.windowWidth * 0.465
            val layoutParams = ConstraintLayout.LayoutParams(width.toInt() , ConstraintLayout.LayoutParams.WRAP_CONTENT)
            // setMargins takes pixels, so these values do not scale with screen density.
            layoutParams.setMargins(4, 16, 4, 16)
            itemView.layoutParams = layoutParams
        }

        if (ValidationUtils.validateString(item.images)) {
            Glide.with(itemView )
                .load(item.images)
                .into(itemView.findViewById<ImageView>(R.id.iv_product_image))
        }

        itemView.findViewById<TextView>(R.id.tv_product_name).setText(item.name)
        itemView.findViewById<ImageView>(R.id.iv_product_image).setOnClickListener(this)

    }


    override fun onClick(v: View?) {
        if (v == itemView.findViewById<ImageView>(R.id.iv_product_image)) {
            listener?.onMostPopularClicked(adapterPosition)
        }
    }
}
