/*
 * Tests the cart. api posts to the server at the app's base URL with the signed-in token, which
 * lets a test add, change or read cart lines outside the UI. Each cart row holds a vendor label
 * and a nested list of variants, and the helpers find them by position. rebuilt waits until the
 * first row is a new view object, which shows that the list was drawn again after an action. The
 * tests cover buy now, quantity changes and deletes, the edit sheet, and where vendor labels show.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbefen.dentalmall.ui.fragment.LandingFragment;
import com.dorbefen.dentalmall.ui.fragment.checkout.CartFragment;
import com.dorbefen.dentalmall.ui.fragment.product.ItemDetailFragment;
import com.dorbefen.dentalmall.ui.fragment.vendor.VendorProfileFragment;
import com.dorbefen.dentalmall.utilites.AppPreference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tall screen lets more cart rows lay out at once; row asks the layout manager, which gives
 * null for rows not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class CartTest extends AppTestSupport {

    /** Posts the signed-in user's token and the given JSON fields to the stub server, as the app would. */
    static String api(String path, String fields) throws Exception {
        // Uses the token the app saved at sign in, so the request acts for the same user as the
        // screens.
        String token = AppPreference.Companion.getInstance(RuntimeEnvironment.getApplication()).getString("token_id");
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.base_url) + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // fields is placed after the token as raw JSON, so it must be empty or begin with a comma,
        // as in the calls below. Reading the input stream sends the request and returns the whole
        // reply as UTF-8.
        c.getOutputStream().write(("{\"token\":\"" + token + "\"" + fields + "}").getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static <T extends View> T view(Activity a, int id) {
        return top(a).requireView().findViewById(id);
    }

    static View row(Activity a, int item) {
        return ((RecyclerView) view(a, R.id.rv_cart)).getLayoutManager().findViewByPosition(item);
    }

    static View variant(Activity a, int item) {
        // item picks the cart row, and the result is the first variant view in that row's nested
        // list.
        return ((RecyclerView) row(a, item).findViewById(R.id.rv_cart)).getChildAt(0);
    }

    static Activity home() {
        Activity a = signIn("dentist@example.com", "dentist123", false);
        assertTrue(idleUntil(() -> top(a) instanceof LandingFragment && top(a).getView() != null, 5000));
        return a;
    }

    /** Opens the cart from the home toolbar and waits for its rows. */
    static void openCart(Activity a) {
        a.findViewById(R.id.iv_cart).performClick();
        assertTrue(idleUntil(() -> top(a) instanceof CartFragment && top(a).getView() != null
                && ((RecyclerView) view(a, R.id.rv_cart)).getChildCount() > 0, 8000));
    }

    static DialogFragment sheet(Activity a) {
        // The buy now and edit sheets are child fragments of the top fragment; this waits up to 3
        // seconds for one and takes the first.
        idleUntil(() -> !top(a).getChildFragmentManager().getFragments().isEmpty(), 3000);
        return (DialogFragment) top(a).getChildFragmentManager().getFragments().get(0);
    }

    static void pick(View sheet, int variant) {
        ((RecyclerView) sheet.findViewById(R.id.rv_variant)).getChildAt(variant).findViewById(R.id.tv_variant).performClick();
    }

    /** Runs the action and waits until the cart list is drawn anew. */
    static void rebuilt(Activity a, Runnable action) {
        View before = row(a, 0);
        action.run();
        // The first row must be a different view object from before; a row that was only updated
        // in place does not pass.
        assertTrue(idleUntil(() -> row(a, 0) != null && row(a, 0) != before, 5000));
    }

    static boolean header(Activity a, int item) {
        // Whether a row's vendor label is visible is how the tests see which rows start a vendor's
        // run.
        return row(a, item).findViewById(R.id.tv_vendor).isShown();
    }

    @Test
    public void buyNowAddsChosenVariantAndQuantity() throws Exception {
        Activity a = home();
        RecyclerView products = a.findViewById(R.id.rv_new_product);
        assertTrue(idleUntil(() -> products.getChildCount() > 0, 8000));
        products.getChildAt(0).findViewById(R.id.iv_product_image).performClick();
        assertTrue(idleUntil(() -> top(a) instanceof ItemDetailFragment
                && view(a, R.id.tv_buy_now).getVisibility() == View.VISIBLE, 8000));
        view(a, R.id.tv_buy_now).performClick();
        DialogFragment sheet = sheet(a);
        View v = sheet.requireView();
        pick(v, 1);
        // Picking the second variant shows that variant's price on the sheet.
        assertTrue(texts(v).contains("RM 780.00"));
        EditText quantity = v.findViewById(R.id.et_quantity);
        // Clearing the quantity puts it back to 1 at once; two adds and one minus then make 2.
        quantity.setText("");
        assertEquals("1", quantity.getText().toString());
        v.findViewById(R.id.iv_add).performClick();
        v.findViewById(R.id.iv_add).performClick();
        v.findViewById(R.id.iv_minus).performClick();
        v.findViewById(R.id.tv_confirm).performClick();
        TextView badge = view(a, R.id.tv_badge);
        // The home fragment stays first in the activity's fragment list below the detail screen,
        // and its badge must update as well.
        TextView homeBadge = ((AppCompatActivity) a).getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.tv_badge);
        assertTrue(idleUntil(() -> !sheet.isAdded() && badge.getText().toString().equals("3") && homeBadge.getText().toString().equals("3"), 8000));
        // The server must hold the chosen variant with the quantity of 2.
        assertTrue(api("api/getCart.php", "").contains("Kit 7x7\",\"quantity\":2"));
    }

    @Test
    public void cartChangesDeletesEditsAndOpensVendor() {
        Activity a = home();
        openCart(a);
        // The seeded cart has two vendor rows, in this order.
        assertEquals("Klang Dental Supply", texts(row(a, 0)).get(0));
        assertEquals("Apex Endo", texts(row(a, 1)).get(0));
        assertTrue(shows(a, "RM 222.80") && shows(a, "Promo Saved: RM 0.00") && shows(a, "Shipping RM 20.00"));
        // One added unit raises the total from 222.80 to 280.80, a step of 58.00.
        rebuilt(a, () -> variant(a, 0).findViewById(R.id.iv_add).performClick());
        assertTrue(shows(a, "RM 280.80"));
        // A tap on the cart icon while the cart is open must redraw the list.
        rebuilt(a, () -> view(a, R.id.iv_cart).performClick());
        // A tap on the second row's variant asks to remove it; once confirmed, one vendor and one
        // item to check out remain.
        variant(a, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(idleUntil(() -> shows(a, "Check Out (1)") && !shows(a, "Apex Endo"), 5000));
        variant(a, 0).findViewById(R.id.tv_product_edit).performClick();
        View v = sheet(a).requireView();
        // The edit sheet loads three variants; picking the second with quantity 2 brings the total
        // to 128.00.
        assertTrue(idleUntil(() -> ((RecyclerView) v.findViewById(R.id.rv_variant)).getChildCount() == 3, 5000));
        pick(v, 1);
        ((EditText) v.findViewById(R.id.et_quantity)).setText("2");
        rebuilt(a, () -> v.findViewById(R.id.tv_confirm).performClick());
        assertEquals("2", ((TextView) variant(a, 0).findViewById(R.id.tv_quantity)).getText().toString());
        assertTrue(shows(a, "RM 128.00"));
        row(a, 0).findViewById(R.id.tv_vendor).performClick();
        assertTrue(idleUntil(() -> top(a) instanceof VendorProfileFragment && shows(a, "Klang Dental Supply"), 5000));
    }

    @Test
    public void quantityZeroDeletesAndAnEmptyCartLeaves() throws Exception {
        Activity a = home();
        openCart(a);
        rebuilt(a, () -> variant(a, 1).findViewById(R.id.iv_minus).performClick());
        // The first minus keeps the second row, since the helper looks it up again; the second
        // minus takes it to zero and removes it.
        rebuilt(a, () -> variant(a, 1).findViewById(R.id.iv_minus).performClick());
        assertTrue(shows(a, "Check Out (1)") && !shows(a, "Apex Endo"));
        rebuilt(a, () -> variant(a, 0).findViewById(R.id.iv_minus).performClick());
        rebuilt(a, () -> variant(a, 0).findViewById(R.id.iv_minus).performClick());
        // This minus empties the cart and is not wrapped in rebuilt, because with no rows left
        // row(a, 0) stays null.
        variant(a, 0).findViewById(R.id.iv_minus).performClick();
        assertTrue(idleUntil(() -> shows(a, "Check Out (0)"), 5000));
        a.onBackPressed();
        idleUntil(() -> top(a) instanceof LandingFragment, 3000);
        // Counts back stack changes from here on. With an empty cart, the cart icon must push the
        // cart screen and then pop it, two changes that end on home.
        int[] backStackChanges = {0};
        ((AppCompatActivity) a).getSupportFragmentManager().addOnBackStackChangedListener(() -> backStackChanges[0]++);
        a.findViewById(R.id.iv_cart).performClick();
        assertTrue(idleUntil(() -> backStackChanges[0] == 2 && top(a) instanceof LandingFragment, 5000));
    }

    @Test
    public void vendorHeaderOpensEachVendorRunOnce() throws Exception {
        Activity a = home();
        // After this add the cart has three rows, and the asserts expect row 1 to share row 0's
        // vendor and so hide its label.
        api("api/addToCart.php", ",\"variation_id\":\"5004\",\"quantity\":\"1\"");
        openCart(a);
        assertTrue(header(a, 0) && !header(a, 1) && header(a, 2));
        // Setting a quantity of 0 through the API removes that line, but the screen sees it only
        // at the next rebuild, when the labels must be worked out again from the new list.
        api("api/updateCart.php", ",\"model_id\":\"5020\",\"quantity\":\"0\"");
        rebuilt(a, () -> variant(a, 0).findViewById(R.id.iv_add).performClick());
        assertTrue(header(a, 0) && !header(a, 1));
        rebuilt(a, () -> view(a, R.id.iv_cart).performClick());
        assertTrue(header(a, 0) && !header(a, 1));
    }

    @Test
    public void vendorHeadersStayWhenScrollingBackUp() throws Exception {
        Activity a = home();
        // Adds 23 variations so the list is far taller than the screen and its rows get recycled.
        for (String v : "5004 5006 5008 5010 5011 5013 5015 5021 5024 5025 5026 5027 5031 5034 5036 5037 5039 5040 5043 5045 5046 5048 5050".split(" "))
            api("api/addToCart.php", ",\"variation_id\":\"" + v + "\",\"quantity\":\"1\"");
        openCart(a);
        RecyclerView list = view(a, R.id.rv_cart);
        // Scrolls down in 300 px steps until the end, with at most 200 steps.
        for (int i = 0; i < 200 && list.canScrollVertically(1); i++) { list.scrollBy(0, 300); idleUntil(() -> false, 10); }
        // Scrolling back up, every row that is laid out is checked: only positions 0, 8, 15 and 20
        // may show a vendor label, so a recycled row must not keep a label from an earlier
        // binding.
        for (int i = 0; i < 200 && list.canScrollVertically(-1); i++) {
            list.scrollBy(0, -300);
            idleUntil(() -> false, 10);
            for (int c = 0; c < list.getChildCount(); c++) {
                int p = list.getChildAdapterPosition(list.getChildAt(c));
                assertEquals("row " + p, p == 0 || p == 8 || p == 15 || p == 20, header(a, p));
            }
        }
    }

    @Test
    public void editSheetChangesTheTappedVariantsQuantity() throws Exception {
        Activity a = home();
        api("api/addToCart.php", ",\"variation_id\":\"5001\",\"quantity\":\"1\"");
        openCart(a);
        ((RecyclerView) row(a, 0).findViewById(R.id.rv_cart)).getChildAt(1).findViewById(R.id.tv_product_edit).performClick();
        View v = sheet(a).requireView();
        assertTrue(idleUntil(() -> ((RecyclerView) v.findViewById(R.id.rv_variant)).getChildCount() == 3, 5000));
        ((EditText) v.findViewById(R.id.et_quantity)).setText("4");
        rebuilt(a, () -> v.findViewById(R.id.tv_confirm).performClick());
        String cart = api("api/getCart.php", "");
        // Only the edited variant may change: afterwards the server holds 4 for one variant and
        // still 3 for the other.
        assertTrue(cart.contains("- A1\",\"quantity\":4") && cart.contains("- A2\",\"quantity\":3"));
    }
}
