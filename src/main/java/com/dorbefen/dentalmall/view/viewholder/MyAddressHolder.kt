/*
 * Binds one saved address row: the name, both address lines, city with province, zip code and
 * phone. It also shows or hides the default-billing and default-shipping labels. A tap anywhere on
 * the row sends the holder's current adapter position to RecyclerViewListener, which bindView
 * stores first.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.address.AddressItem
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener

class MyAddressHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private var listener: RecyclerViewListener? = null

    fun bindView(item: AddressItem, listener: RecyclerViewListener) {

        this.listener = listener
        itemView.setOnClickListener(this)

        // The last name comes first with one space between. For example, lastName "L" and
        // firstName "F" give "L F".
        val name = item.lastName + " " + item.firstName
        // City and province are joined by a comma and a space. For example, city "C" and
        // provinceName "P" give "C, P".
        val citystate = item.city + ", " + item.provinceName
        itemView.findViewById<TextView>(R.id.tv_name).text = name
        itemView.findViewById<TextView>(R.id.tv_address).text = item.address
        itemView.findViewById<TextView>(R.id.tv_addressTwo).text = item.addressTwo
        itemView.findViewById<TextView>(R.id.tv_city).text = citystate
        itemView.findViewById<TextView>(R.id.tv_zipcode).text = item.zipCode
        itemView.findViewById<TextView>(R.id.tv_phone).text = item.phone

        // isDefaultBilling and isDefaultShipping must be non-null or binding throws. True shows
        // the matching default label, false hides it.
        if (item.isDefaultBilling!!) {
            itemView.findViewById<TextView>(R.id.tv_default_billing).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tv_default_billing).visibility = View.GONE
        }

        if (item.isDefaultShipping!!) {
            itemView.findViewById<TextView>(R.id.tv_default).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tv_default).visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // The whole item view is the only view wired to this holder, so the position sent is that
        // of the tapped address.
        if (v == itemView) {
            listener?.onRecyclerClicked(adapterPosition)
        }
    }
}
