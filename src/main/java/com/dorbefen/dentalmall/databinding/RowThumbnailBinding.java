/*
 * Binds a thumbnail card: the row_thumbnail root must be a CardView, and bind finds a
 * ConstraintLayout background and a product ImageView beneath it. All three views end up in final
 * fields of a RowThumbnailBinding, which only bind creates, after both lookups succeed.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class RowThumbnailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cBackground;

  @NonNull
  public final ImageView ivProduct;

  private RowThumbnailBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cBackground, @NonNull ImageView ivProduct) {
    this.rootView = rootView;
    this.cBackground = cBackground;
    this.ivProduct = ivProduct;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowThumbnailBinding bind(@NonNull View rootView) {
    // Remembers which required view was missing for the exception below.
    int id;
    // c_background is checked before iv_product, so when both are absent the exception names
    // c_background. findViewById searches the whole subtree, so iv_product need not sit directly
    // inside the background layout.
    missingId: {
      id = R.id.c_background;
      ConstraintLayout cBackground = rootView.findViewById(id);
      if (cBackground == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      return new RowThumbnailBinding((CardView) rootView, cBackground, ivProduct);
    }
    // Runs only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
