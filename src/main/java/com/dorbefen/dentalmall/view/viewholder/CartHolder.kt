/*
 * Binds one cart line (a product variation) into a row with its image, name, prices, quantity and
 * stock notice, and reports taps to a CartListener. bindView must run before any click, because it
 * stores the listener, the caller's itemPosition and a local copy of the quantity, and onClick
 * reads all three. The add and minus controls change that local count, show it at once and pass it
 * to onCartUpdate. Image taps go to onCartClicked, and so do taps on the whole row in delete mode;
 * the edit text goes to onCartEdit. On each bind, the global AppUtility.deleteCart flag decides
 * whether the delete icon and the row tap are active.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.cart.Variations
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.view.listeners.CartListener

class CartHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    /**
     * Index supplied by the caller of bindView; it is sent to the listener together with
     * adapterPosition so that both levels identify the item.
     */
    private var itemPosition = 0
    /**
     * Working copy of the quantity, changed by taps but never written back to cartItem, so the
     * next bindView resets it to cartItem.quantity.
     */
    private var quantity = 1
    private var listener: CartListener? = null

    fun bindView(cartItem: Variations, itemPosition: Int, listener: CartListener) {
        this.itemPosition = itemPosition
        this.listener = listener

        Glide.with(itemView)
            .load(cartItem.imageUrl)
            .into(itemView.findViewById<ImageView>(R.id.iv_product_image)!!)

        itemView.findViewById<ImageView>(R.id.iv_add)!!.setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.iv_minus)!!.setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.tv_product_edit)!!.setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.iv_product_image)!!.setOnClickListener(this)

        // Both branches set the icon's visibility and the row listener, because a recycled view
        // may still carry the other mode's state.
        if (AppUtility.deleteCart) {
            itemView.findViewById<ImageView>(R.id.iv_delete)!!.visibility = View.VISIBLE
            itemView.findViewById<ConstraintLayout>(R.id.cl_cart)!!.setOnClickListener(this)
        } else {
            itemView.findViewById<ImageView>(R.id.iv_delete)!!.visibility = View.GONE
            itemView.findViewById<ConstraintLayout>(R.id.cl_cart)!!.setOnClickListener(null)
        }

        // Only the exact string "0" shows the unavailable notice; null or any other value hides
        // it.
        if (cartItem.stock != null && cartItem.stock == "0") {
            val stockMessage = "*The requested quantity for ${cartItem.name} is not available"
            itemView.findViewById<TextView>(R.id.tv_product_stock_not_available)!!.visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_product_stock_not_available)!!.text = stockMessage
        } else {
            itemView.findViewById<TextView>(R.id.tv_product_stock_not_available)!!.visibility = View.GONE
        }

        val stockMessage = "Only ${cartItem.stock} item(s) in stock!"

        itemView.findViewById<TextView>(R.id.tv_product_name)!!.text = cartItem.name
        itemView.findViewById<TextView>(R.id.tv_product_stock)!!.text = stockMessage
        itemView.findViewById<TextView>(R.id.tv_product_variants)!!.text = cartItem.name
        itemView.findViewById<TextView>(R.id.tv_product_subtotal)!!.text = cartItem.subtotal
        itemView.findViewById<TextView>(R.id.tv_product_unit_price)!!.text = cartItem.price
        itemView.findViewById<TextView>(R.id.tv_quantity)!!.text = cartItem.quantity.toString()
        // Throws if the cart line has no quantity.
        quantity = cartItem.quantity!!
    }

    override fun onClick(view: View?) {
        // Finds which control was tapped by comparing the view with each child view looked up in
        // this row.
        if (view == itemView.findViewById<ImageView>(R.id.iv_product_image)!!) {
            listener?.onCartClicked(itemPosition, adapterPosition)
        }
        else if (view == itemView.findViewById<ImageView>(R.id.iv_add)!!) {
            quantity++
            itemView.findViewById<TextView>(R.id.tv_quantity)!!.text = quantity.toString()
            listener?.onCartUpdate(itemPosition, adapterPosition, quantity)
        } else if (view == itemView.findViewById<ImageView>(R.id.iv_minus)!!) {
            // Keeps the count at zero or above: from 1 a tap gives 0 and notifies the listener,
            // and further taps at 0 do nothing.
            if (quantity > 0) {
                quantity--
                itemView.findViewById<TextView>(R.id.tv_quantity)!!.text = quantity.toString()
                listener?.onCartUpdate(itemPosition, adapterPosition, quantity)
            }
        } else if (view == itemView.findViewById<TextView>(R.id.tv_product_edit)!!) {
            listener?.onCartEdit(itemPosition, adapterPosition)
        }else if (view == itemView.findViewById<ConstraintLayout>(R.id.cl_cart)!!) {
            listener?.onCartClicked(itemPosition, adapterPosition)
        }
    }

}
