/*
 * Inflates the fragment_sign_up_patient layout and keeps typed, final references to its ScrollView
 * root and to thirteen child views found by id. Both inflate overloads end in bind. bind runs the
 * lookups in a fixed order and calls the private constructor only when every lookup has succeeded.
 * Otherwise it throws a NullPointerException that names the first id it could not find. Callers
 * read the public fields after binding and use getRoot as the view to show.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

public final class FragmentSignUpPatientBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose return type is narrowed to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnProceed;

  @NonNull
  public final CheckBox cbTnc;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPassword;

  /**
   * The three guidelines are required like every other field, so a layout without one of these ids
   * fails in bind just as a missing input field would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvTnc;

  private FragmentSignUpPatientBinding(@NonNull ScrollView rootView, @NonNull ImageView btnProceed,
      @NonNull CheckBox cbTnc, @NonNull EditText etConfirmPassword, @NonNull EditText etEmail,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etPassword,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView ivTop, @NonNull TextView tvPasswordHint, @NonNull TextView tvTnc) {
    // Only bind calls this private constructor, so each field is set once here and every field is
    // non-null on any instance that exists.
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cbTnc = cbTnc;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivTop = ivTop;
    this.tvPasswordHint = tvPasswordHint;
    this.tvTnc = tvTnc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, and attaching happens
    // separately below. A true attachToParent with a null parent therefore fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_up_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPatientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the lines
    // that build the error, with id still holding the value of the lookup that failed.
    missingId: {
      id = R.id.btn_proceed;
      // findViewById searches rootView and all its descendants, so a view nested at any depth is
      // found. Its generic result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException instead of being reported missing.
      ImageView btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cb_tnc;
      CheckBox cbTnc = rootView.findViewById(id);
      if (cbTnc == null) {
        break missingId;
      }

      id = R.id.et_confirmPassword;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_firstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_lastName;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_password_hint;
      TextView tvPasswordHint = rootView.findViewById(id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      id = R.id.tv_tnc;
      TextView tvTnc = rootView.findViewById(id);
      if (tvTnc == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView; any other root type throws
      // ClassCastException here even when all children were found.
      return new FragmentSignUpPatientBinding((ScrollView) rootView, btnProceed, cbTnc,
          etConfirmPassword, etEmail, etFirstName, etLastName, etPassword, guideline, guideline2,
          guideline3, ivTop, tvPasswordHint, tvTnc);
    }
    // The name has the full package:type/entry form, e.g. "com.dorbefen.dentalmall:id/cb_tnc". The
    // label and this local can share a name because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if et_email is absent, the lookups for btn_proceed, cb_tnc and
    // et_confirmPassword succeed, id is R.id.et_email at the break, and the message ends with
    // "id/et_email"; the ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
