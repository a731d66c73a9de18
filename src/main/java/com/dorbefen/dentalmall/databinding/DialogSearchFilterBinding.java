/*
 * Holds typed references to the views of the search filter dialog layout: a search text field,
 * minimum and maximum price fields, an apply button, a close icon and two labels. inflate builds
 * the view tree from the layout and passes the root to bind. bind looks up the seven children in a
 * fixed order and builds the object only when all are present. The first missing one ends binding
 * with a NullPointerException carrying its resource name. Callers read the entered text straight
 * from the public EditText fields.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class DialogSearchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  /**
   * The min and max price inputs are separate fields; this class leaves reading and checking their
   * text to callers.
   */
  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPriceHint;

  @NonNull
  public final TextView tvSearchInResult;

  private DialogSearchFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull EditText etMaxPrice, @NonNull EditText etMinPrice, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull TextView tvPriceHint,
      @NonNull TextView tvSearchInResult) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.tvPriceHint = tvPriceHint;
    this.tvSearchInResult = tvSearchInResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true, the
    // same root is then added to the parent by addView.
    View root = inflater.inflate(R.layout.dialog_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchFilterBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order listed, and the first null wins. If both et_min_price and et_search
    // were missing, the message would name et_min_price, because id holds it when the block
    // breaks.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.et_max_price;
      EditText etMaxPrice = rootView.findViewById(id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.et_min_price;
      EditText etMinPrice = rootView.findViewById(id);
      if (etMinPrice == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_price_hint;
      TextView tvPriceHint = rootView.findViewById(id);
      if (tvPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_search_in_result;
      TextView tvSearchInResult = rootView.findViewById(id);
      if (tvSearchInResult == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast fails.
      return new DialogSearchFilterBinding((ConstraintLayout) rootView, btnApply, etMaxPrice,
          etMinPrice, etSearch, ivClose, tvPriceHint, tvSearchInResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
