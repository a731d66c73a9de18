/*
 * Wraps the checkout screen's layout (R.layout.fragment_checkout) in an object that holds direct,
 * final references to its widgets, so callers read fields instead of repeating findViewById.
 * Control enters through one of the two inflate overloads, which inflate the layout and pass its
 * root to bind, or through bind directly when a root view already exists. bind resolves every
 * required id in a fixed order and hands the toolbar subtree to ToolbarItemBinding. It then either
 * builds an instance through the private constructor or throws, naming the first id it could not
 * find. Once built, the object's fields never change, and the binding keeps every widget reachable
 * for as long as the binding itself is referenced.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;

/**
 * Implements ViewBinding so that code which only knows the interface can still obtain the root
 * through getRoot.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDisclaimer;

  /**
   * Held like the other widgets, but a ConstraintLayout Guideline is a layout guide that draws
   * nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RadioButton rbCreditCard;

  @NonNull
  public final RadioButton rbVirtualCreditCard;

  @NonNull
  public final RadioGroup rgNationality;

  @NonNull
  public final RecyclerView rvCheckout;

  /**
   * This is a nested binding over the toolbar subtree, not a widget, so the toolbar's own views
   * are reached through that binding's fields rather than through this class.
   */
  @NonNull
  public final ToolbarItemBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTwo;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvDisclaimer2;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderReviewHint;

  @NonNull
  public final TextView tvOrderSummaryHint;

  @NonNull
  public final TextView tvPaymentMethod3;

  @NonNull
  public final TextView tvPaymentMethodHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPlaceOrder;

  @NonNull
  public final TextView tvPromoSaved;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvShippingAddressHint;

  @NonNull
  public final TextView tvShippingHint;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSubtotalHint;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountHint;

  @NonNull
  public final TextView tvTotalHint;

  @NonNull
  public final TextView tvTotalShipping;

  @NonNull
  public final TextView tvZipcode;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for the
   * three View fields that follow.
   */
  @NonNull
  public final View viewAddress;

  @NonNull
  public final View viewPayment;

  @NonNull
  public final View viewReview;

  @NonNull
  public final View viewSummary;

  @NonNull
  public final WebView wvPayment;

  /**
   * Private so that an instance can only come from bind, which has already confirmed that every
   * argument is non-null; each argument is stored as given.
   */
  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDisclaimer,
      @NonNull Guideline guideline, @NonNull RadioButton rbCreditCard,
      @NonNull RadioButton rbVirtualCreditCard, @NonNull RadioGroup rgNationality,
      @NonNull RecyclerView rvCheckout, @NonNull ToolbarItemBinding toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTwo, @NonNull TextView tvCity,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvDisclaimer2, @NonNull TextView tvEditAddress,
      @NonNull TextView tvName, @NonNull TextView tvOrderReviewHint,
      @NonNull TextView tvOrderSummaryHint, @NonNull TextView tvPaymentMethod3,
      @NonNull TextView tvPaymentMethodHint, @NonNull TextView tvPhone, @NonNull TextView tvPlaceOrder,
      @NonNull TextView tvPromoSaved, @NonNull TextView tvShipping,
      @NonNull TextView tvShippingAddressHint, @NonNull TextView tvShippingHint,
      @NonNull TextView tvSubtotal, @NonNull TextView tvSubtotalHint, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountHint,
      @NonNull TextView tvTotalHint, @NonNull TextView tvTotalShipping, @NonNull TextView tvZipcode,
      @NonNull View viewAddress, @NonNull View viewPayment, @NonNull View viewReview,
      @NonNull View viewSummary, @NonNull WebView wvPayment) {
    this.rootView = rootView;
    this.cbDisclaimer = cbDisclaimer;
    this.guideline = guideline;
    this.rbCreditCard = rbCreditCard;
    this.rbVirtualCreditCard = rbVirtualCreditCard;
    this.rgNationality = rgNationality;
    this.rvCheckout = rvCheckout;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressTwo = tvAddressTwo;
    this.tvCity = tvCity;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDisclaimer2 = tvDisclaimer2;
    this.tvEditAddress = tvEditAddress;
    this.tvName = tvName;
    this.tvOrderReviewHint = tvOrderReviewHint;
    this.tvOrderSummaryHint = tvOrderSummaryHint;
    this.tvPaymentMethod3 = tvPaymentMethod3;
    this.tvPaymentMethodHint = tvPaymentMethodHint;
    this.tvPhone = tvPhone;
    this.tvPlaceOrder = tvPlaceOrder;
    this.tvPromoSaved = tvPromoSaved;
    this.tvShipping = tvShipping;
    this.tvShippingAddressHint = tvShippingAddressHint;
    this.tvShippingHint = tvShippingHint;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalHint = tvSubtotalHint;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountHint = tvTotalAmountHint;
    this.tvTotalHint = tvTotalHint;
    this.tvTotalShipping = tvTotalShipping;
    this.tvZipcode = tvZipcode;
    this.viewAddress = viewAddress;
    this.viewPayment = viewPayment;
    this.viewReview = viewReview;
    this.viewSummary = viewSummary;
    this.wvPayment = wvPayment;
  }

  /**
   * Returns the exact root object that bind was given, which is the view a host should display or
   * attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the returned root is attached nowhere and the caller must
   * place it in a hierarchy itself.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so that the root's layout width and height attributes become
    // LayoutParams suited to that parent. Passing false keeps the inflater from attaching, because
    // with true it would return the parent and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation and before binding; if addView throws, no binding is
      // created.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each widget under rootView, and findViewById also tests rootView itself. Lookups run
   * in the order shown and stop at the first null, so when several views are absent only the
   * earliest one in this order is reported.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Labelled block: the normal path runs to the return at its end, while every failed lookup
    // leaves the block with break and lands on the throw below, with id still holding the failing
    // resource id.
    missingId: {
      id = R.id.cb_disclaimer;
      CheckBox cbDisclaimer = rootView.findViewById(id);
      if (cbDisclaimer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rb_credit_card;
      RadioButton rbCreditCard = rootView.findViewById(id);
      if (rbCreditCard == null) {
        break missingId;
      }

      id = R.id.rb_virtual_credit_card;
      RadioButton rbVirtualCreditCard = rootView.findViewById(id);
      if (rbVirtualCreditCard == null) {
        break missingId;
      }

      id = R.id.rg_nationality;
      RadioGroup rgNationality = rootView.findViewById(id);
      if (rgNationality == null) {
        break missingId;
      }

      id = R.id.rv_checkout;
      RecyclerView rvCheckout = rootView.findViewById(id);
      if (rvCheckout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the toolbar's presence is checked here; its concrete type is left to the toolbar
      // binding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check, so it never receives null; anything it throws propagates
      // unchanged, since no catch surrounds it and its error does not pass through this method's
      // missing-id message.
      ToolbarItemBinding binding_toolbar = ToolbarItemBinding.bind(toolbar);

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_two;
      TextView tvAddressTwo = rootView.findViewById(id);
      if (tvAddressTwo == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer2;
      TextView tvDisclaimer2 = rootView.findViewById(id);
      if (tvDisclaimer2 == null) {
        break missingId;
      }

      id = R.id.tv_edit_address;
      TextView tvEditAddress = rootView.findViewById(id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_review_hint;
      TextView tvOrderReviewHint = rootView.findViewById(id);
      if (tvOrderReviewHint == null) {
        break missingId;
      }

      id = R.id.tv_order_summary_hint;
      TextView tvOrderSummaryHint = rootView.findViewById(id);
      if (tvOrderSummaryHint == null) {
        break missingId;
      }

      id = R.id.tv_payment_method3;
      TextView tvPaymentMethod3 = rootView.findViewById(id);
      if (tvPaymentMethod3 == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_hint;
      TextView tvPaymentMethodHint = rootView.findViewById(id);
      if (tvPaymentMethodHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_place_order;
      TextView tvPlaceOrder = rootView.findViewById(id);
      if (tvPlaceOrder == null) {
        break missingId;
      }

      id = R.id.tv_promo_saved;
      TextView tvPromoSaved = rootView.findViewById(id);
      if (tvPromoSaved == null) {
        break missingId;
      }

      id = R.id.tv_shipping;
      TextView tvShipping = rootView.findViewById(id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address_hint;
      TextView tvShippingAddressHint = rootView.findViewById(id);
      if (tvShippingAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_shipping_hint;
      TextView tvShippingHint = rootView.findViewById(id);
      if (tvShippingHint == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = rootView.findViewById(id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_hint;
      TextView tvSubtotalHint = rootView.findViewById(id);
      if (tvSubtotalHint == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_hint;
      TextView tvTotalAmountHint = rootView.findViewById(id);
      if (tvTotalAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_total_hint;
      TextView tvTotalHint = rootView.findViewById(id);
      if (tvTotalHint == null) {
        break missingId;
      }

      id = R.id.tv_total_shipping;
      TextView tvTotalShipping = rootView.findViewById(id);
      if (tvTotalShipping == null) {
        break missingId;
      }

      id = R.id.tv_zipcode;
      TextView tvZipcode = rootView.findViewById(id);
      if (tvZipcode == null) {
        break missingId;
      }

      id = R.id.view_address;
      View viewAddress = rootView.findViewById(id);
      if (viewAddress == null) {
        break missingId;
      }

      id = R.id.view_payment;
      View viewPayment = rootView.findViewById(id);
      if (viewPayment == null) {
        break missingId;
      }

      id = R.id.view_review;
      View viewReview = rootView.findViewById(id);
      if (viewReview == null) {
        break missingId;
      }

      id = R.id.view_summary;
      View viewSummary = rootView.findViewById(id);
      if (viewSummary == null) {
        break missingId;
      }

      id = R.id.wv_payment;
      WebView wvPayment = rootView.findViewById(id);
      if (wvPayment == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that holds all the ids but
      // is not a ConstraintLayout fails here with ClassCastException rather than with the
      // missing-id message.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, cbDisclaimer, guideline,
          rbCreditCard, rbVirtualCreditCard, rgNationality, rvCheckout, binding_toolbar, tvAddress,
          tvAddressTwo, tvCity, tvDisclaimer, tvDisclaimer2, tvEditAddress, tvName,
          tvOrderReviewHint, tvOrderSummaryHint, tvPaymentMethod3, tvPaymentMethodHint, tvPhone,
          tvPlaceOrder, tvPromoSaved, tvShipping, tvShippingAddressHint, tvShippingHint, tvSubtotal,
          tvSubtotalHint, tvTotal, tvTotalAmount, tvTotalAmountHint, tvTotalHint, tvTotalShipping,
          tvZipcode, viewAddress, viewPayment, viewReview, viewSummary, wvPayment);
    }
    // Example: if tv_city is absent, id still holds R.id.tv_city, and getResourceName yields a
    // package:type/entry name such as com.dorbefen.dentalmall:id/tv_city, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes any mismatch between the layout and these fields fail at bind time, so
    // no instance ever holds a null widget.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
