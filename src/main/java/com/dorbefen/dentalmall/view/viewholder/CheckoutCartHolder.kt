/*
 * Shows a read-only cart line at checkout: image, name, subtotal, unit price and quantity, with no
 * controls to change them. bindView stores the caller's itemPosition and the listener, and onClick
 * uses them to report an image tap through onCartClicked together with adapterPosition.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.cart.Variations
import com.dorbefen.dentalmall.view.listeners.CartListener

class CheckoutCartHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private var itemPosition = 0
    private var quantity = 1
    private var listener: CartListener? = null

    fun bindView(cartItem: Variations, itemPosition: Int, listener: CartListener) {
        this.itemPosition = itemPosition
        this.listener = listener

        Glide.with(itemView)
            .load(cartItem.imageUrl)
            .into(itemView.findViewById<ImageView>(R.id.iv_product_image)!!)

        itemView.findViewById<TextView>(R.id.tv_product_name)!!.text = cartItem.name
        itemView.findViewById<TextView>(R.id.tv_product_subtotal)!!.text = cartItem.subtotal
        itemView.findViewById<TextView>(R.id.tv_product_unit_price)!!.text = cartItem.price
        itemView.findViewById<TextView>(R.id.tv_quantity)!!.text = cartItem.quantity.toString()
        // Throws if the cart line has no quantity.
        quantity = cartItem.quantity!!
    }

    override fun onClick(view: View?) {
        // Only the product image is matched; any other view passed in is ignored.
        if (view == itemView.findViewById<ImageView>(R.id.iv_product_image)!!) {
            listener?.onCartClicked(itemPosition, adapterPosition)
        }

    }

}
