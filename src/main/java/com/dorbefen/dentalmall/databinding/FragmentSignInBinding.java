/*
 * Binds the fragment_sign_in layout, rooted at a ScrollView, to eight typed fields: two inputs, a
 * checkbox, two images, a text view and two guidelines. Both inflate overloads end in bind, which
 * looks the views up in a fixed order. It builds the object only when all are found; the first
 * missing one stops the search, and its resource name goes into a NullPointerException.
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

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnLogin;

  @NonNull
  public final CheckBox cbRemember;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  /**
   * Guidelines are checked like any other view, so removing one from the layout makes bind throw
   * even if no code reads the field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Private, so instances come only from bind, and every field refers to a view already found
   * under rootView.
   */
  private FragmentSignInBinding(@NonNull ScrollView rootView, @NonNull ImageView btnLogin,
      @NonNull CheckBox cbRemember, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView ivTop,
      @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbRemember = cbRemember;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivTop = ivTop;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root for bind, and the parent only supplies layout
    // parameters. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so a break reports the right view. Example: with
    // et_password missing, btn_login, cb_remember and et_email are found, id holds
    // R.id.et_password, and the views found so far are dropped.
    missingId: {
      id = R.id.btn_login;
      ImageView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_remember;
      CheckBox cbRemember = rootView.findViewById(id);
      if (cbRemember == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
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

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      return new FragmentSignInBinding((ScrollView) rootView, btnLogin, cbRemember, etEmail,
          etPassword, guideline, guideline2, ivTop, tvForgotPassword);
    }
    // getResourceName gives a name of the form package:type/entry, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
