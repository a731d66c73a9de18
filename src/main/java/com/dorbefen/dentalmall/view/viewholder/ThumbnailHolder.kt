/*
 * Binds one thumbnail image and marks it selected or unselected by swapping its container's
 * background. Taps on the image are reported to the listener as the adapter position.
 */
package com.dorbefen.dentalmall.view.viewholder

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.utilites.ValidationUtils
import com.dorbefen.dentalmall.view.listeners.ThumbnailListener

class ThumbnailHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private var listener: ThumbnailListener? = null


    override fun onClick(v: View?) {
        if (v == itemView.findViewById<ImageView>(R.id.iv_product)) {
            // The position is read at click time, so it follows the row if items were moved since
            // binding.
            listener?.onThumbnailClick(adapterPosition)
        }
    }

    /**
     * A null or invalid image url skips both the image load and the selected or unselected
     * background.
     */
    fun bindViews(imageUrl: String?, selected: Boolean, listener: ThumbnailListener) {
        this.listener = listener

        if (ValidationUtils.validateString(imageUrl)) {
            Glide.with(itemView.context)
                .load(imageUrl)
                .into(itemView.findViewById<ImageView>(R.id.iv_product))

            // Both branches set a background, so a recycled holder with a valid URL never keeps
            // the selection look of the item it showed before.
            if (selected) {
                itemView.findViewById<ConstraintLayout>(R.id.c_background).setBackground(itemView.resources.getDrawable(R.drawable.custom_thumbnail_selected));
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.c_background).setBackground(itemView.resources.getDrawable(R.drawable.custom_thumbnail_unselected));
            }
        }

        // This is registered even when the URL fails validation, so a thumbnail with no image
        // still reports taps.
        itemView.findViewById<ImageView>(R.id.iv_product).setOnClickListener(this)

    }
}
