/*
 * Binds the fragment_sign_up_doctor layout, rooted at a ScrollView, to thirty-five typed fields:
 * text inputs, two CountryCodePicker views, radio buttons and their two groups, three guidelines,
 * images, a checkbox and text views. Both inflate overloads end in bind, which checks each id in
 * alphabetical order of the id names. It builds the object only after every lookup succeeds. A
 * broken layout is reported by the first missing view in that order, not by its position on
 * screen, and the views after it are never searched.
 */
package com.dorbefen.dentalmall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dorbefen.dentalmall.R;
import com.hbb20.CountryCodePicker;

public final class FragmentSignUpDoctorBinding implements ViewBinding {
  /**
   * The ScrollView the layout is rooted at; kept private and exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnProceed;

  @NonNull
  public final CheckBox cbTnc;

  /**
   * The two pickers are separate views under ids company_country_picker and country_picker, and
   * both must exist for bind to succeed.
   */
  @NonNull
  public final CountryCodePicker companyCountryPicker;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final EditText etAddressInfo;

  @NonNull
  public final EditText etCompanyMobile;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etDentalAddress;

  /**
   * Required like every other field: bind fails if et_dental_address2 is absent, whatever the
   * screen does with its contents.
   */
  @NonNull
  public final EditText etDentalAddress2;

  @NonNull
  public final EditText etDentalClinic;

  @NonNull
  public final EditText etDentistCity;

  @NonNull
  public final EditText etDentistCountry;

  @NonNull
  public final EditText etDentistPostcode;

  @NonNull
  public final EditText etDentistProvince;

  @NonNull
  public final EditText etDentistRegNo;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etOr;

  @NonNull
  public final EditText etPassword;

  /**
   * The three guidelines are bound and checked although they hold no input, so deleting one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivDentistReg;

  @NonNull
  public final ImageView ivTop;

  /**
   * Radio buttons are looked up by their own ids, separately from rgGender and rgNationality; bind
   * does not check which group, if any, contains each button.
   */
  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMalaysian;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbNonMalaysian;

  /**
   * The groups are bound as fields too, so a caller can work with a whole group or with a single
   * button.
   */
  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioGroup rgNationality;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvTnc;

  /**
   * Parameters follow the same order as the call in bind. Many neighbours share a type; etEmail
   * and etFirstName are both EditText, for example. Swapping two arguments still compiles and
   * silently binds each field to the other's view, so the field list, this list, the assignments
   * and that call must change together.
   */
  private FragmentSignUpDoctorBinding(@NonNull ScrollView rootView, @NonNull ImageView btnProceed,
      @NonNull CheckBox cbTnc, @NonNull CountryCodePicker companyCountryPicker,
      @NonNull CountryCodePicker countryPicker, @NonNull EditText etAddressInfo,
      @NonNull EditText etCompanyMobile, @NonNull EditText etConfirmPassword,
      @NonNull EditText etDentalAddress, @NonNull EditText etDentalAddress2,
      @NonNull EditText etDentalClinic, @NonNull EditText etDentistCity,
      @NonNull EditText etDentistCountry, @NonNull EditText etDentistPostcode,
      @NonNull EditText etDentistProvince, @NonNull EditText etDentistRegNo,
      @NonNull EditText etDob, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etMobile, @NonNull EditText etOr,
      @NonNull EditText etPassword, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ImageView ivDentistReg, @NonNull ImageView ivTop,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMalaysian, @NonNull RadioButton rbMale,
      @NonNull RadioButton rbNonMalaysian, @NonNull RadioGroup rgGender,
      @NonNull RadioGroup rgNationality, @NonNull TextView tvPasswordHint,
      @NonNull TextView tvTnc) {
    // Each field is assigned once here and is final, so a binding keeps pointing at the same views
    // for its whole life, even if views are later removed from the tree.
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cbTnc = cbTnc;
    this.companyCountryPicker = companyCountryPicker;
    this.countryPicker = countryPicker;
    this.etAddressInfo = etAddressInfo;
    this.etCompanyMobile = etCompanyMobile;
    this.etConfirmPassword = etConfirmPassword;
    this.etDentalAddress = etDentalAddress;
    this.etDentalAddress2 = etDentalAddress2;
    this.etDentalClinic = etDentalClinic;
    this.etDentistCity = etDentistCity;
    this.etDentistCountry = etDentistCountry;
    this.etDentistPostcode = etDentistPostcode;
    this.etDentistProvince = etDentistProvince;
    this.etDentistRegNo = etDentistRegNo;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.etOr = etOr;
    this.etPassword = etPassword;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivDentistReg = ivDentistReg;
    this.ivTop = ivTop;
    this.rbFemale = rbFemale;
    this.rbMalaysian = rbMalaysian;
    this.rbMale = rbMale;
    this.rbNonMalaysian = rbNonMalaysian;
    this.rgGender = rgGender;
    this.rgNationality = rgNationality;
    this.tvPasswordHint = tvPasswordHint;
    this.tvTnc = tvTnc;
  }

