/*
 * Holds typed references to the cart screen's views: a RecyclerView for cart items, a guideline,
 * total, shipping and promo labels, a checkout label, and a nested toolbar. inflate builds the
 * layout and passes the root to bind. bind finds each child by ID and wraps the toolbar view in
 * its own ToolbarItemBinding before building the object. A missing child stops binding with a
 * NullPointerException naming that resource. Callers fill the list through rvCart and write
 * amounts into the TextView fields; this class computes nothing.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Only the list view is held here; its adapter and items are set by callers.
   */
  @NonNull
  public final RecyclerView rvCart;

  /**
   * This is a nested binding for the included toolbar layout, not a plain view, so callers reach
   * the toolbar's children through this field.
   */
  @NonNull
  public final ToolbarItemBinding toolbar;

  @NonNull
  public final TextView tvCheckout;

  @NonNull
  public final TextView tvPromoSaved;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountHint;

  @NonNull
  public final TextView tvTotalShipping;

  private FragmentCartBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RecyclerView rvCart, @NonNull ToolbarItemBinding toolbar,
      @NonNull TextView tvCheckout, @NonNull TextView tvPromoSaved,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountHint,
      @NonNull TextView tvTotalShipping) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.rvCart = rvCart;
    this.toolbar = toolbar;
    this.tvCheckout = tvCheckout;
    this.tvPromoSaved = tvPromoSaved;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountHint = tvTotalAmountHint;
    this.tvTotalShipping = tvTotalShipping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the fragment layout root; for a fragment, the
    // usual call gives the container as parent with attachToParent false, leaving the attach to
    // the framework.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // The first null lookup leaves id on that view's ID. For example, if tv_promo_saved is
    // missing, the message names tv_promo_saved, and the guideline, list and toolbar binding
    // already made are dropped.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = rootView.findViewById(id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar is found as a plain View, because its root type is handled by the
      // nested binding class.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the rest of the IDs are checked, so a failure inside ToolbarItemBinding.bind
      // surfaces before any later view is looked up.
      ToolbarItemBinding binding_toolbar = ToolbarItemBinding.bind(toolbar);

      id = R.id.tv_checkout;
      TextView tvCheckout = rootView.findViewById(id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tv_promo_saved;
      TextView tvPromoSaved = rootView.findViewById(id);
      if (tvPromoSaved == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_hint;
      TextView tvTotalAmountHint = rootView.findViewById(id);
      if (tvTotalAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_total_shipping;
      TextView tvTotalShipping = rootView.findViewById(id);
      if (tvTotalShipping == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type would throw
      // ClassCastException.
      return new FragmentCartBinding((ConstraintLayout) rootView, guideline, rvCart,
          binding_toolbar, tvCheckout, tvPromoSaved, tvTotalAmount, tvTotalAmountHint,
          tvTotalShipping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
