/*
 * Wraps the toolbar_user_landing layout, exposing its Toolbar root, the iv_menu, iv_qr_code and
 * iv_vcc icons, and a text view named svSearch. inflate creates the view tree and passes it to
 * bind, which checks the four children by id in order and stops at the first missing one.
 * Otherwise it builds an instance whose toolbar field is the root itself.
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

public final class ToolbarUserLandingBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivVcc;

  /**
   * svSearch is typed as TextView here, unlike the SearchView of the same name in
   * ToolbarSearchBinding. The type at its lookup must match the layout.
   */
  @NonNull
  public final TextView svSearch;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarUserLandingBinding(@NonNull Toolbar rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivVcc, @NonNull TextView svSearch,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivQrCode = ivQrCode;
    this.ivVcc = ivVcc;
    this.svSearch = svSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarUserLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarUserLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only sets layout params. Attaching
    // is manual and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_user_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarUserLandingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run iv_menu, iv_qr_code, iv_vcc, then sv_search. If two are missing, only the
    // earlier one is reported, for example iv_qr_code rather than sv_search.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_vcc;
      ImageView ivVcc = rootView.findViewById(id);
      if (ivVcc == null) {
        break missingId;
      }

      id = R.id.sv_search;
      // The assignment to TextView accepts any TextView subclass in the layout, but a view of
      // another class with this id throws ClassCastException.
      TextView svSearch = rootView.findViewById(id);
      if (svSearch == null) {
        break missingId;
      }

      // The cast comes after the child lookups, so a missing child is reported before a root that
      // is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarUserLandingBinding((Toolbar) rootView, ivMenu, ivQrCode, ivVcc, svSearch,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
