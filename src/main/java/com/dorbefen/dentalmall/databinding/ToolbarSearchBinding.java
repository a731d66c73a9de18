/*
 * Wraps the toolbar_search layout, exposing its Toolbar root plus back and cart icons, a
 * SearchView, a badge and two text views as typed fields. inflate creates the view tree and hands
 * it to bind, which looks up six child views by id in a fixed order and fails on the first one not
 * found. The resulting instance holds these references and the root, and adds no behaviour of its
 * own.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchResult;

  private ToolbarSearchBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCart, @NonNull SearchView svSearch, @NonNull Toolbar toolbar,
      @NonNull TextView tvBadge, @NonNull TextView tvSearch, @NonNull TextView tvSearchResult) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.svSearch = svSearch;
    // Holds the same Toolbar as rootView.
    this.toolbar = toolbar;
    this.tvBadge = tvBadge;
    this.tvSearch = tvSearch;
    this.tvSearchResult = tvSearchResult;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout params. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before every lookup, so after a break it still names the view that was missing.
    // For example, a layout lacking tv_badge throws with that id's resource name after iv_back,
    // iv_cart and sv_search were all found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.sv_search;
      // The lookup expects android.widget.SearchView. A layout that uses a different SearchView
      // class fails here with ClassCastException.
      SearchView svSearch = rootView.findViewById(id);
      if (svSearch == null) {
        break missingId;
      }

      // The root view itself is the toolbar and must be a Toolbar, or this cast throws
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_badge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_result;
      TextView tvSearchResult = rootView.findViewById(id);
      if (tvSearchResult == null) {
        break missingId;
      }

      return new ToolbarSearchBinding((Toolbar) rootView, ivBack, ivCart, svSearch, toolbar,
          tvBadge, tvSearch, tvSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
