/*
 * Covers the profile screen reached from the side menu: the dentist's details and QR code, what a
 * patient may not open, editing fields through dialogs, changing the password, and the support,
 * policy and contact pages. click taps a view of the current top fragment and submit fills and
 * sends the latest dialog; both end with settle, so each step waits for its requests before the
 * next assertion. Changes are checked on screen and again by signing in.
 */
package com.dorbefen.dentalmall;

import static com.dorbefen.dentalmall.OrderHistoryTest.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorbefen.dentalmall.ui.fragment.WebviewFragment;
import com.dorbefen.dentalmall.ui.fragment.checkout.CheckoutAddressFragment;
import com.dorbefen.dentalmall.ui.fragment.orderHistory.OrderHistoryFragment;
import com.dorbefen.dentalmall.ui.fragment.profile.*;
import com.dorbefen.dentalmall.utilites.AppPreference;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestSupport {

    static Activity profile(String email, String password) {
        // Reuses the order-history menu helper with the profile entry.
        Activity a = OrderHistoryTest.menu(email, password, R.id.tv_my_profile);
        assertTrue(top(a) instanceof ProfileFragment);
        return a;
    }

    static void click(Activity a, int id) {
        // The id is looked up on the current top fragment's view, so one id shared by several
        // screens reaches whichever is showing.
        top(a).requireView().findViewById(id).performClick();
        settle();
    }

    /** Fills the fields of the latest dialog in order and taps its button. */
    static void submit(int button, int[] fields, String... values) {
        Dialog d = ShadowDialog.getLatestDialog();
        // fields and values pair by index; values needs at least as many entries as fields, or the
        // indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i++) ((EditText) d.findViewById(fields[i])).setText(values[i]);
        d.findViewById(button).performClick();
        settle();
    }

    static void changePassword(Activity a, String current, String next) {
        click(a, R.id.tv_change_pass);
        // The new password goes into both the new and confirm fields, so the two always match
        // here.
        submit(R.id.btn_password_submit, new int[] {R.id.et_current_password, R.id.et_new_password, R.id.et_confirm_new_password},
                current, next, next);
    }

    static void assertPage(Activity a, String title, String url) {
        assertTrue(top(a) instanceof WebviewFragment);
        assertEquals(title, ((TextView) top(a).requireView().findViewById(R.id.tv_toolbar_title)).getText().toString());
        // Reads the last URL the WebView was asked to load, as recorded by Robolectric's shadow.
        assertEquals(url, shadowOf((WebView) top(a).requireView().findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void dentistProfileShowsLoginAndQrCode() throws Exception {
        Activity a = profile("dentist@example.com", "dentist123");
        // The dentist sees name, email, phone, birthday and gender.
        assertTrue(texts(top(a).requireView()).containsAll(List.of("Aisyah Rahman", "dentist@example.com", "+60123456789", "4/12/1986", "Female")));
        click(a, R.id.iv_qr_code);
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr_code);
        // The image is polled for up to 8000 ms until it holds a bitmap.
        assertTrue(idleUntil(() -> qr.getDrawable() instanceof BitmapDrawable, 8000));
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // One int per pixel, width times height, filled row by row with a stride equal to the
        // width.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Decodes the drawn image back to text and expects the same code the patient-home test
        // scans.
        assertEquals("DMQR-0001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
        // The QR dialog is dismissed so the next click's settle is not held by it.
        ShadowDialog.getLatestDialog().dismiss();
        click(a, R.id.tv_address);
        // The address entry opens the checkout address screen; back returns to the profile.
        assertTrue(top(a) instanceof CheckoutAddressFragment);
        a.onBackPressed();
        settle();
        click(a, R.id.tv_my_orders);
        assertTrue(top(a) instanceof OrderHistoryFragment);
    }

    @Test
    public void patientProfileAnswersDentistEntriesWithToast() {
        Activity a = profile("patient@example.com", "patient123");
        View v = top(a).requireView();
        assertTrue(texts(v).containsAll(List.of("Daniel Lim", "patient@example.com")));
        // For a patient the phone line is GONE and the QR icon INVISIBLE, hidden but still taking
        // its space.
        assertEquals(View.GONE, v.findViewById(R.id.tv_phone).getVisibility());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.iv_qr_code).getVisibility());
        click(a, R.id.tv_my_orders);
        click(a, R.id.tv_address);
        // Two toasts for two taps: neither entry navigated, and the profile stays on top.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please login as dentist to access this feature", ShadowToast.getTextOfLatestToast());
        assertTrue(top(a) instanceof ProfileFragment);
    }

    @Test
    public void editProfileSavesNameEmailAndPhone() {
        Activity a = profile("dentist@example.com", "dentist123");
        click(a, R.id.tv_edit);
        assertTrue(top(a) instanceof EditProfileFragment);
        click(a, R.id.tv_name);
        // The name dialog has separate first and last name fields, shown joined by a space.
        submit(R.id.btn_name_submit, new int[] {R.id.et_edit_name, R.id.et_edit_last_name}, "Nur", "Aziz");
        click(a, R.id.tv_email);
        submit(R.id.btn_email_submit, new int[] {R.id.et_edit_email}, "nur@example.com");
        click(a, R.id.tv_phone);
        submit(R.id.btn_phone_submit, new int[] {R.id.et_edit_phone}, "+60111222333");
        List<String> changed = List.of("Nur Aziz", "nur@example.com", "+60111222333");
        // The edits already show on the edit screen before saving.
        assertTrue(texts(top(a).requireView()).containsAll(changed));
        click(a, R.id.tv_save);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertTrue(top(a) instanceof ProfileFragment);
        // After saving, the profile screen shows the edited values and the new email is stored in
        // preferences.
        assertTrue(texts(top(a).requireView()).containsAll(changed));
        assertEquals("nur@example.com", AppPreference.Companion.getInstance(a).getString("customer_email"));
        // Signs in with the new email and the unchanged password.
        signIn("nur@example.com", "dentist123", false);
    }

    @Test
    public void changedPasswordWorksAtNextSignIn() {
        Activity a = profile("dentist@example.com", "dentist123");
        changePassword(a, "dentist123", "fresh4567");
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast());
        // Signs in again with the new password.
        signIn("dentist@example.com", "fresh4567", false);
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        Activity a = profile("dentist@example.com", "dentist123");
        // The change-password entry is reached here from the edit screen, which uses the same
        // tv_change_pass id.
        click(a, R.id.tv_edit);
        changePassword(a, "not-my-password", "fresh4567");
        assertEquals("Your current password is incorrect", ShadowToast.getTextOfLatestToast());
        // The old password still signs in after the refusal.
        signIn("dentist@example.com", "dentist123", false);
    }

    @Test
    public void supportPoliciesAndContactPages() {
        Activity a = profile("dentist@example.com", "dentist123");
        click(a, R.id.tv_support);
        assertTrue(top(a) instanceof SupportHelpFragment && shows(a, "Support & Help"));
        click(a, R.id.iv_back);
        click(a, R.id.tv_contact_us);
        assertPage(a, "Contact Us", "https://shop.example/contact");
        click(a, R.id.iv_back);
        // Policies is reached through the edit screen; the policies screen reuses the tv_policies
        // id, so the second click opens the privacy page.
        click(a, R.id.tv_edit);
        click(a, R.id.tv_policies);
        assertTrue(top(a) instanceof PoliciesFragment);
        click(a, R.id.tv_policies);
        assertPage(a, "Privacy Policy", "https://shop.example/privacy-policy");
        // Back from the privacy page to the policies screen, where the terms entry opens the sales
        // terms page.
        click(a, R.id.iv_back);
        click(a, R.id.tv_terms);
        assertPage(a, "Terms & Conditions", "https://shop.example/terms_of_sales");
    }
}
