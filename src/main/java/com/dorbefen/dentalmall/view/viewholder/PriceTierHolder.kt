/*
 * Fills a row's one text view with a price tier sentence built from the item's quantity and unit
 * price.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.product.PriceTierItem

class PriceTierHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bindView(item: PriceTierItem) {

        // Quantity 10 and price 5.00 give "Buy 10 for RM5.00 each".
        var priceTier = "Buy " + item.priceQty + " for RM" + item.price + " each"
        itemView.findViewById<TextView>(R.id.tv_price_tier).setText(priceTier)
    }
}
