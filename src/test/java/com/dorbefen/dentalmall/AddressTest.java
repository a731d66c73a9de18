/*
 * Checks the address screens reached from checkout and from the profile: editing through the state
 * and city spinners, keeping a phone's country code, and the add, edit and delete modes of the
 * form. The static helpers wait for the list or form fragment, open a row and pick spinner
 * positions. They reach the screens through CheckoutTest.checkout, CartTest.home and
 * CartTest.view. Real spinner selection is switched on for each test and cleared afterwards, so
 * other test classes keep Robolectric's default.
 */
package com.dorbefen.dentalmall;

import static com.dorbefen.dentalmall.CartTest.view;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbefen.dentalmall.ui.fragment.MenuFragment;
import com.dorbefen.dentalmall.ui.fragment.checkout.CheckoutAddressFragment;
import com.dorbefen.dentalmall.ui.fragment.checkout.CheckoutFragment;
import com.dorbefen.dentalmall.ui.fragment.checkout.UpdateAddressFragment;
import com.dorbefen.dentalmall.ui.fragment.profile.ProfileFragment;
import com.hbb20.CountryCodePicker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * RecyclerView lays out only the rows that fit on screen, and listed and open count and pick
 * laid-out children, so a tall screen keeps every address row present.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class AddressTest extends AppTestSupport {

    /** A device reports a spinner's selection when it lays out, not inside setSelection. */
    @Before
    public void realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void shadowSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Also requires the fragment's view to exist, since the fragment can be on top before its view
     * is created.
     */
    static boolean listed(Activity a, int rows) {
        return top(a) instanceof CheckoutAddressFragment && top(a).getView() != null
                && ((RecyclerView) view(a, R.id.rv_address)).getChildCount() == rows;
    }

    /**
     * Asserts, so a tap that does not open the form fails here rather than later.
     */
    static void form(Activity a, View tapped) {
        tapped.performClick();
        assertTrue(idleUntil(() -> top(a) instanceof UpdateAddressFragment && top(a).getView() != null, 3000));
    }

    static void open(Activity a, int row) {
        form(a, ((RecyclerView) view(a, R.id.rv_address)).getChildAt(row));
    }

    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /**
     * The 100 ms pump lets the selection reported at layout reach the form before the next step,
     * so a state change is handled before a city is picked.
     */
    static void select(Activity a, int spinner, int position) {
        ((Spinner) view(a, spinner)).setSelection(position);
        idleUntil(() -> false, 100);
    }

    @Test
    public void checkoutAddressIsEditedAndShownFresh() {
        Activity a = CheckoutTest.checkout();
        view(a, R.id.tv_edit_address).performClick();
        // The checkout address list starts with the single default shipping address.
        assertTrue(idleUntil(() -> listed(a, 1) && shows(a, "Default shipping"), 8000));
        open(a, 0);
        assertEquals("Aisyah", text(a, R.id.et_firstName));
        assertEquals("Klang", ((Spinner) view(a, R.id.sp_city)).getSelectedItem());
        select(a, R.id.sp_state, 7);
        select(a, R.id.sp_city, 1);
        view(a, R.id.tv_save).performClick();
        // After saving, the list must show the new city and state in place of Klang.
        assertTrue(idleUntil(() -> listed(a, 1) && shows(a, "Butterworth, Penang"), 5000));
        a.onBackPressed();
        // Back on checkout, the summary must already show the edited address.
        assertTrue(idleUntil(() -> top(a) instanceof CheckoutFragment && shows(a, "Butterworth, Penang"), 5000));
    }

    @Test
    public void aSavedPhoneKeepsItsCountryCode() {
        Activity a = CheckoutTest.checkout();
        view(a, R.id.tv_edit_address).performClick();
        assertTrue(idleUntil(() -> listed(a, 1), 8000));
        open(a, 0);
        ((CountryCodePicker) view(a, R.id.phone_country_picker)).setCountryForNameCode("SG");
        ((EditText) view(a, R.id.et_phone)).setText("91234567");
        view(a, R.id.tv_save).performClick();
        // Saving a Singapore code with a local number stores it with the +65 prefix.
        assertTrue(idleUntil(() -> listed(a, 1) && shows(a, "+6591234567"), 5000));
        open(a, 0);
        // The form shows the number without its code; saving again unchanged must keep +65, which
        // shows the picker was set back from the saved phone.
        assertEquals("91234567", text(a, R.id.et_phone));
        view(a, R.id.tv_save).performClick();
        assertTrue(idleUntil(() -> listed(a, 1), 5000));
        assertEquals("+6591234567", text(a, R.id.tv_phone));
    }

    @Test
    public void addIconOpensCreateModeAndAnAddressOpensEditMode() {
        Activity a = CartTest.home();
        a.findViewById(R.id.iv_menu).performClick();
        idleUntil(() -> top(a) instanceof MenuFragment, 3000);
        view(a, R.id.tv_my_profile).performClick();
        idleUntil(() -> top(a) instanceof ProfileFragment, 3000);
        view(a, R.id.tv_address).performClick();
        assertTrue(idleUntil(() -> listed(a, 1), 8000));
        open(a, 0);
        assertEquals("Edit Address", text(a, R.id.tv_toolbar_title));
        // Delete is offered only when an existing address is being edited.
        assertEquals(View.VISIBLE, view(a, R.id.tv_delete).getVisibility());
        a.onBackPressed();
        idleUntil(() -> listed(a, 1), 3000);
        form(a, view(a, R.id.iv_add));
        assertEquals("Add Address", text(a, R.id.tv_toolbar_title));
        assertEquals(View.GONE, view(a, R.id.tv_delete).getVisibility());
        assertEquals("", text(a, R.id.et_firstName));
        int[] fields = {R.id.et_firstName, R.id.et_lastName, R.id.et_phone, R.id.et_company, R.id.et_address, R.id.et_postcode};
        String[] values = {"Mei", "Lim", "198765432", "Lim Dental", "8 Jalan Ampang", "50450"};
        for (int i = 0; i < fields.length; i++) ((EditText) view(a, fields[i])).setText(values[i]);
        // Only the state is chosen here, and the saved row is expected to read Kuala Lumpur,
        // Wilayah Persekutuan.
        select(a, R.id.sp_state, 3);
        view(a, R.id.tv_save).performClick();
        assertTrue(idleUntil(() -> listed(a, 2) && shows(a, "Kuala Lumpur, Wilayah Persekutuan"), 5000));
        // The earlier address stays listed, shown with the last name first.
        assertTrue(shows(a, "Rahman Aisyah") && shows(a, "Klang, Selangor"));
        open(a, 1);
        view(a, R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming the delete leaves one row, and the new name is gone.
        assertTrue(idleUntil(() -> listed(a, 1) && !shows(a, "Lim Mei"), 5000));
    }
}
