/*
 * Renders one product group of the cart: an optional vendor header, a nested list of the product's
 * variations, and the product's subtotal, discount and final amount. Vendor headers rely on the
 * shared AppUtility.cartVendor, which each header row overwrites with its own vendor, so the
 * result depends on rows being bound in list order. The nested list gets a CartAdapter built from
 * cartItem.variations, this row's position and the same CartListener. Tapping the vendor name
 * reports the vendorId saved when that header was shown.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.cart.CartItem
import com.dorbefen.dentalmall.utilites.AppUtility
import com.dorbefen.dentalmall.view.adapters.CartAdapter
import com.dorbefen.dentalmall.view.listeners.CartListener

class MainCartHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    private var listener: CartListener? = null
    /**
     * Set only on rows that show a header. tv_vendor is hidden on all other rows, so taps arrive
     * only on rows where this value was just set.
     */
    private var vendorId = ""

    fun bindView(cartItem: CartItem, position: Int, listener: CartListener) {
        this.listener = listener

        // Show the vendor header only when the vendor changes from the item above
        if (cartItem.vendorCompanyName!!.isNotEmpty()) {
            // AppUtility.cartVendor holds the vendor of the row above, set by MainCartAdapter. For
            // example, vendors A, A, B show headers on rows 1 and 3 only.
            if (cartItem.vendorCompanyName == AppUtility.cartVendor) {
                itemView.findViewById<TextView>(R.id.tv_vendor)!!.visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iv_vendor_image)!!.visibility = View.GONE
                itemView.findViewById<View>(R.id.view_supplier)!!.visibility = View.GONE
            } else {
                AppUtility.cartVendor = cartItem.vendorCompanyName!!
                itemView.findViewById<TextView>(R.id.tv_vendor)!!.visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_vendor_image)!!.visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.view_supplier)!!.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_vendor)!!.text =
                    cartItem.vendorCompanyName
                vendorId = cartItem.vendorId!!
            }
        } else {
            // Products with an empty vendor name are grouped under the admin label from resources,
            // and no vendor image is shown for that group.
            itemView.findViewById<ImageView>(R.id.iv_vendor_image)!!.visibility = View.GONE
            if (itemView.context.getString(R.string.admin) == AppUtility.cartVendor) {
                itemView.findViewById<TextView>(R.id.tv_vendor)!!.visibility = View.GONE
                itemView.findViewById<View>(R.id.view_supplier)!!.visibility = View.GONE
            } else {
                AppUtility.cartVendor = itemView.context.getString(R.string.admin)
                itemView.findViewById<TextView>(R.id.tv_vendor)!!.visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.view_supplier)!!.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_vendor)!!.text =
                    itemView.context.getString(R.string.admin)
                // Throws if vendorId is null, even for the admin group.
                vendorId = cartItem.vendorId!!
            }
        }

        // The layout manager and a fresh adapter are set on every bind, replacing whatever a
        // recycled row held.
        itemView.findViewById<RecyclerView>(R.id.rv_cart)!!.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        itemView.findViewById<RecyclerView>(R.id.rv_cart)!!.adapter = CartAdapter(cartItem.variations!!, position, listener)
        // Turns off inner scrolling so that the nested list moves with the outer one.
        itemView.findViewById<RecyclerView>(R.id.rv_cart)!!.isNestedScrollingEnabled = false
        itemView.findViewById<RecyclerView>(R.id.rv_cart)!!.hasFixedSize()

        itemView.findViewById<TextView>(R.id.tv_main_product_name)!!.text = cartItem.productName
        itemView.findViewById<TextView>(R.id.tv_main_product_subtotal)!!.text = cartItem.subtotal
        itemView.findViewById<TextView>(R.id.tv_main_product_discount)!!.text = cartItem.productDiscountAmount
        itemView.findViewById<TextView>(R.id.tv_main_product_total)!!.text = cartItem.finalAmount

        itemView.findViewById<TextView>(R.id.tv_vendor)!!.setOnClickListener(this)
    }


    override fun onClick(view: View?) {
        // Only the vendor name is matched; any other view passed in is ignored.
        if (view == itemView.findViewById<TextView>(R.id.tv_vendor)!!) {

            listener?.onCartVendorClicked(vendorId)
        }
    }

}
