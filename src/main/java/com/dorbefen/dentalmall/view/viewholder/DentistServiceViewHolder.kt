/*
 * Shows a dentist service's title and price, and reports taps on the title to a
 * DentistServiceListener along with the row's adapterPosition. bindView must run first, since it
 * stores the listener and registers the click.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.dentistService.DentistServiceItem
import com.dorbefen.dentalmall.view.listeners.DentistServiceListener

class DentistServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener{
    private var listener: DentistServiceListener? = null

    fun bindView(item: DentistServiceItem, listener: DentistServiceListener) {
        this.listener = listener

        itemView.findViewById<TextView>(R.id.tv_title)!!.text = item.title
        itemView.findViewById<TextView>(R.id.tv_price)!!.text = item.price
        itemView.findViewById<TextView>(R.id.tv_title)!!.setOnClickListener(this)
    }


    override fun onClick(view: View?) {
        if (view == itemView.findViewById<TextView>(R.id.tv_title)!!) {
            // No call is made while the listener is null.
            listener?.onDentistServiceClicked(adapterPosition)
        }
    }

}
