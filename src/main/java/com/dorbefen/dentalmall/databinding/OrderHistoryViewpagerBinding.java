/*
 * Binds the NestedScrollView and RecyclerView of the order_history_viewpager layout to typed
 * fields. inflate creates the view tree unattached, optionally adds it to the parent, and hands it
 * to bind. bind requires both ids under the root and throws a NullPointerException naming the
 * first one it does not find.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class OrderHistoryViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvOrderHistory;

  private OrderHistoryViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvOrderHistory) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.rvOrderHistory = rvOrderHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout parameters,
    // since the inflater has no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_viewpager, parent, false);
    // This requires a non-null parent whenever attachToParent is true, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryViewpagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the exception can name the missing view.
    int id;
    missingId: {
      // The scroll view is checked first, so if both ids are absent the exception names
      // nestedScrollView and rv_order_history is never looked up.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_order_history;
      RecyclerView rvOrderHistory = rootView.findViewById(id);
      if (rvOrderHistory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws a ClassCastException otherwise, but
      // only after both lookups have passed.
      return new OrderHistoryViewpagerBinding((ConstraintLayout) rootView, nestedScrollView,
          rvOrderHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
