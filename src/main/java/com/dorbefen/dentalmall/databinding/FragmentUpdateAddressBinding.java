/*
 * Inflates the fragment_update_address layout and binds its ConstraintLayout root to 36 typed
 * child references. These are edit texts, two check boxes, two spinners, a country code picker,
 * text views, plain views and an included toolbar, which gets its own ToolbarAddressBinding. The
 * two inflate overloads both end in bind, which looks up the ids one at a time in a fixed order.
 * It builds the binding only after the last lookup succeeds. The first absent id stops the whole
 * bind with a NullPointerException naming it, so no partly filled instance is ever returned.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;
import com.hbb20.CountryCodePicker;

public final class FragmentUpdateAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbBilingAddress;

  @NonNull
  public final CheckBox cbDefaultAddress;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressTwo;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final EditText etState;

  /**
   * CountryCodePicker comes from the com.hbb20 library. The layout must declare the view under
   * this id with that class, or the lookup in bind fails on the cast.
   */
  @NonNull
  public final CountryCodePicker phoneCountryPicker;

  @NonNull
  public final AppCompatSpinner spCity;

  @NonNull
  public final AppCompatSpinner spState;

  /**
   * The included toolbar is stored as a ToolbarAddressBinding rather than a View, so the views
   * inside it are reached through this nested binding.
   */
  @NonNull
  public final ToolbarAddressBinding toolbarUpdateAddress;

  @NonNull
  public final TextView tvAddressLine;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDefaultAddress;

  @NonNull
  public final TextView tvDefaultBilling;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPostcode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvState;

  /**
   * These eight fields are typed as plain View, so bind accepts any view class under their ids.
   * Callers get only View methods, such as visibility or click listeners, without a cast.
   */
  @NonNull
  public final View viewCity;

  @NonNull
  public final View viewCompany;

  @NonNull
  public final View viewCountry;

  @NonNull
  public final View viewFirstName;

  @NonNull
  public final View viewLastName;

  @NonNull
  public final View viewPhone;

  @NonNull
  public final View viewPostcode;

  @NonNull
  public final View viewState;

  private FragmentUpdateAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbBilingAddress, @NonNull CheckBox cbDefaultAddress,
      @NonNull EditText etAddress, @NonNull EditText etAddressTwo, @NonNull EditText etCity,
      @NonNull EditText etCompany, @NonNull EditText etCountry, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etPhone, @NonNull EditText etPostcode,
      @NonNull EditText etState, @NonNull CountryCodePicker phoneCountryPicker,
      @NonNull AppCompatSpinner spCity, @NonNull AppCompatSpinner spState,
      @NonNull ToolbarAddressBinding toolbarUpdateAddress, @NonNull TextView tvAddressLine,
      @NonNull TextView tvCity, @NonNull TextView tvCompany, @NonNull TextView tvCountry,
      @NonNull TextView tvDefaultAddress, @NonNull TextView tvDefaultBilling,
      @NonNull TextView tvFirstName, @NonNull TextView tvLastName, @NonNull TextView tvPhone,
      @NonNull TextView tvPostcode, @NonNull TextView tvSave, @NonNull TextView tvState,
      @NonNull View viewCity, @NonNull View viewCompany, @NonNull View viewCountry,
      @NonNull View viewFirstName, @NonNull View viewLastName, @NonNull View viewPhone,
      @NonNull View viewPostcode, @NonNull View viewState) {
    // The parameter order must match the argument order in the constructor call at the end of bind
    // exactly. Many neighbouring parameters share a type, such as the ten EditTexts or the twelve
    // TextViews, so a swapped pair would still compile and store the wrong view in a field.
    this.rootView = rootView;
    this.cbBilingAddress = cbBilingAddress;
    this.cbDefaultAddress = cbDefaultAddress;
    this.etAddress = etAddress;
    this.etAddressTwo = etAddressTwo;
    this.etCity = etCity;
    this.etCompany = etCompany;
    this.etCountry = etCountry;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.etPostcode = etPostcode;
    this.etState = etState;
    this.phoneCountryPicker = phoneCountryPicker;
    this.spCity = spCity;
    this.spState = spState;
    this.toolbarUpdateAddress = toolbarUpdateAddress;
    this.tvAddressLine = tvAddressLine;
    this.tvCity = tvCity;
    this.tvCompany = tvCompany;
    this.tvCountry = tvCountry;
    this.tvDefaultAddress = tvDefaultAddress;
    this.tvDefaultBilling = tvDefaultBilling;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPhone = tvPhone;
    this.tvPostcode = tvPostcode;
    this.tvSave = tvSave;
    this.tvState = tvState;
    this.viewCity = viewCity;
    this.viewCompany = viewCompany;
    this.viewCountry = viewCountry;
    this.viewFirstName = viewFirstName;
    this.viewLastName = viewLastName;
    this.viewPhone = viewPhone;
    this.viewPostcode = viewPostcode;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only gives the root layout params that suit it; attaching is done
    // separately below. A true attachToParent needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_update_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the constructor call and lands on the error
    // lines, with id left at the value of the lookup that failed.
    missingId: {
      id = R.id.cb_biling_address;
      // findViewById searches rootView and all its descendants and casts its generic result to the
      // declared type. A view of the wrong class under an id therefore throws ClassCastException
      // rather than being reported as missing.
      CheckBox cbBilingAddress = rootView.findViewById(id);
      if (cbBilingAddress == null) {
        break missingId;
      }

      id = R.id.cb_default_address;
      CheckBox cbDefaultAddress = rootView.findViewById(id);
      if (cbDefaultAddress == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_address_two;
      EditText etAddressTwo = rootView.findViewById(id);
      if (etAddressTwo == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = rootView.findViewById(id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_country;
      EditText etCountry = rootView.findViewById(id);
      if (etCountry == null) {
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

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_postcode;
      EditText etPostcode = rootView.findViewById(id);
      if (etPostcode == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.phone_country_picker;
      // The cast to CountryCodePicker happens on this assignment, so a layout that declares a
      // different view class under phone_country_picker fails here.
      CountryCodePicker phoneCountryPicker = rootView.findViewById(id);
      if (phoneCountryPicker == null) {
        break missingId;
      }

      id = R.id.sp_city;
      AppCompatSpinner spCity = rootView.findViewById(id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.sp_state;
      AppCompatSpinner spState = rootView.findViewById(id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.toolbar_update_address;
      // The include is found as a plain View; ToolbarAddressBinding.bind on the next line turns it
      // into the nested binding that the constructor receives.
      View toolbarUpdateAddress = rootView.findViewById(id);
      if (toolbarUpdateAddress == null) {
        break missingId;
      }
      // The nested bind runs at this point, before the text view lookups below. Anything it throws
      // therefore surfaces ahead of a missing-view error for tv_addressLine or any later id.
      ToolbarAddressBinding binding_toolbarUpdateAddress = ToolbarAddressBinding.bind(toolbarUpdateAddress);

      id = R.id.tv_addressLine;
      TextView tvAddressLine = rootView.findViewById(id);
      if (tvAddressLine == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_default_address;
      TextView tvDefaultAddress = rootView.findViewById(id);
      if (tvDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tv_default_billing;
      TextView tvDefaultBilling = rootView.findViewById(id);
      if (tvDefaultBilling == null) {
        break missingId;
      }

      id = R.id.tv_firstName;
      TextView tvFirstName = rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_lastName;
      TextView tvLastName = rootView.findViewById(id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_postcode;
      TextView tvPostcode = rootView.findViewById(id);
      if (tvPostcode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_city;
      // The view_ lookups need no cast beyond View, so only a missing id can make them fail.
      View viewCity = rootView.findViewById(id);
      if (viewCity == null) {
        break missingId;
      }

      id = R.id.view_company;
      View viewCompany = rootView.findViewById(id);
      if (viewCompany == null) {
        break missingId;
      }

      id = R.id.view_country;
      View viewCountry = rootView.findViewById(id);
      if (viewCountry == null) {
        break missingId;
      }

      id = R.id.view_firstName;
      View viewFirstName = rootView.findViewById(id);
      if (viewFirstName == null) {
        break missingId;
      }

      id = R.id.view_lastName;
      View viewLastName = rootView.findViewById(id);
      if (viewLastName == null) {
        break missingId;
      }

      id = R.id.view_phone;
      View viewPhone = rootView.findViewById(id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_postcode;
      View viewPostcode = rootView.findViewById(id);
      if (viewPostcode == null) {
        break missingId;
      }

      id = R.id.view_state;
      View viewState = rootView.findViewById(id);
      if (viewState == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException even after every child lookup has passed.
      return new FragmentUpdateAddressBinding((ConstraintLayout) rootView, cbBilingAddress,
          cbDefaultAddress, etAddress, etAddressTwo, etCity, etCompany, etCountry, etFirstName,
          etLastName, etPhone, etPostcode, etState, phoneCountryPicker, spCity, spState,
          binding_toolbarUpdateAddress, tvAddressLine, tvCity, tvCompany, tvCountry,
          tvDefaultAddress, tvDefaultBilling, tvFirstName, tvLastName, tvPhone, tvPostcode, tvSave,
          tvState, viewCity, viewCompany, viewCountry, viewFirstName, viewLastName, viewPhone,
          viewPostcode, viewState);
    }
    // The reported name has the package:type/entry form, e.g.
    // "com.dorbefen.dentalmall:id/et_postcode".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_save is missing, every earlier lookup succeeds, including the nested
    // toolbar bind. id equals R.id.tv_save at the break, and the message ends with "id/tv_save".
    // tv_state and all the view_ ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
