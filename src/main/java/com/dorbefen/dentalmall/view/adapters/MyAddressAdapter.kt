/*
 * Binds a fixed list of saved addresses to row_my_address rows through MyAddressHolder, giving
 * every row the same RecyclerViewListener. The list is only read here and never changed.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.address.AddressItem
import com.dorbefen.dentalmall.view.listeners.RecyclerViewListener
import com.dorbefen.dentalmall.view.viewholder.MyAddressHolder

class MyAddressAdapter(
    private val products: List<AddressItem>,
    private val listener: RecyclerViewListener
): RecyclerView.Adapter<MyAddressHolder>() {


    /**
     * The argument is discarded; stable ids are always turned on.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Each position is its own view type, so a holder is never moved to a row at another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAddressHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_my_address, parent, false)
        return MyAddressHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyAddressHolder, position: Int) {
        holder.bindView(products[position], listener)
    }

}
