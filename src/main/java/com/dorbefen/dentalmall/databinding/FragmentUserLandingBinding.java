/*
 * Inflates the fragment_user_landing layout and binds its ConstraintLayout root to eleven child
 * references. These include a SliderLayout from the glide slider library, a RecyclerView, a
 * SwipeRefreshLayout and an included toolbar held as a ToolbarUserLandingBinding. inflate
 * delegates to bind. bind checks each id in a fixed order and either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;
import com.glide.slider.library.SliderLayout;

public final class FragmentUserLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDentistNotice;

  @NonNull
  public final ImageView ivVccBanner;

  @NonNull
  public final SliderLayout mainSlider;

  @NonNull
  public final RecyclerView rvDentistService;

  /**
   * findViewById searches the whole tree from rootView, so views nested inside this layout in the
   * XML are still found directly by their own ids.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The included toolbar is stored as a nested binding, so its inner views are reached through
   * this object rather than through a raw View.
   */
  @NonNull
  public final ToolbarUserLandingBinding toolbar;

  @NonNull
  public final TextView tvDentistNotice1;

  @NonNull
  public final TextView tvDentistNotice2;

  @NonNull
  public final TextView tvDentistNotice3;

  @NonNull
  public final TextView tvDentistService;

  /**
   * Typed as plain View, so only View methods such as click listeners are available on it without
   * a cast.
   */
  @NonNull
  public final View viewQrCode;

  private FragmentUserLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDentistNotice, @NonNull ImageView ivVccBanner,
      @NonNull SliderLayout mainSlider, @NonNull RecyclerView rvDentistService,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarUserLandingBinding toolbar,
      @NonNull TextView tvDentistNotice1, @NonNull TextView tvDentistNotice2,
      @NonNull TextView tvDentistNotice3, @NonNull TextView tvDentistService,
      @NonNull View viewQrCode) {
    this.rootView = rootView;
    this.ivDentistNotice = ivDentistNotice;
    this.ivVccBanner = ivVccBanner;
    this.mainSlider = mainSlider;
    this.rvDentistService = rvDentistService;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvDentistNotice1 = tvDentistNotice1;
    this.tvDentistNotice2 = tvDentistNotice2;
    this.tvDentistNotice3 = tvDentistNotice3;
    this.tvDentistService = tvDentistService;
    this.viewQrCode = viewQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below. A true attachToParent
    // therefore needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the constructor call and reaches the error lines,
    // with id holding the value of the lookup that failed.
    missingId: {
      id = R.id.iv_dentist_notice;
      ImageView ivDentistNotice = rootView.findViewById(id);
      if (ivDentistNotice == null) {
        break missingId;
      }

      id = R.id.iv_vcc_banner;
      ImageView ivVccBanner = rootView.findViewById(id);
      if (ivVccBanner == null) {
        break missingId;
      }

      id = R.id.main_slider;
      // The generic findViewById result is cast to SliderLayout on this assignment, so a view of
      // another class under main_slider throws ClassCastException rather than being reported
      // missing.
      SliderLayout mainSlider = rootView.findViewById(id);
      if (mainSlider == null) {
        break missingId;
      }

      id = R.id.rv_dentist_service;
      RecyclerView rvDentistService = rootView.findViewById(id);
      if (rvDentistService == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the four text view lookups, so anything it throws comes ahead
      // of a missing-view error for those ids.
      ToolbarUserLandingBinding binding_toolbar = ToolbarUserLandingBinding.bind(toolbar);

      id = R.id.tv_dentist_notice1;
      TextView tvDentistNotice1 = rootView.findViewById(id);
      if (tvDentistNotice1 == null) {
        break missingId;
      }

      id = R.id.tv_dentist_notice2;
      TextView tvDentistNotice2 = rootView.findViewById(id);
      if (tvDentistNotice2 == null) {
        break missingId;
      }

      id = R.id.tv_dentist_notice3;
      TextView tvDentistNotice3 = rootView.findViewById(id);
      if (tvDentistNotice3 == null) {
        break missingId;
      }

      id = R.id.tv_dentist_service;
      TextView tvDentistService = rootView.findViewById(id);
      if (tvDentistService == null) {
        break missingId;
      }

      id = R.id.view_qr_code;
      View viewQrCode = rootView.findViewById(id);
      if (viewQrCode == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentUserLandingBinding((ConstraintLayout) rootView, ivDentistNotice,
          ivVccBanner, mainSlider, rvDentistService, swipeRefresh, binding_toolbar,
          tvDentistNotice1, tvDentistNotice2, tvDentistNotice3, tvDentistService, viewQrCode);
    }
    // The name reads like "com.dorbefen.dentalmall:id/view_qr_code".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with main_slider absent, the lookups for iv_dentist_notice and iv_vcc_banner
    // pass, id is R.id.main_slider at the break, and the message ends with "id/main_slider"; the
    // toolbar and the ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
