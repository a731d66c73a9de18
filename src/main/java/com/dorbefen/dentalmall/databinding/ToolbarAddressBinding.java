/*
 * Binds the address screen toolbar: the toolbar_address root must be an appcompat Toolbar, and
 * bind finds add and back image views plus delete and title text views inside it. The toolbar
 * field is the root itself, so it has no lookup and can never be reported missing. Any absent view
 * stops bind with a NullPointerException naming its resource.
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

public final class ToolbarAddressBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView, exposed again under this name alongside getRoot.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvToolbarTitle;

  private ToolbarAddressBinding(@NonNull Toolbar rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull Toolbar toolbar, @NonNull TextView tvDelete,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAddressBinding bind(@NonNull View rootView) {
    // Remembers which required view was missing for the exception below.
    int id;
    missingId: {
      // Lookups run as add, back, delete, title, and the first one that returns null is the one
      // reported.
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // This id comes from com.seldenix.sdklib's R, not the app's, so the layout must use that
      // library's iv_back id.
      id = com.seldenix.sdklib.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This is a cast of the root, not a search by id. A root of another type throws
      // ClassCastException here, before the delete and title lookups run.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarAddressBinding((Toolbar) rootView, ivAdd, ivBack, toolbar, tvDelete,
          tvToolbarTitle);
    }
    // Reached only through a break, so id always holds the id of a view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
