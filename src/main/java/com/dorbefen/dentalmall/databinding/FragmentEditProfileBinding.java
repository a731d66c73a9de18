/*
 * Binds the edit-profile layout to typed view references. inflate loads
 * R.layout.fragment_edit_profile and hands the resulting root to bind, which looks up each
 * required child by id and passes them all to the private constructor. The constructor only stores
 * them in final fields, so a binding's references stay fixed for its lifetime, and getRoot returns
 * the same view that bind received. Any child missing from the tree stops the lookup and raises a
 * NullPointerException naming that view's resource id, so bind either yields all eighteen child
 * references or none.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so a layout whose top element is
   * another type fails there with ClassCastException rather than later in getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing, yet other children are positioned
   * against them, so bind looks them up and checks them like any visible view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivBack;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library. The layout element under
   * iv_profile_image must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChangePass;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMyOrders;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPolicies;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSupport;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivProfileImage, @NonNull TextView tvAddress,
      @NonNull TextView tvChangePass, @NonNull TextView tvContactUs, @NonNull TextView tvDob,
      @NonNull TextView tvEmail, @NonNull TextView tvGender, @NonNull TextView tvMyOrders,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvPolicies,
      @NonNull TextView tvSave, @NonNull TextView tvSupport) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivBack = ivBack;
    this.ivProfileImage = ivProfileImage;
    this.tvAddress = tvAddress;
    this.tvChangePass = tvChangePass;
    this.tvContactUs = tvContactUs;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvMyOrders = tvMyOrders;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPolicies = tvPolicies;
    this.tvSave = tvSave;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind received, typed as ConstraintLayout to narrow the View return type of the
    // ViewBinding method.
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params from the root element's layout
    // attributes; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the root gets layout params
    // made for it, and attaching is done by hand below so that bind receives the inflated root
    // rather than the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but this branch dereferences it, so attachToParent true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is written before each lookup, so a break leaves it holding the id just
    // searched for the code after the block. Checks run in this fixed order, so when several views
    // are absent only the first in that order, guideline before the rest, is reported.
    missingId: {
      id = R.id.guideline;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated id binds whichever copy the search reaches first.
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

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      CircleImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_change_pass;
      TextView tvChangePass = rootView.findViewById(id);
      if (tvChangePass == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = rootView.findViewById(id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_my_orders;
      TextView tvMyOrders = rootView.findViewById(id);
      if (tvMyOrders == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_policies;
      TextView tvPolicies = rootView.findViewById(id);
      if (tvPolicies == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = rootView.findViewById(id);
      if (tvSupport == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found their view.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, guideline, guideline2,
          guideline3, guideline4, ivBack, ivProfileImage, tvAddress, tvChangePass, tvContactUs,
          tvDob, tvEmail, tvGender, tvMyOrders, tvName, tvPhone, tvPolicies, tvSave, tvSupport);
    }
    // Reached only through a break. Turns the numeric id into its resource name, e.g.
    // "com.dorbefen.dentalmall:id/tv_save", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
