/*
 * Keeps typed references to the views of the row_order_history_listing layout: a product image
 * plus discount, name, price and quantity texts. inflate builds the layout and passes its root to
 * bind. bind finds the five required children in order, stops with the resource name of the first
 * absent one, and otherwise builds the object through the private constructor. The fields are
 * final, so the binding keeps pointing at the same views for its whole life.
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

public final class RowOrderHistoryListingBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to ConstraintLayout when it builds the
     * instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final TextView tvProductDiscount;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvProductQuantity;

    /**
     * Private, so each instance comes from bind after all five children have been found.
     */
    private RowOrderHistoryListingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProductImage,
            @NonNull TextView tvProductDiscount, @NonNull TextView tvProductName,
            @NonNull TextView tvProductPrice, @NonNull TextView tvProductQuantity) {
        this.rootView = rootView;
        this.ivProductImage = ivProductImage;
        this.tvProductDiscount = tvProductDiscount;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductQuantity = tvProductQuantity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOrderHistoryListingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the row is created detached and its root's layout_ attributes
        // produce no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOrderHistoryListingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the result is always the row root and bind can
        // search under it.
        View root = inflater.inflate(R.layout.row_order_history_listing, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOrderHistoryListingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            // id is updated before each lookup so that, after a break, it names the view that
            // failed.
            id = R.id.iv_product_image;
            ImageView ivProductImage = rootView.findViewById(R.id.iv_product_image);
            if (ivProductImage == null) {
                break missingId;
            }

            id = R.id.tv_product_discount;
            TextView tvProductDiscount = rootView.findViewById(R.id.tv_product_discount);
            if (tvProductDiscount == null) {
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

            id = R.id.tv_product_quantity;
            TextView tvProductQuantity = rootView.findViewById(R.id.tv_product_quantity);
            if (tvProductQuantity == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new RowOrderHistoryListingBinding((ConstraintLayout) rootView, ivProductImage, tvProductDiscount,
                    tvProductName, tvProductPrice, tvProductQuantity);
        }
        // For example, with the image found but tv_product_discount absent, id is
        // R.id.tv_product_discount, the message reports that name, and name, price and quantity
        // are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
