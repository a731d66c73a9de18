/*
 * Keeps typed references to the views of the row_partners layout: an image with name and quantity
 * texts. The inflate overloads create the layout and end in bind. bind finds the three required
 * children in order and throws with the resource name of the first one it cannot find. It then
 * casts the root to ConstraintLayout and passes everything to the private constructor.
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

public final class RowPartnersBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the received view to ConstraintLayout, so any other root
     * type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPartnerImage;

    @NonNull
    public final TextView tvPartnerName;

    @NonNull
    public final TextView tvPartnerQuantity;

    /**
     * Private, so instances come only from bind after all three children are found.
     */
    private RowPartnersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPartnerImage,
            @NonNull TextView tvPartnerName, @NonNull TextView tvPartnerQuantity) {
        this.rootView = rootView;
        this.ivPartnerImage = ivPartnerImage;
        this.tvPartnerName = tvPartnerName;
        this.tvPartnerQuantity = tvPartnerQuantity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPartnersBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row is left detached and its root's layout_ attributes are
        // ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPartnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the row root itself even when attaching
        // is requested.
        View root = inflater.inflate(R.layout.row_partners, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent makes this throw a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPartnersBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            // Recording the ID before each lookup lets the error after a break name the missing
            // view.
            id = R.id.iv_partner_image;
            ImageView ivPartnerImage = rootView.findViewById(R.id.iv_partner_image);
            if (ivPartnerImage == null) {
                break missingId;
            }

            id = R.id.tv_partner_name;
            TextView tvPartnerName = rootView.findViewById(R.id.tv_partner_name);
            if (tvPartnerName == null) {
                break missingId;
            }

            id = R.id.tv_partner_quantity;
            TextView tvPartnerQuantity = rootView.findViewById(R.id.tv_partner_quantity);
            if (tvPartnerQuantity == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new RowPartnersBinding((ConstraintLayout) rootView, ivPartnerImage, tvPartnerName,
                    tvPartnerQuantity);
        }
        // For example, with the image present but tv_partner_name absent, the message names
        // tv_partner_name and tv_partner_quantity is not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
