/*
 * Keeps a typed reference to the single text view of the row_price_tier layout. inflate creates
 * the layout and passes its root to bind. bind checks for that one child, throws with its resource
 * name if it is absent, and casts the root to ConstraintLayout for getRoot.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class RowPriceTierBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPriceTier;

    /**
     * Private, so instances exist only through bind, after tvPriceTier has been found.
     */
    private RowPriceTierBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPriceTier) {
        this.rootView = rootView;
        this.tvPriceTier = tvPriceTier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPriceTierBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row is detached and its root's layout_ attributes yield no
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPriceTierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the result is the row root that bind searches.
        View root = inflater.inflate(R.layout.row_price_tier, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this throw a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPriceTierBinding bind(@NonNull View rootView) {
        // With only one required view, a plain check is enough and no labeled block is needed.
        int id = R.id.tv_price_tier;
        TextView tvPriceTier = rootView.findViewById(R.id.tv_price_tier);
        if (tvPriceTier == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast runs only after the lookup succeeds; a root that is not a ConstraintLayout
        // throws ClassCastException here.
        return new RowPriceTierBinding((ConstraintLayout) rootView, tvPriceTier);
    }
}
