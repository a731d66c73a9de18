/*
 * Shows a list of image strings as thumbnails from row_thumbnail, with one marked as selected. The
 * index is a val that is fixed at construction, so the selected row cannot change for the life of
 * this adapter. Clicks go to the ThumbnailListener that is passed to each holder.
 */
package com.dorbefen.dentalmall.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.view.listeners.ThumbnailListener
import com.dorbefen.dentalmall.view.viewholder.ThumbnailHolder

class ThumbnailAdapter(private val images : List<String>,private val index : Int,private val listener: ThumbnailListener) :
    RecyclerView.Adapter<ThumbnailHolder>(){

    override fun onBindViewHolder(holder: ThumbnailHolder, position: Int) {
        // Only the row whose position equals index is flagged. With index 2 and four images, the
        // third row is selected; an index outside 0..3 selects none.
        val isSelected = index == position
        holder.bindViews(images[position],isSelected,listener)
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }


    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_thumbnail, parent, false)
        return ThumbnailHolder(view)
    }

    /**
     * With one type per position, each thumbnail holder is reused only for its own position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
