/*
 * Keeps typed references to the views of the row_order_history_process layout: order ID, status
 * and creation date texts, their hint texts, and one product's image, name, quantity and variant.
 * inflate creates the layout and delegates to bind. bind first takes the root as clMain, then
 * finds nine required children in a fixed order, breaking out at the first one it cannot find so
 * the error can name it. The private constructor stores the root twice, as rootView and clMain,
 * plus the nine children, and getRoot returns that root.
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

public final class RowOrderHistoryProcessBinding implements ViewBinding {
    /**
     * Root view passed to bind; the same object is also stored in clMain.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout as rootView, because bind casts the root instead of
     * looking up a child; changes made through either reference affect the same view.
     */
    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final TextView tvCreatedDate;

    @NonNull
    public final TextView tvCreatedDateHint;

    /**
     * Separate from tvOrderIdHint; bind requires both views to exist, so removing either from the
     * layout makes bind throw.
     */
    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderIdHint;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductQuantity;

    @NonNull
    public final TextView tvProductVariant;

    /**
     * Private, so the only route to an instance is bind, which supplies non-null views for every
     * argument.
     */
    private RowOrderHistoryProcessBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
            @NonNull ImageView ivProductImage, @NonNull TextView tvCreatedDate,
            @NonNull TextView tvCreatedDateHint, @NonNull TextView tvOrderId,
            @NonNull TextView tvOrderIdHint, @NonNull TextView tvOrderStatus,
            @NonNull TextView tvProductName, @NonNull TextView tvProductQuantity,
            @NonNull TextView tvProductVariant) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.ivProductImage = ivProductImage;
        this.tvCreatedDate = tvCreatedDate;
        this.tvCreatedDateHint = tvCreatedDateHint;
        this.tvOrderId = tvOrderId;
        this.tvOrderIdHint = tvOrderIdHint;
        this.tvOrderStatus = tvOrderStatus;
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
    public static RowOrderHistoryProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row stays detached and its root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOrderHistoryProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the result is the row root that bind searches; parent, if
        // present, only supplies layout params here.
        View root = inflater.inflate(R.layout.row_order_history_process, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true, otherwise this throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOrderHistoryProcessBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before the missing-view checks run.
            ConstraintLayout clMain = (ConstraintLayout) rootView;

            // id is assigned before each lookup so that, after a break, it still holds the ID that
            // failed.
            id = R.id.iv_product_image;
            ImageView ivProductImage = rootView.findViewById(R.id.iv_product_image);
            if (ivProductImage == null) {
                break missingId;
            }

            id = R.id.tv_created_date;
            TextView tvCreatedDate = rootView.findViewById(R.id.tv_created_date);
            if (tvCreatedDate == null) {
                break missingId;
            }

            id = R.id.tv_created_date_hint;
            TextView tvCreatedDateHint = rootView.findViewById(R.id.tv_created_date_hint);
            if (tvCreatedDateHint == null) {
                break missingId;
            }

            id = R.id.tv_order_id;
            TextView tvOrderId = rootView.findViewById(R.id.tv_order_id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_order_id_hint;
            TextView tvOrderIdHint = rootView.findViewById(R.id.tv_order_id_hint);
            if (tvOrderIdHint == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = rootView.findViewById(R.id.tv_order_status);
            if (tvOrderStatus == null) {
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

            // rootView and clMain receive the same cast root, so getRoot and clMain return one
            // object.
            return new RowOrderHistoryProcessBinding((ConstraintLayout) rootView, clMain, ivProductImage,
                    tvCreatedDate, tvCreatedDateHint, tvOrderId, tvOrderIdHint, tvOrderStatus, tvProductName,
                    tvProductQuantity, tvProductVariant);
        }
        // For example, if the image, both date views and tv_order_id are found but
        // tv_order_id_hint is not, id is R.id.tv_order_id_hint, the message reports that name, and
        // the status and the three product texts are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
