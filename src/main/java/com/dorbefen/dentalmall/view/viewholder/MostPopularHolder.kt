/*
 * Binds one product card in the most-popular list. It sizes the card from the shared window width,
 * then loads or clears the product image. It fills in the name and the HTML description, and fills
 * in the price only when the user is logged in. A tap on the image alone goes to
 * MostPopularListener with the holder's current adapter position. The listener is stored in
 * bindView, so before the first bind onClick forwards nothing.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.text.Html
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
import com.dorbefen.dentalmall.view.listeners.MostPopularListener

class MostPopularHolder(itemView: View) :  RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private var listener: MostPopularListener? = null

    fun bindView(item: ProductItem, listener: MostPopularListener) {

        this.listener = listener

        // A windowWidth of 0 skips resizing and keeps the layout params the item was inflated
        // with.
        if (AppUtility.windowWidth != 0) {
            // Each card takes 46.5% of the window, so two cards use 93% of it. For example, a
            // width of 1080 gives (1080*0.465).toInt() = 502.
            val width = (AppUtility.windowWidth*0.465).toInt()

            val params = ConstraintLayout.LayoutParams(
                    width,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(4,16,4,16)
            itemView.layoutParams = params
        }

        // The image load starts only when validateString accepts item.images; otherwise the
        // image a recycled card showed before is cleared.
        if (ValidationUtils.validateString(item.images)) {
            Glide.with(itemView).load(item.images).into(itemView.findViewById<ImageView>(R.id.iv_product_image))
        } else Glide.with(itemView).clear(itemView.findViewById<ImageView>(R.id.iv_product_image))
        itemView.findViewById<ImageView>(R.id.iv_product_image).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.tv_product_name).text = item.name
        // The description is parsed as HTML, so tags in it are rendered and not shown as raw text.
        itemView.findViewById<TextView>(R.id.tv_product_desc).text = Html.fromHtml(item.description)

        if (AppUtility.isLoggedIn(itemView.context)) {
            itemView.findViewById<TextView>(R.id.tv_product_price).text = item.price
        }
    }

    /**
     * Only the product image registers this holder as click listener, so the check lets through
     * just image taps.
     */
    override fun onClick(v: View?) {
        if (v == itemView.findViewById<ImageView>(R.id.iv_product_image)) {
            listener?.onMostPopularClicked(adapterPosition)
        }
    }
}
