/*
 * Binds the RadioButton and two TextViews of the row_delivery_options layout to typed fields.
 * inflate delegates to bind, which checks rb_delivery_option, tv_description and tv_price in that
 * order and throws a NullPointerException naming the first one missing.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class RowDeliveryOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RadioButton, so the checked state can be read and set through this field without a
   * cast.
   */
  @NonNull
  public final RadioButton rbDeliveryOption;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  private RowDeliveryOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbDeliveryOption, @NonNull TextView tvDescription,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rbDeliveryOption = rbDeliveryOption;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_delivery_options, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDeliveryOptionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the exception can name the missing view.
    int id;
    // For example, if only tv_price is absent, the first two lookups succeed and the exception
    // message ends in ":id/tv_price".
    missingId: {
      id = R.id.rb_delivery_option;
      RadioButton rbDeliveryOption = rootView.findViewById(id);
      if (rbDeliveryOption == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException after all
      // three ids are found.
      return new RowDeliveryOptionsBinding((ConstraintLayout) rootView, rbDeliveryOption,
          tvDescription, tvPrice);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
