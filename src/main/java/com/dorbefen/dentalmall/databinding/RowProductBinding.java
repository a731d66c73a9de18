/*
 * Keeps typed references to the views of the row_product layout: a product image with name and
 * price texts. Both inflate overloads create the layout and end in bind. bind finds the three
 * required children in order and throws with the resource name of the first one it cannot find.
 * Only then does bind cast the root and call the private constructor, so every field of a returned
 * binding is non-null.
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

public final class RowProductBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    /**
     * Private, so instances come only from bind once all three children exist.
     */
    private RowProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProductImage,
            @NonNull TextView tvProductName, @NonNull TextView tvProductPrice) {
        this.rootView = rootView;
        this.ivProductImage = ivProductImage;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowProductBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row stays detached and its root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is always the row root that bind searches.
        View root = inflater.inflate(R.layout.row_product, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowProductBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it naming the missing view.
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

            id = R.id.tv_product_price;
            TextView tvProductPrice = rootView.findViewById(R.id.tv_product_price);
            if (tvProductPrice == null) {
                break missingId;
            }

            // The cast follows all lookups, so a root of the wrong type throws ClassCastException
            // only after every child was found.
            return new RowProductBinding((ConstraintLayout) rootView, ivProductImage, tvProductName,
                    tvProductPrice);
        }
        // For example, if image and name are found but tv_product_price is not, id is
        // R.id.tv_product_price and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
