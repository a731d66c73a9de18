/*
 * Ties the views of the fragment_sale layout to typed fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds five required views in a fixed order, wraps the
 * toolbar view in a ToolbarItemBinding and builds the object. The first view not found raises a
 * NullPointerException naming its id.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;
import com.glide.slider.library.SliderLayout;

public final class FragmentSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SliderLayout mainSlider;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvSale;

  /**
   * Holds the nested binding of the view with id toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarItemBinding toolbar;

  @NonNull
  public final TextView tvSale;

  /**
   * Private, so only bind creates instances, and bind passes only views it has already checked for
   * null.
   */
  private FragmentSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SliderLayout mainSlider, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvSale, @NonNull ToolbarItemBinding toolbar, @NonNull TextView tvSale) {
    this.rootView = rootView;
    this.mainSlider = mainSlider;
    this.nestedScrollView = nestedScrollView;
    this.rvSale = rvSale;
    this.toolbar = toolbar;
    this.tvSale = tvSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, which bind needs, while the parent still
    // supplies layout parameters. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so after a break id names the missing view.
    // Example: with rv_sale absent, id becomes R.id.rv_sale, and toolbar and tv_sale are never
    // searched.
    missingId: {
      id = R.id.main_slider;
      SliderLayout mainSlider = rootView.findViewById(id);
      if (mainSlider == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_sale;
      RecyclerView rvSale = rootView.findViewById(id);
      if (rvSale == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // An exception thrown inside ToolbarItemBinding.bind leaves this method directly, not
      // through the missing-id report.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarItemBinding binding_toolbar = ToolbarItemBinding.bind(toolbar);

      id = R.id.tv_sale;
      TextView tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view passed in is a ConstraintLayout.
      return new FragmentSaleBinding((ConstraintLayout) rootView, mainSlider, nestedScrollView,
          rvSale, binding_toolbar, tvSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
