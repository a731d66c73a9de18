/*
 * Binds the item-detail layout. inflate loads R.layout.fragment_item_detail and passes its root to
 * bind, which resolves each required child by id, wraps the toolbar view in a nested
 * ToolbarItemBinding, and hands everything to the private constructor. csItemDetail is not looked
 * up like the other views; bind gives it the root itself, so it and getRoot refer to the same
 * ConstraintLayout. A missing child ends binding with a NullPointerException naming the id last
 * tried, so a returned binding has all twenty-six public fields assigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class FragmentItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * csItem is found by id under the root, while csItemDetail is the root view itself.
   */
  @NonNull
  public final ConstraintLayout csItem;

  @NonNull
  public final ConstraintLayout csItemDetail;

  @NonNull
  public final ImageView ivNoStockCart;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final RecyclerView rvPriceTier;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final RecyclerView rvThumbnail;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Held as a nested binding rather than a View. bind builds it with ToolbarItemBinding.bind from
   * the view found under R.id.toolbar, so the toolbar's own children are reached through this
   * field.
   */
  @NonNull
  public final ToolbarItemBinding toolbar;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvNoSimilarProduct;

  @NonNull
  public final TextView tvNoStock;

  @NonNull
  public final TextView tvProductDescHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductOriginalPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductShortDescHint;

  @NonNull
  public final TextView tvProductSupplied;

  @NonNull
  public final TextView tvProductSuppliedHint;

  @NonNull
  public final TextView tvSimilarProduct;

  /**
   * Typed as plain View, so any element class under these ids satisfies bind; only their presence
   * is checked.
   */
  @NonNull
  public final View viewDesc;

  @NonNull
  public final View viewLast;

  @NonNull
  public final View viewRecommended;

  @NonNull
  public final View viewTop;

  /**
   * The binding only holds these WebViews and loads no content into them.
   */
  @NonNull
  public final WebView wvProductDesc;

  @NonNull
  public final WebView wvProductShortDesc;

  /**
   * Private, so every instance comes through bind. The toolbar argument is the nested binding, not
   * the raw toolbar view, and csItemDetail and rootView receive the same object.
   */
  private FragmentItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csItem, @NonNull ConstraintLayout csItemDetail,
      @NonNull ImageView ivNoStockCart, @NonNull ImageView ivProductImage,
      @NonNull RecyclerView rvPriceTier, @NonNull RecyclerView rvRecommended,
      @NonNull RecyclerView rvThumbnail, @NonNull NestedScrollView scrollView,
      @NonNull ToolbarItemBinding toolbar, @NonNull TextView tvBuyNow,
      @NonNull TextView tvNoSimilarProduct, @NonNull TextView tvNoStock,
      @NonNull TextView tvProductDescHint, @NonNull TextView tvProductName,
      @NonNull TextView tvProductOriginalPrice, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductShortDescHint, @NonNull TextView tvProductSupplied,
      @NonNull TextView tvProductSuppliedHint, @NonNull TextView tvSimilarProduct,
      @NonNull View viewDesc, @NonNull View viewLast, @NonNull View viewRecommended,
      @NonNull View viewTop, @NonNull WebView wvProductDesc, @NonNull WebView wvProductShortDesc) {
    this.rootView = rootView;
    this.csItem = csItem;
    this.csItemDetail = csItemDetail;
    this.ivNoStockCart = ivNoStockCart;
    this.ivProductImage = ivProductImage;
    this.rvPriceTier = rvPriceTier;
    this.rvRecommended = rvRecommended;
    this.rvThumbnail = rvThumbnail;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvBuyNow = tvBuyNow;
    this.tvNoSimilarProduct = tvNoSimilarProduct;
    this.tvNoStock = tvNoStock;
    this.tvProductDescHint = tvProductDescHint;
    this.tvProductName = tvProductName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductShortDescHint = tvProductShortDescHint;
    this.tvProductSupplied = tvProductSupplied;
    this.tvProductSuppliedHint = tvProductSuppliedHint;
    this.tvSimilarProduct = tvSimilarProduct;
    this.viewDesc = viewDesc;
    this.viewLast = viewLast;
    this.viewRecommended = viewRecommended;
    this.viewTop = viewTop;
    this.wvProductDesc = wvProductDesc;
    this.wvProductShortDesc = wvProductShortDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is manual below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is set before every lookup so that a break leaves it naming the absent
    // view. Lookups run in the listed order, so when several are absent only the first is
    // reported.
    missingId: {
      id = R.id.cs_item;
      ConstraintLayout csItem = rootView.findViewById(id);
      if (csItem == null) {
        break missingId;
      }

      // No lookup and no id update, so this step can never break out of the block. The cast throws
      // ClassCastException before any later lookup if the root is not a ConstraintLayout.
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

      id = R.id.rv_price_tier;
      RecyclerView rvPriceTier = rootView.findViewById(id);
      if (rvPriceTier == null) {
        break missingId;
      }

      id = R.id.rv_recommended;
      RecyclerView rvRecommended = rootView.findViewById(id);
      if (rvRecommended == null) {
        break missingId;
      }

      id = R.id.rv_thumbnail;
      RecyclerView rvThumbnail = rootView.findViewById(id);
      if (rvThumbnail == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // This id, like viewDesc, viewLast, viewRecommended and viewTop, is camelCase in R.id while
      // the others use underscores. Renaming it in the layout changes the constant this line
      // needs.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because its children are bound separately on the next step.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding of the toolbar's children is delegated here. Any exception this call throws leaves
      // bind directly and never reaches the missing-view message built after the block.
      ToolbarItemBinding binding_toolbar = ToolbarItemBinding.bind(toolbar);

      id = R.id.tv_buy_now;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_no_similar_product;
      TextView tvNoSimilarProduct = rootView.findViewById(id);
      if (tvNoSimilarProduct == null) {
        break missingId;
      }

      id = R.id.tv_no_stock;
      TextView tvNoStock = rootView.findViewById(id);
      if (tvNoStock == null) {
        break missingId;
      }

      id = R.id.tv_product_desc_hint;
      TextView tvProductDescHint = rootView.findViewById(id);
      if (tvProductDescHint == null) {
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

      id = R.id.tv_product_short_desc_hint;
      TextView tvProductShortDescHint = rootView.findViewById(id);
      if (tvProductShortDescHint == null) {
        break missingId;
      }

      id = R.id.tv_product_supplied;
      TextView tvProductSupplied = rootView.findViewById(id);
      if (tvProductSupplied == null) {
        break missingId;
      }

      id = R.id.tv_product_supplied_hint;
      TextView tvProductSuppliedHint = rootView.findViewById(id);
      if (tvProductSuppliedHint == null) {
        break missingId;
      }

      id = R.id.tv_similar_product;
      TextView tvSimilarProduct = rootView.findViewById(id);
      if (tvSimilarProduct == null) {
        break missingId;
      }

      id = R.id.viewDesc;
      View viewDesc = rootView.findViewById(id);
      if (viewDesc == null) {
        break missingId;
      }

      id = R.id.viewLast;
      View viewLast = rootView.findViewById(id);
      if (viewLast == null) {
        break missingId;
      }

      id = R.id.viewRecommended;
      View viewRecommended = rootView.findViewById(id);
      if (viewRecommended == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.wv_product_desc;
      // findViewById casts to WebView at assignment, so an element of another class under this id
      // throws ClassCastException rather than taking the missing-view break.
      WebView wvProductDesc = rootView.findViewById(id);
      if (wvProductDesc == null) {
        break missingId;
      }

      id = R.id.wv_product_short_desc;
      WebView wvProductShortDesc = rootView.findViewById(id);
      if (wvProductShortDesc == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; csItemDetail already holds the same
      // object.
      return new FragmentItemDetailBinding((ConstraintLayout) rootView, csItem, csItemDetail,
          ivNoStockCart, ivProductImage, rvPriceTier, rvRecommended, rvThumbnail, scrollView,
          binding_toolbar, tvBuyNow, tvNoSimilarProduct, tvNoStock, tvProductDescHint,
          tvProductName, tvProductOriginalPrice, tvProductPrice, tvProductShortDescHint,
          tvProductSupplied, tvProductSuppliedHint, tvSimilarProduct, viewDesc, viewLast,
          viewRecommended, viewTop, wvProductDesc, wvProductShortDesc);
    }
    // Reached only via break. For example, a layout without wv_product_short_desc gives "Missing
    // required view with ID: com.dorbefen.dentalmall:id/wv_product_short_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
