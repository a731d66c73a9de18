/*
 * Holds typed references to the checkout address screen's views: a RecyclerView of addresses and a
 * nested address toolbar. inflate builds the layout and passes the root to bind. bind finds the
 * list, then finds the toolbar and wraps it in a ToolbarAddressBinding. Binding fails with a
 * NullPointerException naming the first missing ID.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class FragmentCheckoutAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the list view is held; its adapter and data come from callers.
   */
  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final ToolbarAddressBinding toolbar;

  private FragmentCheckoutAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAddress, @NonNull ToolbarAddressBinding toolbar) {
    this.rootView = rootView;
    this.rvAddress = rvAddress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching to the parent
    // happens below when requested.
    View root = inflater.inflate(R.layout.fragment_checkout_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutAddressBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // rv_address is checked before toolbar, so if both are missing, the message names rv_address.
    missingId: {
      id = R.id.rv_address;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's children are bound by ToolbarAddressBinding, which is stored as the toolbar
      // field in place of the raw view.
      ToolbarAddressBinding binding_toolbar = ToolbarAddressBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentCheckoutAddressBinding((ConstraintLayout) rootView, rvAddress,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
