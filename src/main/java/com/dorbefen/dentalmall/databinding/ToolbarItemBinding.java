/*
 * Binds the item screen toolbar, toolbar_item: bind finds back and cart image views, a badge text
 * view and a title text view inside a Toolbar root, and keeps them with that root. A failed lookup
 * throws NullPointerException naming the missing resource, and the cast fails if the root is not a
 * Toolbar.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class ToolbarItemBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  /**
   * Refers to the same Toolbar as getRoot, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvToolbarTitle;

  private ToolbarItemBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCart, @NonNull Toolbar toolbar, @NonNull TextView tvBadge,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.toolbar = toolbar;
    this.tvBadge = tvBadge;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater use it for the root's layout params
    // while still returning the toolbar itself.
    View root = inflater.inflate(R.layout.toolbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarItemBinding bind(@NonNull View rootView) {
    // Remembers which required view was missing for the exception below.
    int id;
    missingId: {
      // This id comes from com.seldenix.sdklib's R, not the app's, so the layout must declare that
      // library's iv_back id.
      id = com.seldenix.sdklib.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Checked after the back view, so if both are missing the message names the back view's id.
      id = R.id.iv_cart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      // The badge and title lookups run after the cast, so a wrong root type fails there before
      // reaching them.
      id = R.id.tv_badge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarItemBinding((Toolbar) rootView, ivBack, ivCart, toolbar, tvBadge,
          tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
