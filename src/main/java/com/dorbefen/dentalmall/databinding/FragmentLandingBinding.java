/*
 * Binds the landing screen's views to typed fields in one pass. Both inflate overloads inflate
 * R.layout.fragment_landing and pass its root to bind. bind looks up each required id in a fixed
 * order and stops at the first id it cannot find, throwing with that id's resource name. The
 * toolbar include is bound through ToolbarLandingBinding.bind before the remaining text views are
 * checked. A built binding only holds references, and getRoot returns the ConstraintLayout that
 * was handed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;
import com.glide.slider.library.SliderLayout;

/**
 * Holds the views of R.layout.fragment_landing, the home screen. toolbar is an included layout, so
 * it is exposed as its own ToolbarLandingBinding.
 */
public final class FragmentLandingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFeaturedPartner;

  @NonNull
  public final ImageView ivNewProduct;

  @NonNull
  public final ImageView ivSale;

  @NonNull
  public final ImageView ivVccBanner;

  @NonNull
  public final SliderLayout mainSlider;

  @NonNull
  public final RecyclerView rvFeaturedPartners;

  @NonNull
  public final RecyclerView rvMostPopular;

  @NonNull
  public final RecyclerView rvNewProduct;

  @NonNull
  public final RecyclerView rvSale;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding rather than a View, so the toolbar's children are reached as toolbar fields
   * and the included view itself through toolbar.getRoot().
   */
  @NonNull
  public final ToolbarLandingBinding toolbar;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvViewMoreSale;

  @NonNull
  public final View viewSale;

  private FragmentLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFeaturedPartner, @NonNull ImageView ivNewProduct,
      @NonNull ImageView ivSale, @NonNull ImageView ivVccBanner, @NonNull SliderLayout mainSlider,
      @NonNull RecyclerView rvFeaturedPartners, @NonNull RecyclerView rvMostPopular,
      @NonNull RecyclerView rvNewProduct, @NonNull RecyclerView rvSale,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarLandingBinding toolbar,
      @NonNull TextView tvLoadMore, @NonNull TextView tvSale, @NonNull TextView tvViewMoreSale,
      @NonNull View viewSale) {
    this.rootView = rootView;
    this.ivFeaturedPartner = ivFeaturedPartner;
    this.ivNewProduct = ivNewProduct;
    this.ivSale = ivSale;
    this.ivVccBanner = ivVccBanner;
    this.mainSlider = mainSlider;
    this.rvFeaturedPartners = rvFeaturedPartners;
    this.rvMostPopular = rvMostPopular;
    this.rvNewProduct = rvNewProduct;
    this.rvSale = rvSale;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvLoadMore = tvLoadMore;
    this.tvSale = tvSale;
    this.tvViewMoreSale = tvViewMoreSale;
    this.viewSale = viewSale;
  }

  /**
   * Returns the view passed to bind, which is what a fragment hands back from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    // Inflation always uses attach false, because inflating with attach true returns the parent
    // rather than the layout root. Attaching here afterwards means bind still receives the
    // layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the whole subtree under rootView, but the final cast needs rootView itself to
   * be a ConstraintLayout. The order of lookups only decides which missing id is reported: with
   * both iv_sale and rv_sale absent, the message names iv_sale.
   */
  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // A labelled block. Each break skips the return and falls through to the throw, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.iv_featured_partner;
      ImageView ivFeaturedPartner = rootView.findViewById(id);
      if (ivFeaturedPartner == null) {
        break missingId;
      }

      id = R.id.iv_new_product;
      ImageView ivNewProduct = rootView.findViewById(id);
      if (ivNewProduct == null) {
        break missingId;
      }

      id = R.id.iv_sale;
      ImageView ivSale = rootView.findViewById(id);
      if (ivSale == null) {
        break missingId;
      }

      id = R.id.iv_vcc_banner;
      ImageView ivVccBanner = rootView.findViewById(id);
      if (ivVccBanner == null) {
        break missingId;
      }

      id = R.id.main_slider;
      SliderLayout mainSlider = rootView.findViewById(id);
      if (mainSlider == null) {
        break missingId;
      }

      id = R.id.rv_featured_partners;
      RecyclerView rvFeaturedPartners = rootView.findViewById(id);
      if (rvFeaturedPartners == null) {
        break missingId;
      }

      id = R.id.rv_most_popular;
      RecyclerView rvMostPopular = rootView.findViewById(id);
      if (rvMostPopular == null) {
        break missingId;
      }

      id = R.id.rv_new_product;
      RecyclerView rvNewProduct = rootView.findViewById(id);
      if (rvNewProduct == null) {
        break missingId;
      }

      id = R.id.rv_sale;
      RecyclerView rvSale = rootView.findViewById(id);
      if (rvSale == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // R.id.toolbar is an included layout: it is found as a plain View and its children are
      // bound by ToolbarLandingBinding, which can fail on its own before the views below are
      // checked.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLandingBinding binding_toolbar = ToolbarLandingBinding.bind(toolbar);

      id = R.id.tv_load_more;
      TextView tvLoadMore = rootView.findViewById(id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_view_more_sale;
      TextView tvViewMoreSale = rootView.findViewById(id);
      if (tvViewMoreSale == null) {
        break missingId;
      }

      id = R.id.view_sale;
      View viewSale = rootView.findViewById(id);
      if (viewSale == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentLandingBinding((ConstraintLayout) rootView, ivFeaturedPartner,
          ivNewProduct, ivSale, ivVccBanner, mainSlider, rvFeaturedPartners, rvMostPopular,
          rvNewProduct, rvSale, swipeRefresh, binding_toolbar, tvLoadMore, tvSale, tvViewMoreSale,
          viewSale);
    }
    // getResourceName gives the package-qualified name, as in
    // "com.dorbefen.dentalmall:id/rv_sale". It throws Resources.NotFoundException instead if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
