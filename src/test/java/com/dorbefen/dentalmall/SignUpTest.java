/*
 * Walks through the two sign-up forms, patient and dentist, from the authentication screen to the
 * signed-in home. Helpers open a form, type into fields, fill every plain dentist field and set
 * the birth date through the date picker; the tests then meet the form's checks one by one and
 * read the toast each shows. Picture choices are delivered by calling the form's onActivityResult
 * directly. Success is checked through the next started activity and the values saved in app
 * preferences, and the dentist signs in again to read back what the server stored.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;
import com.dorbefen.dentalmall.retrofit.ApiInterface;
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity;
import com.dorbefen.dentalmall.ui.activity.LandingActivity;
import com.dorbefen.dentalmall.ui.fragment.LandingFragment;
import com.dorbefen.dentalmall.ui.fragment.UserLandingFragment;
import com.dorbefen.dentalmall.ui.fragment.authentication.SignUpDoctorFragment;
import com.dorbefen.dentalmall.ui.fragment.authentication.SignUpPatientFragment;
import com.dorbefen.dentalmall.utilites.AppPreference;
import com.hbb20.CountryCodePicker;
import java.io.File;
import java.io.FileOutputStream;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends AppTestSupport {

    private static AppPreference prefs() {
        // Preferences of the Robolectric application, read after each flow to see what was saved.
        return AppPreference.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /** option tv_login: dentist form, tv_signup: patient form. */
    private static Activity signUpForm(int option, Class<?> form) {
        Activity auth = launch(AuthenticationActivity.class, null);
        auth.findViewById(R.id.tv_signup).performClick();
        // The condition never holds, so this is a fixed 100 ms pause letting the choice between
        // the forms appear.
        idleUntil(() -> false, 100);
        auth.findViewById(option).performClick();
        // Waits up to 5000 ms for the requested form to be on top.
        assertTrue(idleUntil(() -> form.isInstance(top(auth)), 5000));
        return auth;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void fillDentist(Activity a, String email) {
        // Fills every text field of the dentist form; birth date, gender, certificate and the
        // terms box are left to each test.
        type(a, R.id.et_first_name, "Mei");
        type(a, R.id.et_last_name, "Wong");
        type(a, R.id.et_email, email);
        type(a, R.id.et_password, "Smile2024");
        type(a, R.id.et_confirm_password, "Smile2024");
        type(a, R.id.et_mobile, "91234567");
        type(a, R.id.et_dentist_reg_no, "MDC-7788");
        type(a, R.id.et_dental_clinic, "Wong Dental");
        type(a, R.id.et_company_mobile, "62223333");
        type(a, R.id.et_dental_address, "1 Orchard Road");
        type(a, R.id.et_dentist_city, "Singapore");
        type(a, R.id.et_dentist_province, "Central");
        type(a, R.id.et_dentist_postcode, "238801");
    }

    private static void pickDate(Activity a) {
        a.findViewById(R.id.et_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 2 is March: the field later shows 3/5/1990.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the picker's callback has written the field before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void patientSignsUpAndLandsLoggedIn() {
        Activity auth = signUpForm(R.id.tv_signup, SignUpPatientFragment.class);
        type(auth, R.id.et_first_name, "Nur");
        type(auth, R.id.et_last_name, "Aziz");
        type(auth, R.id.et_email, "nur@example.com");
        type(auth, R.id.et_password, "weakpass");
        type(auth, R.id.et_confirm_password, "weakpass");
        auth.findViewById(R.id.btn_proceed).performClick();
        // An eight-letter password is refused; the terms box is not ticked yet, so the password
        // check runs before the terms check.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Password must be more than 8 characters"));
        type(auth, R.id.et_password, "Strong123");
        type(auth, R.id.et_confirm_password, "Strong123");
        // A nine-character password with digits passes, and the terms box is ticked before
        // proceeding.
        auth.findViewById(R.id.cb_tnc).performClick();
        auth.findViewById(R.id.btn_proceed).performClick();
        // Up to 5000 ms for the form to start the next activity once the server answers.
        assertTrue(idleUntil(() -> shadowOf(auth).peekNextStartedActivity() != null, 5000));
        Activity home = follow(auth);
        assertTrue(top(home) instanceof UserLandingFragment);
        assertTrue(prefs().getBoolean("is_logged_in"));
        assertEquals("nur@example.com", prefs().getString("customer_email"));
        // the password goes in the request body, not in the URL that logs keep
        Request request = new Retrofit.Builder().baseUrl(home.getString(R.string.base_url)).build()
                .create(ApiInterface.class).registerPatient("Nur", "Aziz", "nur@example.com", "Strong123").request();
        // request() above only builds the OkHttp request, so nothing is sent.
        assertFalse(request.url().toString().contains("Strong123"));
    }

    @Test
    public void dentistSignsUpWithPickersAndCertificateThenSignsIn() throws Exception {
        Activity auth = signUpForm(R.id.tv_login, SignUpDoctorFragment.class);
        SignUpDoctorFragment form = (SignUpDoctorFragment) top(auth);
        fillDentist(auth, "mei@example.com");
        pickDate(auth);
        // Month, day and year as shown, from the date set in pickDate.
        assertEquals("3/5/1990", ((TextView) auth.findViewById(R.id.et_dob)).getText().toString());
        auth.findViewById(R.id.rb_female).performClick();
        ((CountryCodePicker) auth.findViewById(R.id.country_picker)).setCountryForNameCode("SG");
        ((CountryCodePicker) auth.findViewById(R.id.company_country_picker)).setCountryForNameCode("SG");
        // The dentist country field shows the code picked above.
        assertEquals("SG", ((TextView) auth.findViewById(R.id.et_dentist_country)).getText().toString());

        // Tapping the first clickable span of the terms text starts an activity whose data is the
        // policy page address.
        TextView terms = auth.findViewById(R.id.tv_tnc);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        assertEquals(Uri.parse("https://store.example/privacy-policy-cookie-restriction-mode"),
                shadowOf(auth).getNextStartedActivity().getData());

        // Granted before the upload tap, after which the chooser dialog with a gallery button is
        // expected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        auth.findViewById(R.id.iv_dentist_reg).performClick();
        idleUntil(() -> false, 100);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_gallery).performClick();
        // The gallery button starts a pick intent; Robolectric sends back no result, so the form
        // gets one directly below.
        assertEquals(Intent.ACTION_PICK, shadowOf(auth).getNextStartedActivity().getAction());
        File image = new File(auth.getCacheDir(), "cert.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Request code 1111 with a file URI is the gallery result, here an 8 by 8 red PNG in the
        // cache folder.
        form.onActivityResult(1111, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        auth.findViewById(R.id.cb_tnc).performClick();
        auth.findViewById(R.id.btn_proceed).performClick();
        assertTrue(idleUntil(() -> shadowOf(auth).peekNextStartedActivity() != null, 5000));
        // After a dentist sign-up the next activity is the landing activity and the saved role is
        // dentist.
        assertTrue(follow(auth) instanceof LandingActivity);
        assertEquals("dentist", prefs().getString("role"));

        // Signing in afresh reloads the profile the server stored.
        Activity home = signIn("mei@example.com", "Smile2024", false);
        assertTrue(top(home) instanceof LandingFragment);
        // The SG picker's calling code is prefixed to the mobile number: 65 and 91234567 give
        // +6591234567.
        assertEquals("+6591234567", prefs().getString("customer_phone"));
        assertEquals("3/5/1990", prefs().getString("customer_birthday"));
        assertEquals("Female", prefs().getString("customer_gender"));
    }

    @Test
    public void dentistFormReportsOnlyTheFirstFailingCheck() {
        Activity auth = signUpForm(R.id.tv_login, SignUpDoctorFragment.class);
        // Email invalid and password short at once; only the email message shows, so the checks
        // report one at a time in a fixed order.
        fillDentist(auth, "not-an-email");
        type(auth, R.id.et_password, "short");
        auth.findViewById(R.id.btn_proceed).performClick();
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.et_email, "mei@example.com");
        auth.findViewById(R.id.btn_proceed).performClick();
        // With the email fixed, the five-letter password is reported; the dentist form's minimum
        // differs from the patient form's.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Password must be more than 6 characters"));
        type(auth, R.id.et_password, "Smile2025");
        auth.findViewById(R.id.btn_proceed).performClick();
        // A long enough password that now differs from the confirm field.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Password & Confirm Password are not match"));
        type(auth, R.id.et_password, "Smile2024");
        auth.findViewById(R.id.btn_proceed).performClick();
        // The passwords match again; the birth date is still empty.
        assertEquals("Please do not leave any field empty", ShadowToast.getTextOfLatestToast());
        pickDate(auth);
        auth.findViewById(R.id.btn_proceed).performClick();
        // With the date set, the missing certificate is next.
        assertEquals("Please upload your dentist certificate image", ShadowToast.getTextOfLatestToast());
        // a camera capture counts even where the media store refuses its copy
        ((SignUpDoctorFragment) top(auth)).onActivityResult(1112, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The camera result above uses request code 1112 with a bitmap in the data extra, and the
        // certificate check now passes.
        auth.findViewById(R.id.btn_proceed).performClick();
        // The terms box comes last: every other check now passes.
        assertEquals("Please read and accept Terms and Conditions", ShadowToast.getTextOfLatestToast());
        // A fixed 300 ms pause lets any late work finish before checking that no sign-in took
        // place.
        idleUntil(() -> false, 300);
        assertFalse(prefs().getBoolean("is_logged_in"));
    }
}
