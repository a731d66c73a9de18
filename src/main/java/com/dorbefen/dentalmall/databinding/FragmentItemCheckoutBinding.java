/*
 * Binds the item-checkout layout R.layout.fragment_item_checkout. inflate creates the view tree
 * and passes its root to bind, which finds the twelve required children by id: the quantity field,
 * add and minus icons, product image, variant list and text labels. bind stores them through the
 * private constructor. Lookups stop at the first absent child, whose resource name goes into the
 * thrown exception, so callers get either a binding with every field non-null or no binding.
 * getRoot returns the same ConstraintLayout that bind was given.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class FragmentItemCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivProductImage;

  /**
   * Only the reference is held here; a RecyclerView shows nothing until an adapter and a
   * LayoutManager are attached to it.
   */
  @NonNull
  public final RecyclerView rvVariant;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductQuantity;

  @NonNull
  public final TextView tvQuantityHint;

  @NonNull
  public final TextView tvSelectedVariant;

  /**
   * Private, so every instance passes through bind's null checks first. bind supplies the
   * arguments in this order, which matches the field order.
   */
  private FragmentItemCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etQuantity, @NonNull Guideline guideline, @NonNull ImageView ivAdd,
      @NonNull ImageView ivMinus, @NonNull ImageView ivProductImage,
      @NonNull RecyclerView rvVariant, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductQuantity,
      @NonNull TextView tvQuantityHint, @NonNull TextView tvSelectedVariant) {
    this.rootView = rootView;
    this.etQuantity = etQuantity;
    this.guideline = guideline;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.ivProductImage = ivProductImage;
    this.rvVariant = rvVariant;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvProductPrice = tvProductPrice;
    this.tvProductQuantity = tvProductQuantity;
    this.tvQuantityHint = tvQuantityHint;
    this.tvSelectedVariant = tvSelectedVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated from the root element's layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true the root is added explicitly below,
    // which keeps the value passed to bind the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_item_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Walks the ids in a fixed order, et_quantity first and tv_selected_variant last, writing each
    // to id before searching so a break carries the missing view's id out of the block.
    missingId: {
      id = R.id.et_quantity;
      EditText etQuantity = rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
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

      id = R.id.rv_variant;
      // findViewById is generic and casts to the assigned type, so an element of another class
      // under rv_variant throws ClassCastException here instead of reaching the null check.
      RecyclerView rvVariant = rootView.findViewById(id);
      if (rvVariant == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_quantity;
      TextView tvProductQuantity = rootView.findViewById(id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_hint;
      TextView tvQuantityHint = rootView.findViewById(id);
      if (tvQuantityHint == null) {
        break missingId;
      }

      id = R.id.tv_selected_variant;
      TextView tvSelectedVariant = rootView.findViewById(id);
      if (tvSelectedVariant == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so the layout's top element must be a ConstraintLayout.
      return new FragmentItemCheckoutBinding((ConstraintLayout) rootView, etQuantity, guideline,
          ivAdd, ivMinus, ivProductImage, rvVariant, tvCancel, tvConfirm, tvProductPrice,
          tvProductQuantity, tvQuantityHint, tvSelectedVariant);
    }
    // Builds e.g. "Missing required view with ID: com.dorbefen.dentalmall:id/rv_variant". It
    // surfaces as a NullPointerException, not as an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
