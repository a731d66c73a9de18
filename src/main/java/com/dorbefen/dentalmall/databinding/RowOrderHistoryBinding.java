/*
 * Keeps typed references to the views of the row_order_history layout so callers skip repeated
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind finds each
 * required child by ID, stops with the resource name of the first one it cannot find, and hands
 * all of them to the private constructor. The resulting object never changes after construction.
 * getRoot and clMain return the same root ConstraintLayout, and the nested RecyclerView is only
 * looked up here, never configured.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class RowOrderHistoryBinding implements ViewBinding {
    /**
     * Root of the bound row, returned by getRoot; bind casts the passed view to ConstraintLayout,
     * so this is always the view bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the root itself instead of searching
     * for a child with this name.
     */
    @NonNull
    public final ConstraintLayout clMain;

    /**
     * Nested list inside the row; this class only finds it, so any adapter or layout manager must
     * be set by whoever holds the binding.
     */
    @NonNull
    public final RecyclerView rvOrderHistoryDetail;

    @NonNull
    public final TextView tvItemQuantity;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvShipTo;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalHint;

    /**
     * Private, so instances exist only through bind or the inflate overloads that end in bind,
     * which guarantees every field is non-null.
     */
    private RowOrderHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
            @NonNull RecyclerView rvOrderHistoryDetail, @NonNull TextView tvItemQuantity,
            @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus,
            @NonNull TextView tvShipTo, @NonNull TextView tvTotal, @NonNull TextView tvTotalHint) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.rvOrderHistoryDetail = rvOrderHistoryDetail;
        this.tvItemQuantity = tvItemQuantity;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderId = tvOrderId;
        this.tvOrderStatus = tvOrderStatus;
        this.tvShipTo = tvShipTo;
        this.tvTotal = tvTotal;
        this.tvTotalHint = tvTotalHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row stays detached and the layout_ attributes on its root are
        // not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the row
        // root rather than the parent; a non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.row_order_history, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOrderHistoryBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than the missing-view message.
            ConstraintLayout clMain = (ConstraintLayout) rootView;

            // id is set before each lookup so that, after a break, it still names the view that
            // was not found.
            id = R.id.rv_order_history_detail;
            RecyclerView rvOrderHistoryDetail = rootView.findViewById(R.id.rv_order_history_detail);
            if (rvOrderHistoryDetail == null) {
                break missingId;
            }

            id = R.id.tv_item_quantity;
            TextView tvItemQuantity = rootView.findViewById(R.id.tv_item_quantity);
            if (tvItemQuantity == null) {
                break missingId;
            }

            id = R.id.tv_order_date;
            TextView tvOrderDate = rootView.findViewById(R.id.tv_order_date);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tv_order_id;
            TextView tvOrderId = rootView.findViewById(R.id.tv_order_id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = rootView.findViewById(R.id.tv_order_status);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_ship_to;
            TextView tvShipTo = rootView.findViewById(R.id.tv_ship_to);
            if (tvShipTo == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = rootView.findViewById(R.id.tv_total);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_total_hint;
            TextView tvTotalHint = rootView.findViewById(R.id.tv_total_hint);
            if (tvTotalHint == null) {
                break missingId;
            }

            return new RowOrderHistoryBinding((ConstraintLayout) rootView, clMain, rvOrderHistoryDetail, tvItemQuantity,
                    tvOrderDate, tvOrderId, tvOrderStatus, tvShipTo, tvTotal, tvTotalHint);
        }
        // Reached only through a break; for example, if rv_order_history_detail, tv_item_quantity,
        // tv_order_date and tv_order_id are found but tv_order_status is not, id still holds
        // R.id.tv_order_status, the message ends with the package:id/tv_order_status name, and
        // tv_ship_to onward are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
