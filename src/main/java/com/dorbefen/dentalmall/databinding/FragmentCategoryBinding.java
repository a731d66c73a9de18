/*
 * Holds typed references to the category screen's views: a swipe-to-refresh container, a nested
 * scroll view, a category RecyclerView, a filter icon, a label and a plain filter view, plus a
 * search toolbar. inflate creates the layout and hands the root to bind. bind looks up every child
 * by ID, turns the toolbar view into a ToolbarSearchBinding, and then calls the private
 * constructor. When a child is missing, binding fails with a NullPointerException that names its
 * resource. Callers attach refresh and click handlers and list content through these fields.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View filterView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding over the included search toolbar; its inner views are reached through it.
   */
  @NonNull
  public final ToolbarSearchBinding toolbar;

  @NonNull
  public final TextView tvFilter;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View filterView,
      @NonNull ImageView ivFilter, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvCategory, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarSearchBinding toolbar, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.ivFilter = ivFilter;
    this.nestedScrollView = nestedScrollView;
    this.rvCategory = rvCategory;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; adding it to the parent is
    // done separately when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // Lookups run in order from filterView to tv_filter. Because tv_filter is checked last, a
    // layout missing only that view still runs the nested toolbar binding before failing with
    // tv_filter in the message.
    missingId: {
      id = R.id.filterView;
      View filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and handed to the search toolbar's bind, which handles the toolbar's
      // own children.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSearchBinding binding_toolbar = ToolbarSearchBinding.bind(toolbar);

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast throws for any other root type.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, filterView, ivFilter,
          nestedScrollView, rvCategory, swipeRefresh, binding_toolbar, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
