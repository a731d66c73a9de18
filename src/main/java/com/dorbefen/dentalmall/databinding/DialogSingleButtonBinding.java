/*
 * Holds typed references to the title, description and OK button of a one-button dialog layout.
 * inflate creates the view tree and passes the root to bind. bind checks for all three children by
 * ID before calling the private constructor. If any is absent, the exception message names the
 * missing resource. Callers fill in the texts and attach a click handler to okBtn.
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

public final class DialogSingleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button is typed as a TextView, so callers get TextView methods on it.
   */
  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView tvTitle;

  private DialogSingleButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView okBtn,
      @NonNull TextView tvDialogDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.tvDialogDescription = tvDialogDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only gives layout params here; attaching happens through addView below
    // so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.dialog_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleButtonBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // Checked in the order okBtn, tv_dialog_description, tv_title; when more than one is missing,
    // only the first in that order is reported.
    missingId: {
      id = R.id.okBtn;
      TextView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_description;
      TextView tvDialogDescription = rootView.findViewById(id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new DialogSingleButtonBinding((ConstraintLayout) rootView, okBtn, tvDialogDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
