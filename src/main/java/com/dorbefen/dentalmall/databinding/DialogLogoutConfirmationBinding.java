/*
 * Holds typed references to the views of the logout confirmation dialog layout. The static inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by ID
 * and hands them all to the private constructor. If a child is missing, binding stops with a
 * NullPointerException that names the resource. Callers use the button and text fields directly
 * and show getRoot in a dialog.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class DialogLogoutConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogoutCancel;

  @NonNull
  public final TextView btnLogoutConfirm;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvLogoutDesc;

  @NonNull
  public final TextView tvLogoutTitle;

  private DialogLogoutConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLogoutCancel, @NonNull TextView btnLogoutConfirm,
      @NonNull Guideline guideline, @NonNull TextView tvLogoutDesc,
      @NonNull TextView tvLogoutTitle) {
    this.rootView = rootView;
    this.btnLogoutCancel = btnLogoutCancel;
    this.btnLogoutConfirm = btnLogoutConfirm;
    this.guideline = guideline;
    this.tvLogoutDesc = tvLogoutDesc;
    this.tvLogoutTitle = tvLogoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent exists, so the parent only supplies
    // layout params and inflate returns the layout root itself rather than the parent; attaching
    // is done as a separate step below.
    View root = inflater.inflate(R.layout.dialog_logout_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutConfirmationBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. For
    // example, if btnLogoutConfirm is absent, id is R.id.btnLogoutConfirm, and the cancel button
    // already found is discarded.
    missingId: {
      id = R.id.btnLogoutCancel;
      TextView btnLogoutCancel = rootView.findViewById(id);
      if (btnLogoutCancel == null) {
        break missingId;
      }

      id = R.id.btnLogoutConfirm;
      TextView btnLogoutConfirm = rootView.findViewById(id);
      if (btnLogoutConfirm == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_logout_desc;
      TextView tvLogoutDesc = rootView.findViewById(id);
      if (tvLogoutDesc == null) {
        break missingId;
      }

      id = R.id.tv_logout_title;
      TextView tvLogoutTitle = rootView.findViewById(id);
      if (tvLogoutTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogLogoutConfirmationBinding((ConstraintLayout) rootView, btnLogoutCancel,
          btnLogoutConfirm, guideline, tvLogoutDesc, tvLogoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
