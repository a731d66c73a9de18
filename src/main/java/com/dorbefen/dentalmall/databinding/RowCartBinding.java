/*
 * Binds the image views and text views of one row_cart row to typed fields. inflate always
 * inflates unattached, optionally adds the root to the parent, then hands it to bind. bind first
 * casts the root to ConstraintLayout and stores it as clCart as well as rootView. It then looks up
 * fifteen child ids in order and throws a NullPointerException naming the first one not found.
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

public final class RowCartBinding implements ViewBinding {
  /**
   * This is the same object as clCart; both fields point at the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not found by id: bind assigns the root view itself here, so changes made through
   * clCart and through getRoot() affect the same layout.
   */
  @NonNull
  public final ConstraintLayout clCart;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView tvProductEdit;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductStock;

  @NonNull
  public final TextView tvProductStockNotAvailable;

  @NonNull
  public final TextView tvProductSubtotal;

  @NonNull
  public final TextView tvProductSubtotalHint;

  @NonNull
  public final TextView tvProductUnitPrice;

  @NonNull
  public final TextView tvProductUnitPriceHint;

  @NonNull
  public final TextView tvProductVariants;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityHint;

  private RowCartBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCart,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDelete, @NonNull ImageView ivMinus,
      @NonNull ImageView ivProductImage, @NonNull TextView tvProductEdit,
      @NonNull TextView tvProductName, @NonNull TextView tvProductStock,
      @NonNull TextView tvProductStockNotAvailable, @NonNull TextView tvProductSubtotal,
      @NonNull TextView tvProductSubtotalHint, @NonNull TextView tvProductUnitPrice,
      @NonNull TextView tvProductUnitPriceHint, @NonNull TextView tvProductVariants,
      @NonNull TextView tvQuantity, @NonNull TextView tvQuantityHint) {
    this.rootView = rootView;
    this.clCart = clCart;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivMinus = ivMinus;
    this.ivProductImage = ivProductImage;
    this.tvProductEdit = tvProductEdit;
    this.tvProductName = tvProductName;
    this.tvProductStock = tvProductStock;
    this.tvProductStockNotAvailable = tvProductStockNotAvailable;
    this.tvProductSubtotal = tvProductSubtotal;
    this.tvProductSubtotalHint = tvProductSubtotalHint;
    this.tvProductUnitPrice = tvProductUnitPrice;
    this.tvProductUnitPriceHint = tvProductUnitPriceHint;
    this.tvProductVariants = tvProductVariants;
    this.tvQuantity = tvQuantity;
    this.tvQuantityHint = tvQuantityHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes in row_cart are dropped; the
    // three-argument overload with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout parameters; attaching
    // is left to the explicit step below.
    View root = inflater.inflate(R.layout.row_cart, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCartBinding bind(@NonNull View rootView) {
    // The root layout itself is the cart container.
    ConstraintLayout clCart = (ConstraintLayout) rootView;

    // id holds the last looked-up view id, so the exception can name the missing view.
    int id;
    // The cast above happens before any id check, so a root that is not a ConstraintLayout fails
    // with a ClassCastException before a missing child can be reported. Within this block each
    // absent id breaks to the throw. For example, if only tv_product_stock_not_available is
    // missing, the seven lookups before it succeed, the exception names that id, and the seven
    // lookups after it are skipped.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tv_product_edit;
      TextView tvProductEdit = rootView.findViewById(id);
      if (tvProductEdit == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_stock;
      TextView tvProductStock = rootView.findViewById(id);
      if (tvProductStock == null) {
        break missingId;
      }

      id = R.id.tv_product_stock_not_available;
      TextView tvProductStockNotAvailable = rootView.findViewById(id);
      if (tvProductStockNotAvailable == null) {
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

      id = R.id.tv_product_variants;
      TextView tvProductVariants = rootView.findViewById(id);
      if (tvProductVariants == null) {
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

      // rootView is cast again here and passed alongside clCart, so the binding receives the same
      // object in two fields.
      return new RowCartBinding((ConstraintLayout) rootView, clCart, ivAdd, ivDelete, ivMinus,
          ivProductImage, tvProductEdit, tvProductName, tvProductStock, tvProductStockNotAvailable,
          tvProductSubtotal, tvProductSubtotalHint, tvProductUnitPrice, tvProductUnitPriceHint,
          tvProductVariants, tvQuantity, tvQuantityHint);
    }
    // The message uses the full resource name, for example "Missing required view with ID:
    // <package>:id/tv_quantity_hint" when that is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
