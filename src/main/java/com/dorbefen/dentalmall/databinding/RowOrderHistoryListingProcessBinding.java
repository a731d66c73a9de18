/*
 * Keeps typed references to the views of the row_order_history_listing_process layout: a product
 * image with name, quantity and variant texts. Both inflate overloads create the layout and end in
 * bind. bind looks up the four required children in order and throws with the resource name of the
 * first one it cannot find. The private constructor then stores them, and getRoot returns the root
 * ConstraintLayout.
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

public final class RowOrderHistoryListingProcessBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductQuantity;

    @NonNull
    public final TextView tvProductVariant;

    /**
     * Private, so instances exist only after bind has found all four children.
     */
    private RowOrderHistoryListingProcessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivProductImage, @NonNull TextView tvProductName,
            @NonNull TextView tvProductQuantity, @NonNull TextView tvProductVariant) {
        this.rootView = rootView;
        this.ivProductImage = ivProductImage;
        this.tvProductName = tvProductName;
        this.tvProductQuantity = tvProductQuantity;
        this.tvProductVariant = tvProductVariant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOrderHistoryListingProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row is detached and its root's layout_ attributes are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOrderHistoryListingProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the row root that bind searches, not the
        // parent.
        View root = inflater.inflate(R.layout.row_order_history_listing_process, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this throw a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOrderHistoryListingProcessBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            // Each ID is stored before its lookup so that a break leaves id naming the missing
            // view.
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

            id = R.id.tv_product_quantity;
            TextView tvProductQuantity = rootView.findViewById(R.id.tv_product_quantity);
            if (tvProductQuantity == null) {
                break missingId;
            }

            id = R.id.tv_product_variant;
            TextView tvProductVariant = rootView.findViewById(R.id.tv_product_variant);
            if (tvProductVariant == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all four lookups succeed; the wrong
            // root type then throws ClassCastException here.
            return new RowOrderHistoryListingProcessBinding((ConstraintLayout) rootView, ivProductImage,
                    tvProductName, tvProductQuantity, tvProductVariant);
        }
        // For example, if image and name are found but tv_product_quantity is not, the message
        // names tv_product_quantity and tv_product_variant is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
