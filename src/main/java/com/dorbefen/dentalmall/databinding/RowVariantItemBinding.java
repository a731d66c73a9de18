/*
 * Binds a variant item row: row_variant_item is inflated under an optional parent, and bind
 * requires one text view, tv_variant, under a ConstraintLayout root. The binding holds the root
 * and that text view. bind throws NullPointerException naming tv_variant if it is absent.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class RowVariantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVariant;

  private RowVariantItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvVariant) {
    this.rootView = rootView;
    this.tvVariant = tvVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root that bind expects. Attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.row_variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVariantItemBinding bind(@NonNull View rootView) {
    // Remembers which required view was missing for the exception below.
    int id;
    missingId: {
      id = R.id.tv_variant;
      TextView tvVariant = rootView.findViewById(id);
      if (tvVariant == null) {
        break missingId;
      }

      return new RowVariantItemBinding((ConstraintLayout) rootView, tvVariant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
