/*
 * Keeps typed references to the views of the row_order_history_detail layout, one product line
 * with image, name, price, quantity, subtotal and variant texts. The inflate overloads create the
 * layout and delegate to bind. bind looks up the eight required children in a fixed order and
 * throws at the first one it cannot find. Only when all eight are found does bind cast the root to
 * ConstraintLayout and call the private constructor. getRoot then returns that root, and the
 * public fields expose the children without further lookups.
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

public final class RowOrderHistoryDetailBinding implements ViewBinding {
    /**
     * Row root returned by getRoot; bind casts the view it receives, so it must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by ID under this row's root only, so the same ID used in other row layouts cannot be
     * confused with this one.
     */
    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvProductQuantity;

    @NonNull
    public final TextView tvProductSubtotal;

    @NonNull
    public final TextView tvProductSubtotalHint;

    @NonNull
    public final TextView tvProductVariant;

    @NonNull
    public final TextView tvProductVariantHint;

    /**
     * Private, so the only way to get an instance is bind, which checks that each argument is
     * non-null first.
     */
    private RowOrderHistoryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProductImage,
            @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
            @NonNull TextView tvProductQuantity, @NonNull TextView tvProductSubtotal,
            @NonNull TextView tvProductSubtotalHint, @NonNull TextView tvProductVariant,
            @NonNull TextView tvProductVariantHint) {
        this.rootView = rootView;
        this.ivProductImage = ivProductImage;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductQuantity = tvProductQuantity;
        this.tvProductSubtotal = tvProductSubtotal;
        this.tvProductSubtotalHint = tvProductSubtotalHint;
        this.tvProductVariant = tvProductVariant;
        this.tvProductVariantHint = tvProductVariantHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row is not attached and the layout_ attributes on its root are
        // not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the row root itself; attaching, if
        // requested, happens separately on the next lines.
        View root = inflater.inflate(R.layout.row_order_history_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent makes this
            // throw a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOrderHistoryDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            // Each lookup first records its ID, so a break leaves id pointing at the missing view.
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

            id = R.id.tv_product_quantity;
            TextView tvProductQuantity = rootView.findViewById(R.id.tv_product_quantity);
            if (tvProductQuantity == null) {
                break missingId;
            }

            id = R.id.tv_product_subtotal;
            TextView tvProductSubtotal = rootView.findViewById(R.id.tv_product_subtotal);
            if (tvProductSubtotal == null) {
                break missingId;
            }

            id = R.id.tv_product_subtotal_hint;
            TextView tvProductSubtotalHint = rootView.findViewById(R.id.tv_product_subtotal_hint);
            if (tvProductSubtotalHint == null) {
                break missingId;
            }

            id = R.id.tv_product_variant;
            TextView tvProductVariant = rootView.findViewById(R.id.tv_product_variant);
            if (tvProductVariant == null) {
                break missingId;
            }

            id = R.id.tv_product_variant_hint;
            TextView tvProductVariantHint = rootView.findViewById(R.id.tv_product_variant_hint);
            if (tvProductVariantHint == null) {
                break missingId;
            }

            // Unlike bindings that take clMain from the root, the cast happens only after all
            // lookups succeed, so a root of the wrong type fails here with ClassCastException.
            return new RowOrderHistoryDetailBinding((ConstraintLayout) rootView, ivProductImage, tvProductName,
                    tvProductPrice, tvProductQuantity, tvProductSubtotal, tvProductSubtotalHint, tvProductVariant,
                    tvProductVariantHint);
        }
        // For example, if the image, name, price, quantity and subtotal views exist but
        // tv_product_subtotal_hint does not, the loop breaks with id equal to
        // R.id.tv_product_subtotal_hint, the message names it, and the two variant views are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
