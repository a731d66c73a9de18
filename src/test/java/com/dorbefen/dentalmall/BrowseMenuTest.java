/*
 * Checks the side menu and category listing: guest menu entries, opening a subcategory, the
 * end-of-list dialog, price filtering and the cart icon. openMenu and openSubcategory are shared
 * by both tests to reach a category's product list, and started reports what a tap asked to start.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity;
import com.dorbefen.dentalmall.ui.fragment.MenuFragment;
import com.dorbefen.dentalmall.ui.fragment.checkout.CartFragment;
import com.dorbefen.dentalmall.ui.fragment.product.CategoryFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseMenuTest extends BrowseSupport {

    static RecyclerView openMenu(Activity home) {
        home.findViewById(R.id.iv_menu).performClick();
        awaitTop(home, MenuFragment.class);
        return rows(home, R.id.rv_category, 5);
    }

    /** Unfolds the first category and taps its subcategory at the position. */
    static void openSubcategory(Activity home, int sub) {
        // Only the first category is unfolded; its subcategory list must be visible before one is
        // tapped.
        View category = row(openMenu(home), 0);
        category.findViewById(R.id.tv_category_title).performClick();
        RecyclerView subs = category.findViewById(R.id.rv_sub_category);
        assertEquals(View.VISIBLE, subs.getVisibility());
        row(subs, sub).findViewById(R.id.tv_category_title).performClick();
        awaitTop(home, CategoryFragment.class);
    }

    static String started(Activity home, int id) {
        tap(home, id);
        // Consumes the started intent, so each call reports only the activity started by its own
        // tap.
        Intent next = shadowOf(home).getNextStartedActivity();
        // An explicit intent gives its class name, and otherwise the data string is used; the
        // contact entry gives a web address.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void guestMenuListsCategoriesAsksForLoginAndOpensContact() {
        Activity home = HomeTest.startApp();
        assertEquals("Orthodontics", rowText(openMenu(home), 4, R.id.tv_category_title));
        assertEquals(AuthenticationActivity.class.getName(), started(home, R.id.tv_my_profile));
        assertEquals(AuthenticationActivity.class.getName(), started(home, R.id.tv_my_orders));
        assertEquals("https://store.example/contact", started(home, R.id.tv_contact_us));
        // Back closes the menu before the subcategory is opened.
        home.onBackPressed();

        openSubcategory(home, 1);
        assertEquals("Bonding Agents", text(home, R.id.tv_search_result));
        assertEquals("Self-etch Primer Kit", rowText(rows(home, R.id.rv_category, 2), 1, R.id.tv_product_name));
    }

    @Test
    public void categoryListsItsProductsEndsOnScrollFiltersByPriceAndOpensCart() {
        Activity home = signIn("dentist@example.com", "dentist123", false);
        openSubcategory(home, 0);
        assertEquals("Composites", text(home, R.id.tv_search_result));
        RecyclerView list = rows(home, R.id.rv_category, 3);
        assertEquals("37.40", rowText(list, 1, R.id.tv_product_price));
        // Scrolling to the end shows the end dialog, and the count staying at 3 shows that no
        // further products were loaded.
        scrollToEnd(home, R.id.nestedScrollView, list);
        assertTrue(endDialogShown());
        assertEquals(3, list.getAdapter().getItemCount());
        // An empty minimum with a maximum of 60 leaves two products, and the filter label reads
        // Price Low to 60.
        BrowseSearchTest.filter(home, "", "60");
        assertEquals("37.40", rowText(rows(home, R.id.rv_category, 2), 1, R.id.tv_product_price));
        assertEquals("Price Low to 60", text(home, R.id.tv_filter));
        tap(home, R.id.iv_cart);
        // Checked without waiting, so the cart fragment must be on top as soon as the icon is
        // tapped.
        assertTrue(top(home) instanceof CartFragment);
    }
}
