/*
 * Binds a sale list row: inflate loads row_sale_list and passes the root to bind, which looks up
 * one image view and four text views and stores them, with the root, in final public fields. Every
 * instance comes from bind and holds all five views. If one is missing, bind throws a
 * NullPointerException naming it, and a root that is not a ConstraintLayout fails the cast.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class RowSaleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductOriginalPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductStock;

  private RowSaleListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProductImage,
      @NonNull TextView tvProductName, @NonNull TextView tvProductOriginalPrice,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductStock) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.tvProductName = tvProductName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductStock = tvProductStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSaleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so the row
    // root, not the parent, is the view bind receives.
    View root = inflater.inflate(R.layout.row_sale_list, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSaleListBinding bind(@NonNull View rootView) {
    // Remembers which required view was missing for the exception below.
    int id;
    // Each step sets id before its lookup, so on a null result the break leaves id naming that
    // view. With both tv_product_name and tv_product_price absent, the message names
    // tv_product_name, the first one checked.
    missingId: {
      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_original_price;
      TextView tvProductOriginalPrice = rootView.findViewById(id);
      if (tvProductOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_stock;
      TextView tvProductStock = rootView.findViewById(id);
      if (tvProductStock == null) {
        break missingId;
      }

      return new RowSaleListBinding((ConstraintLayout) rootView, ivProductImage, tvProductName,
          tvProductOriginalPrice, tvProductPrice, tvProductStock);
    }
    // getResourceName yields text of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
