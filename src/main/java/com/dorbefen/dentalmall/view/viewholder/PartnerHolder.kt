/*
 * Binds one partner to a list row: Glide loads the logo with a default vendor image as
 * placeholder, the name is shown, and a tap anywhere on the row goes to the stored listener as the
 * row's adapter position.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.partners.PartnerItem
import com.dorbefen.dentalmall.view.listeners.FeaturedPartnerListener

class PartnerHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private var listener: FeaturedPartnerListener? = null


    fun bindView(item: PartnerItem, listener: FeaturedPartnerListener) {
        // Kept in a field because onClick runs later and has no other route to the listener.
        this.listener = listener

        Glide.with(itemView )
            .load(item.vendorLogo)
            .placeholder(R.drawable.ic_vendor_default_profile)
            .into(itemView.findViewById<ImageView>(R.id.iv_partner_image))

        itemView.findViewById<TextView>(R.id.tv_partner_name).setText(item.vendorName)
        itemView.findViewById<TextView>(R.id.tv_partner_quantity).setText("Quantity")

        itemView.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        if (v == itemView) {
            listener?.onFeaturedPartnerClicked(adapterPosition)
        }
    }

}
