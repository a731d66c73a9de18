/*
 * Inflates the fragment_support_help layout and binds its ConstraintLayout root, one ImageView and
 * an included toolbar, which is wrapped in its own ToolbarItemBinding. inflate delegates to bind,
 * which looks up the two children in order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class FragmentSupportHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivComingSoon;

  /**
   * The toolbar is held as a nested binding rather than a View, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarItemBinding toolbar;

  private FragmentSupportHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivComingSoon, @NonNull ToolbarItemBinding toolbar) {
    this.rootView = rootView;
    this.ivComingSoon = ivComingSoon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_coming_soon;
      ImageView ivComingSoon = rootView.findViewById(id);
      if (ivComingSoon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and gets its type only through
      // ToolbarItemBinding.bind on the next line, whose result is what the field stores.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarItemBinding binding_toolbar = ToolbarItemBinding.bind(toolbar);

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentSupportHelpBinding((ConstraintLayout) rootView, ivComingSoon,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