  /**
   * Returns the ScrollView itself, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, which bind needs, while the parent still
    // supplies layout parameters. Attaching is done separately, so passing true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_up_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpDoctorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id first, so a break leaves the missing view's id behind. Example: with
    // only rg_nationality absent, the thirty-two earlier lookups succeed and id becomes
    // R.id.rg_nationality. The break skips the return, and tv_password_hint and tv_tnc are never
    // searched.
    missingId: {
      id = R.id.btn_proceed;
      ImageView btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cb_tnc;
      CheckBox cbTnc = rootView.findViewById(id);
      if (cbTnc == null) {
        break missingId;
      }

      id = R.id.company_country_picker;
      // findViewById returns whatever view has this id. If it is not a CountryCodePicker, the
      // assignment's cast throws ClassCastException instead of taking the missing-id path; the
      // same holds for every typed lookup here.
      CountryCodePicker companyCountryPicker = rootView.findViewById(id);
      if (companyCountryPicker == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryCodePicker countryPicker = rootView.findViewById(id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.et_address_info;
      EditText etAddressInfo = rootView.findViewById(id);
      if (etAddressInfo == null) {
        break missingId;
      }

      id = R.id.et_company_mobile;
      EditText etCompanyMobile = rootView.findViewById(id);
      if (etCompanyMobile == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_dental_address;
      EditText etDentalAddress = rootView.findViewById(id);
      if (etDentalAddress == null) {
        break missingId;
      }

      // Looked up after et_dental_address and before et_dental_clinic, keeping the alphabetical
      // order the other steps follow.
      id = R.id.et_dental_address2;
      EditText etDentalAddress2 = rootView.findViewById(id);
      if (etDentalAddress2 == null) {
        break missingId;
      }

      id = R.id.et_dental_clinic;
      EditText etDentalClinic = rootView.findViewById(id);
      if (etDentalClinic == null) {
        break missingId;
      }

      id = R.id.et_dentist_city;
      EditText etDentistCity = rootView.findViewById(id);
      if (etDentistCity == null) {
        break missingId;
      }

      id = R.id.et_dentist_country;
      EditText etDentistCountry = rootView.findViewById(id);
      if (etDentistCountry == null) {
        break missingId;
      }

      id = R.id.et_dentist_postcode;
      EditText etDentistPostcode = rootView.findViewById(id);
      if (etDentistPostcode == null) {
        break missingId;
      }

      id = R.id.et_dentist_province;
      EditText etDentistProvince = rootView.findViewById(id);
      if (etDentistProvince == null) {
        break missingId;
      }

      id = R.id.et_dentist_reg_no;
      EditText etDentistRegNo = rootView.findViewById(id);
      if (etDentistRegNo == null) {
        break missingId;
      }

      id = R.id.et_dob;
      EditText etDob = rootView.findViewById(id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_or;
      EditText etOr = rootView.findViewById(id);
      if (etOr == null) {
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

      id = R.id.iv_dentist_reg;
      ImageView ivDentistReg = rootView.findViewById(id);
      if (ivDentistReg == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // The four radio buttons are searched before their groups, so a missing button is reported
      // even when its group is also missing.
      id = R.id.rb_female;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_malaysian;
      RadioButton rbMalaysian = rootView.findViewById(id);
      if (rbMalaysian == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rb_non_malaysian;
      RadioButton rbNonMalaysian = rootView.findViewById(id);
      if (rbNonMalaysian == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = rootView.findViewById(id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.rg_nationality;
      RadioGroup rgNationality = rootView.findViewById(id);
      if (rgNationality == null) {
        break missingId;
      }

      id = R.id.tv_password_hint;
      TextView tvPasswordHint = rootView.findViewById(id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      // tv_tnc is the last lookup, so it is reached only when all thirty-four views before it were
      // found.
      id = R.id.tv_tnc;
      TextView tvTnc = rootView.findViewById(id);
      if (tvTnc == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ScrollView, for example when bind is given
      // a child instead of the layout root. Arguments must stay in the constructor's parameter
      // order.
      return new FragmentSignUpDoctorBinding((ScrollView) rootView, btnProceed, cbTnc,
          companyCountryPicker, countryPicker, etAddressInfo, etCompanyMobile, etConfirmPassword,
          etDentalAddress, etDentalAddress2, etDentalClinic, etDentistCity, etDentistCountry,
          etDentistPostcode, etDentistProvince, etDentistRegNo, etDob, etEmail, etFirstName,
          etLastName, etMobile, etOr, etPassword, guideline, guideline2, guideline3, ivDentistReg,
          ivTop, rbFemale, rbMalaysian, rbMale, rbNonMalaysian, rgGender, rgNationality,
          tvPasswordHint, tvTnc);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
