/*
 * Shows a subcategory name in a row and forwards taps on the title text to the listener.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.category.SubCategoryItem
import com.dorbefen.dentalmall.view.listeners.CategoryListener

class SubCategoryHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private var listener: CategoryListener? = null

    fun bindView(category: SubCategoryItem, listener: CategoryListener) {
        this.listener = listener

        itemView.findViewById<TextView>(R.id.tv_category_title).setOnClickListener(this)
        itemView.findViewById<TextView>(R.id.tv_category_title).setText(category.name)

    }

    override fun onClick(v: View?) {
        if (v == itemView.findViewById<TextView>(R.id.tv_category_title)) {
            // The first argument is always 0 here. The second is the row's position at click time,
            // which RecyclerView reports as NO_POSITION (-1) if the row has left the adapter.
            listener?.onCategoryClicked(0, getAdapterPosition())
        }
    }
}
