/*
 * Shows a featured partner as a circular logo, falling back to a placeholder image plus the
 * vendor's name when no logo URL is given. Taps on the name view report the row's adapterPosition
 * to a FeaturedPartnerListener stored by bindView.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.partners.PartnerItem
import com.dorbefen.dentalmall.view.listeners.FeaturedPartnerListener
import de.hdodenhof.circleimageview.CircleImageView

class FeaturedPartnersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private var listener: FeaturedPartnerListener? = null

    fun bindView(item: PartnerItem, listener: FeaturedPartnerListener) {
        this.listener = listener

        Glide.with(itemView)
            .load(item.vendorLogo)
            .fitCenter()
            .placeholder(R.drawable.ic_vendor_blank)
            .into(itemView.findViewById<CircleImageView>(R.id.iv_vendor_image)!!)

        // Name and logo are exclusive: a null or empty logo shows the name over the placeholder,
        // and any other URL clears the name so that a recycled row keeps no earlier vendor's text.
        if (item.vendorLogo.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_vendor_name)!!.text = item.vendorName
        } else {
            itemView.findViewById<TextView>(R.id.tv_vendor_name)!!.text = ""
        }

        itemView.findViewById<TextView>(R.id.tv_vendor_name)!!.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view == itemView.findViewById<TextView>(R.id.tv_vendor_name)!!) {
            listener?.onFeaturedPartnerClicked(adapterPosition)
        }
    }
}
