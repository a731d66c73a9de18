/*
 * Keeps typed references to the views of the row_recent layout: a product image and a name text.
 * The inflate overloads create the layout and pass its root to bind. bind finds both children in
 * order and throws with the resource name of the first one it cannot find; otherwise it casts the
 * root and builds the object.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class RowRecentBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final TextView tvProductName;

    /**
     * Private, so instances exist only after bind has found both children.
     */
    private RowRecentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProductImage,
            @NonNull TextView tvProductName) {
        this.rootView = rootView;
        this.ivProductImage = ivProductImage;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowRecentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row is detached and its root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the result is the row root itself.
        View root = inflater.inflate(R.layout.row_recent, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent makes this throw a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowRecentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            // Recording each ID before its lookup lets the message after a break name the view
            // that was missing.
            id = R.id.iv_product_image;
            ImageView ivProductImage = rootView.findViewById(R.id.iv_product_image);
            if (ivProductImage == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = rootView.findViewById(R.id.tv_product_name);
            if (tvProductName == null) {
                break missingId;
            }

            return new RowRecentBinding((ConstraintLayout) rootView, ivProductImage, tvProductName);
        }
        // For example, if the image is found but tv_product_name is not, id is
        // R.id.tv_product_name and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
