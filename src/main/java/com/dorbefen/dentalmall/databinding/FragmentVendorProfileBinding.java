/*
 * Ties the views of the fragment_vendor_profile layout to typed fields so callers need no
 * findViewById calls of their own. Both inflate overloads end in bind. bind looks up eleven
 * required ids under the root in a fixed order and either returns a fully filled binding or throws
 * a NullPointerException naming the first id it could not find. The toolbar view is wrapped in a
 * ToolbarItemBinding, so this class holds a nested binding there instead of a raw view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentVendorProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoProduct;

  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final NestedScrollView swipeRefresh;

  /**
   * Holds a nested binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarItemBinding toolbar;

  @NonNull
  public final TextView tvNoProduct;

  @NonNull
  public final TextView tvProducts;

  @NonNull
  public final TextView tvVendorContactInfo;

  @NonNull
  public final TextView tvVendorContactInfoHint;

  @NonNull
  public final TextView tvVendorName;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewSale;

  private FragmentVendorProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoProduct, @NonNull CircleImageView ivProfileImage,
      @NonNull RecyclerView rvProducts, @NonNull NestedScrollView swipeRefresh,
      @NonNull ToolbarItemBinding toolbar, @NonNull TextView tvNoProduct,
      @NonNull TextView tvProducts, @NonNull TextView tvVendorContactInfo,
      @NonNull TextView tvVendorContactInfoHint, @NonNull TextView tvVendorName,
      @NonNull View viewSale) {
    this.rootView = rootView;
    this.ivNoProduct = ivNoProduct;
    this.ivProfileImage = ivProfileImage;
    this.rvProducts = rvProducts;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvNoProduct = tvNoProduct;
    this.tvProducts = tvProducts;
    this.tvVendorContactInfo = tvVendorContactInfo;
    this.tvVendorContactInfoHint = tvVendorContactInfoHint;
    this.tvVendorName = tvVendorName;
    this.viewSale = viewSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVendorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVendorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from the
    // parent, while the attach step is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_vendor_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVendorProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the exception can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and control reaches the
    // return only when every id is found. For example, if tv_products is absent, the six lookups
    // before it succeed and id holds R.id.tv_products at the break. The later ids are never
    // checked, so only that first missing view is named.
    missingId: {
      id = R.id.iv_no_product;
      ImageView ivNoProduct = rootView.findViewById(id);
      if (ivNoProduct == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      CircleImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      NestedScrollView swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This is built right after the toolbar view is found and before the later ids are checked,
      // so any exception from ToolbarItemBinding.bind surfaces ahead of those lookups.
      ToolbarItemBinding binding_toolbar = ToolbarItemBinding.bind(toolbar);

      id = R.id.tv_no_product;
      TextView tvNoProduct = rootView.findViewById(id);
      if (tvNoProduct == null) {
        break missingId;
      }

      id = R.id.tv_products;
      TextView tvProducts = rootView.findViewById(id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tv_vendor_contact_info;
      TextView tvVendorContactInfo = rootView.findViewById(id);
      if (tvVendorContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_vendor_contact_info_hint;
      TextView tvVendorContactInfoHint = rootView.findViewById(id);
      if (tvVendorContactInfoHint == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = rootView.findViewById(id);
      if (tvVendorName == null) {
        break missingId;
      }

      id = R.id.viewSale;
      View viewSale = rootView.findViewById(id);
      if (viewSale == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups pass; a root of another type
      // would fail here with a ClassCastException.
      return new FragmentVendorProfileBinding((ConstraintLayout) rootView, ivNoProduct,
          ivProfileImage, rvProducts, swipeRefresh, binding_toolbar, tvNoProduct, tvProducts,
          tvVendorContactInfo, tvVendorContactInfoHint, tvVendorName, viewSale);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tv_products".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
