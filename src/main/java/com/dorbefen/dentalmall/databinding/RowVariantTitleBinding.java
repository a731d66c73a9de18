/*
 * Binds a variant title row whose layout, row_variant_title, holds a name text view and a nested
 * RecyclerView for the variations. bind looks up the RecyclerView first, then the text view, and
 * builds the binding only when both are found under a ConstraintLayout root.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class RowVariantTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found inside this row's own tree. The binding only exposes it and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvVariations;

  @NonNull
  public final TextView tvVariantName;

  private RowVariantTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVariations, @NonNull TextView tvVariantName) {
    this.rootView = rootView;
    this.rvVariations = rvVariations;
    this.tvVariantName = tvVariantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVariantTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVariantTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_variant_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVariantTitleBinding bind(@NonNull View rootView) {
    // Remembers which required view was missing for the exception below.
    int id;
    // Order decides the error: with both views missing, the message names rv_variations because
    // its lookup comes first.
    missingId: {
      id = R.id.rv_variations;
      RecyclerView rvVariations = rootView.findViewById(id);
      if (rvVariations == null) {
        break missingId;
      }

      id = R.id.tv_variant_name;
      TextView tvVariantName = rootView.findViewById(id);
      if (tvVariantName == null) {
        break missingId;
      }

      return new RowVariantTitleBinding((ConstraintLayout) rootView, rvVariations, tvVariantName);
    }
    // id still holds the last id assigned before the break, which is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
