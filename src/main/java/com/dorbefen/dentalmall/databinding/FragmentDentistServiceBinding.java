/*
 * Binds the dentist service layout to final fields: image views, text views, a WebView, a
 * NestedScrollView, two ConstraintLayouts and a nested ToolbarUserBinding. inflate builds the view
 * tree and passes its root to bind. bind checks each required id in order and builds the instance
 * through the private constructor, or throws naming the first id it cannot find. csItemDetail is
 * the one field not found by lookup: it is the root view itself, so it and rootView always refer
 * to the same object.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class FragmentDentistServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csItem;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than by id
   * lookup, so this field can never cause a missing-id failure.
   */
  @NonNull
  public final ConstraintLayout csItemDetail;

  @NonNull
  public final ImageView ivNoStockCart;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Uses ToolbarUserBinding rather than the ToolbarItemBinding of the checkout screens, so the
   * toolbar's fields here differ from theirs.
   */
  @NonNull
  public final ToolbarUserBinding toolbar;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvDescHint;

  @NonNull
  public final TextView tvNoStock;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductOriginalPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final WebView wvProductDesc;

  private FragmentDentistServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csItem, @NonNull ConstraintLayout csItemDetail,
      @NonNull ImageView ivNoStockCart, @NonNull ImageView ivProductImage,
      @NonNull NestedScrollView scrollView, @NonNull ToolbarUserBinding toolbar,
      @NonNull TextView tvBuyNow, @NonNull TextView tvDescHint, @NonNull TextView tvNoStock,
      @NonNull TextView tvProductName, @NonNull TextView tvProductOriginalPrice,
      @NonNull TextView tvProductPrice, @NonNull WebView wvProductDesc) {
    this.rootView = rootView;
    this.csItem = csItem;
    this.csItemDetail = csItemDetail;
    this.ivNoStockCart = ivNoStockCart;
    this.ivProductImage = ivProductImage;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvBuyNow = tvBuyNow;
    this.tvDescHint = tvDescHint;
    this.tvNoStock = tvNoStock;
    this.tvProductName = tvProductName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.wvProductDesc = wvProductDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDentistServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDentistServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so that the returned view is the layout root, which bind needs;
    // adding the root to parent happens afterward and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dentist_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDentistServiceBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cs_item;
      ConstraintLayout csItem = rootView.findViewById(id);
      if (csItem == null) {
        break missingId;
      }

      // No lookup and no null check happen here, because the root is reused. The cast throws
      // ClassCastException at once if the root is not a ConstraintLayout, before any later lookup
      // runs.
      ConstraintLayout csItemDetail = (ConstraintLayout) rootView;

      id = R.id.iv_no_stock_cart;
      ImageView ivNoStockCart = rootView.findViewById(id);
      if (ivNoStockCart == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      // This id is camel-case (scrollView), unlike the snake_case ids around it, so the layout
      // must declare it with exactly this spelling.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after the toolbar's presence is confirmed; anything ToolbarUserBinding.bind
      // throws propagates out of this method unchanged.
      ToolbarUserBinding binding_toolbar = ToolbarUserBinding.bind(toolbar);

      id = R.id.tv_buy_now;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_desc_hint;
      TextView tvDescHint = rootView.findViewById(id);
      if (tvDescHint == null) {
        break missingId;
      }

      id = R.id.tv_no_stock;
      TextView tvNoStock = rootView.findViewById(id);
      if (tvNoStock == null) {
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

      id = R.id.wv_product_desc;
      WebView wvProductDesc = rootView.findViewById(id);
      if (wvProductDesc == null) {
        break missingId;
      }

      // The root is cast a second time, here for the rootView field; this cast cannot fail,
      // because the same cast already succeeded for csItemDetail.
      return new FragmentDentistServiceBinding((ConstraintLayout) rootView, csItem, csItemDetail,
          ivNoStockCart, ivProductImage, scrollView, binding_toolbar, tvBuyNow, tvDescHint,
          tvNoStock, tvProductName, tvProductOriginalPrice, tvProductPrice, wvProductDesc);
    }
    // Reached only through a break, with id naming the last lookup attempted. For example, a
    // layout without tv_buy_now yields a message ending in com.dorbefen.dentalmall:id/tv_buy_now,
    // after the lookups from cs_item through toolbar have all passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
