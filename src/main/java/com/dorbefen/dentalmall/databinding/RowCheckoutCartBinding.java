/*
 * Binds the two ImageViews and eight TextViews of the row_checkout_cart layout to typed fields.
 * inflate creates the view tree unattached, optionally adds it to the parent, and passes it to
 * bind. bind looks up each of the ten ids in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Unlike RowCartBinding, this row has
 * tv_product_price but no add, minus, edit, stock or variant views, and bind casts the root only
 * after all the lookups.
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

public final class RowCheckoutCartBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSubtotal;

  @NonNull
  public final TextView tvProductSubtotalHint;

  @NonNull
  public final TextView tvProductUnitPrice;

  @NonNull
  public final TextView tvProductUnitPriceHint;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityHint;

  private RowCheckoutCartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivProductImage, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductSubtotal,
      @NonNull TextView tvProductSubtotalHint, @NonNull TextView tvProductUnitPrice,
      @NonNull TextView tvProductUnitPriceHint, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityHint) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivProductImage = ivProductImage;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSubtotal = tvProductSubtotal;
    this.tvProductSubtotalHint = tvProductSubtotalHint;
    this.tvProductUnitPrice = tvProductUnitPrice;
    this.tvProductUnitPriceHint = tvProductUnitPriceHint;
    this.tvQuantity = tvQuantity;
    this.tvQuantityHint = tvQuantityHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckoutCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in row_checkout_cart are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckoutCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters; attach stays false, so the optional addView
    // below is the only attach step.
    View root = inflater.inflate(R.layout.row_checkout_cart, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckoutCartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the exception can name the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, with tv_product_price
    // and tv_quantity both missing, the first three lookups pass and the fourth breaks with id set
    // to R.id.tv_product_price. tv_quantity is never checked, so fixing one missing view can
    // reveal the next on the following run.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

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

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_subtotal;
      TextView tvProductSubtotal = rootView.findViewById(id);
      if (tvProductSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_product_subtotal_hint;
      TextView tvProductSubtotalHint = rootView.findViewById(id);
      if (tvProductSubtotalHint == null) {
        break missingId;
      }

      id = R.id.tv_product_unit_price;
      TextView tvProductUnitPrice = rootView.findViewById(id);
      if (tvProductUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_unit_price_hint;
      TextView tvProductUnitPriceHint = rootView.findViewById(id);
      if (tvProductUnitPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_hint;
      TextView tvQuantityHint = rootView.findViewById(id);
      if (tvQuantityHint == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup has passed, so a root of another type
      // is reported only once all ten ids are present.
      return new RowCheckoutCartBinding((ConstraintLayout) rootView, ivDelete, ivProductImage,
          tvProductName, tvProductPrice, tvProductSubtotal, tvProductSubtotalHint,
          tvProductUnitPrice, tvProductUnitPriceHint, tvQuantity, tvQuantityHint);
    }
    // getResourceName turns the stored id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
