/*
 * Binds one product card in the new-product list. It sizes the card from the shared window width,
 * then loads or clears the product image. It fills in the name, and fills in the price only for a
 * logged-in user. Tapping the image sends the holder's adapter position to NewProductListener,
 * which bindView stores before any click can be forwarded.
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
import com.dorbefen.dentalmall.view.listeners.NewProductListener

class NewProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private var listener: NewProductListener? = null

    fun bindView(item: ProductItem, listener: NewProductListener) {

        this.listener = listener

        // With windowWidth at 0 the card keeps its inflated layout params.
        if (AppUtility.windowWidth != 0) {
            // The card width is 46.5% of the window. For example, a width of 720 gives
            // (720*0.465).toInt() = 334.
            val width = (AppUtility.windowWidth*0.465).toInt()

            val params = ConstraintLayout.LayoutParams(
                width,
                ConstraintLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(4,16,4,16)
            itemView.layoutParams = params
        }

        // A value rejected by validateString clears the ImageView, so a recycled card does not
        // keep the previous product's picture.
        if (ValidationUtils.validateString(item.images)) {
            Glide.with(itemView).load(item.images).into(itemView.findViewById<ImageView>(R.id.iv_product_image))
        } else Glide.with(itemView).clear(itemView.findViewById<ImageView>(R.id.iv_product_image))
        itemView.findViewById<ImageView>(R.id.iv_product_image).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.tv_product_name).text = item.name

        if (AppUtility.isLoggedIn(itemView.context)) {
            itemView.findViewById<TextView>(R.id.tv_product_price).text = item.price
        }
    }

    override fun onClick(v: View?) {
        // Only the image has this holder as its click listener, so taps elsewhere on the card
        // report nothing.
        if (v == itemView.findViewById<ImageView>(R.id.iv_product_image)) {
            listener?.onNewProductClicked(adapterPosition)
        }
    }
}
