/*
 * Binds the landing toolbar, toolbar_landing: bind finds four image views (cart, mail, menu, vcc),
 * a search text view and a badge text view inside a Toolbar root. Lookups run in that order, with
 * the root cast to Toolbar between search and badge. The first null result stops bind with a
 * NullPointerException naming that view, so a binding is only built when all six views are found.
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

public final class ToolbarLandingBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivVcc;

  /**
   * Declared as TextView, so the view carrying sv_search must be a TextView or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView svSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBadge;

  private ToolbarLandingBinding(@NonNull Toolbar rootView, @NonNull ImageView ivCart,
      @NonNull ImageView ivMail, @NonNull ImageView ivMenu, @NonNull ImageView ivVcc,
      @NonNull TextView svSearch, @NonNull Toolbar toolbar, @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.ivCart = ivCart;
    this.ivMail = ivMail;
    this.ivMenu = ivMenu;
    this.ivVcc = ivVcc;
    this.svSearch = svSearch;
    this.toolbar = toolbar;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below runs only when asked, so the parent is used here only for layout params.
    View root = inflater.inflate(R.layout.toolbar_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLandingBinding bind(@NonNull View rootView) {
    // Remembers which required view was missing for the exception below.
    int id;
    // The six lookups stop at the first null. For example, with iv_mail and tv_badge both absent,
    // the break after iv_mail leaves id set to it, and tv_badge is never searched.
    missingId: {
      id = R.id.iv_cart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_mail;
      ImageView ivMail = rootView.findViewById(id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_vcc;
      ImageView ivVcc = rootView.findViewById(id);
      if (ivVcc == null) {
        break missingId;
      }

      id = R.id.sv_search;
      TextView svSearch = rootView.findViewById(id);
      if (svSearch == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_badge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      return new ToolbarLandingBinding((Toolbar) rootView, ivCart, ivMail, ivMenu, ivVcc, svSearch,
          toolbar, tvBadge);
    }
    // Formats the missing id as package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
