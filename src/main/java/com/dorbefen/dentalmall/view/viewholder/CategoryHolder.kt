/*
 * Renders a category title with an expandable nested list of its subcategories, and acts as the
 * subcategory adapter's listener so that their clicks reach the outer CategoryListener. bindView
 * stores the listener and builds the nested adapter with this holder as its callback. Tapping the
 * title toggles the nested list's visibility. A subcategory click arrives in onCategoryClicked,
 * which replaces the parent position with this row's adapterPosition.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.model.category.CategoryItem
import com.dorbefen.dentalmall.view.adapters.SubCategoryAdapter
import com.dorbefen.dentalmall.view.listeners.CategoryListener

class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener,
    CategoryListener {
    /**
     * Outer listener set by bindView; relayed clicks are dropped while it is null.
     */
    private var listener: CategoryListener? = null

    fun bindView(category: CategoryItem, listener: CategoryListener) {
        this.listener = listener

        itemView.findViewById<TextView>(R.id.tv_category_title)!!.setOnClickListener(this)


        itemView.findViewById<TextView>(R.id.tv_category_title)!!.text = category.name

        // The nested list is built only when there are subcategories, else a recycled row's list is
        // cleared. subCategory must not be null, or this throws.
        if (category.subCategory!!.isNotEmpty()) {
            itemView.findViewById<RecyclerView>(R.id.rv_sub_category)!!.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)

            itemView.findViewById<RecyclerView>(R.id.rv_sub_category)!!.adapter =
                SubCategoryAdapter(category.subCategory!!, this)


            itemView.findViewById<RecyclerView>(R.id.rv_sub_category)!!.isNestedScrollingEnabled =
                false
            itemView.findViewById<RecyclerView>(R.id.rv_sub_category)!!.hasFixedSize()
        } else {
            itemView.findViewById<RecyclerView>(R.id.rv_sub_category)!!.adapter = null
        }

    }


    /**
     * bindView never sets the list's visibility, so the shown or hidden state stays with this view
     * when it is rebound to another category.
     */
    override fun onClick(view: View?) {

        if (view == itemView.findViewById<TextView>(R.id.tv_category_title)!!) {
            if (itemView.findViewById<RecyclerView>(R.id.rv_sub_category)!!.visibility == View.VISIBLE) {
                itemView.findViewById<RecyclerView>(R.id.rv_sub_category)!!.visibility = View.GONE
            } else {
                itemView.findViewById<RecyclerView>(R.id.rv_sub_category)!!.visibility =
                    View.VISIBLE
            }
        }


    }

    override fun onCategoryClicked(parentPosition: Int, position: Int) {
        // The incoming parentPosition is ignored: this row's own adapterPosition identifies the
        // category, and position identifies the subcategory within it.
        listener?.onCategoryClicked(adapterPosition, position)


    }

}
