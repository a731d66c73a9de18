/*
 * Gives direct, final references to the checkout result screen's four widgets and to a nested
 * ToolbarItemBinding. inflate produces the layout root, bind looks up each id in turn, and the
 * private constructor stores the results. A failed lookup ends the search early and throws, naming
 * that id's resource.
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
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class FragmentCheckoutResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPaymentStatus;

  @NonNull
  public final ToolbarItemBinding toolbar;

  @NonNull
  public final TextView tvPaymentDesc;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvReturnHome;

  private FragmentCheckoutResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPaymentStatus, @NonNull ToolbarItemBinding toolbar,
      @NonNull TextView tvPaymentDesc, @NonNull TextView tvPaymentTitle,
      @NonNull TextView tvReturnHome) {
    this.rootView = rootView;
    this.ivPaymentStatus = ivPaymentStatus;
    this.toolbar = toolbar;
    this.tvPaymentDesc = tvPaymentDesc;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvReturnHome = tvReturnHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so bind receives the
    // layout's own root; the explicit addView that follows therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutResultBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_payment_status;
      ImageView ivPaymentStatus = rootView.findViewById(id);
      if (ivPaymentStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check, so ToolbarItemBinding.bind never receives null; any
      // failure inside it propagates without this method's message.
      ToolbarItemBinding binding_toolbar = ToolbarItemBinding.bind(toolbar);

      id = R.id.tv_payment_desc;
      TextView tvPaymentDesc = rootView.findViewById(id);
      if (tvPaymentDesc == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = rootView.findViewById(id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_home;
      TextView tvReturnHome = rootView.findViewById(id);
      if (tvReturnHome == null) {
        break missingId;
      }

      // The cast is deferred until all five lookups and the toolbar bind succeed, so a root that
      // is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentCheckoutResultBinding((ConstraintLayout) rootView, ivPaymentStatus,
          binding_toolbar, tvPaymentDesc, tvPaymentTitle, tvReturnHome);
    }
    // Example: if tv_payment_title is absent, id still holds R.id.tv_payment_title, and the
    // message ends in its full name, com.dorbefen.dentalmall:id/tv_payment_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
