/*
 * Checks the product detail screen opened from the home screen's sale list: current and struck-out
 * prices, thumbnails, price tier, description, buy button, the similar-products list and returning
 * from the cart. It does this once signed in and once as a guest. openSaleItem is shared by both
 * tests and returns the recommended list, which the tests tap to move from product to product on
 * the same screen.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbefen.dentalmall.ui.fragment.checkout.CartFragment;
import com.dorbefen.dentalmall.ui.fragment.product.ItemDetailFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseItemDetailTest extends BrowseSupport {

    /** Opens Universal Bonding Agent 5ml (on sale) from the home screen's sale list. */
    static RecyclerView openSaleItem(Activity home) {
        tapImage(rows(home, R.id.rv_sale, 6), 2);
        // Waits for the product name as well, so later checks see the loaded product and not just
        // the fragment.
        await(() -> top(home) instanceof ItemDetailFragment
                && "Universal Bonding Agent 5ml".equals(text(home, R.id.tv_product_name)));
        return rows(home, R.id.rv_recommended, 6);
    }

    @Test
    public void detailShowsImagesPricesStockTiersDescriptionAndSimilar() {
        Activity home = signIn("dentist@example.com", "dentist123", false);
        RecyclerView similar = openSaleItem(home);
        assertEquals("Klang Dental Supply", text(home, R.id.tv_product_supplied));
        assertEquals("86.40", text(home, R.id.tv_product_price));
        TextView original = find(home, R.id.tv_product_original_price);
        assertEquals(View.VISIBLE, original.getVisibility());
        assertEquals("96.00", original.getText().toString());
        // The strike-through span has to cover the five characters of 96.00.
        assertEquals(1, ((Spanned) original.getText()).getSpans(0, 5, StrikethroughSpan.class).length);
        assertEquals(2, ((RecyclerView) find(home, R.id.rv_thumbnail)).getAdapter().getItemCount());
        assertEquals("Buy 6 for RM88.00 each", rowText(rows(home, R.id.rv_price_tier, 1), 0, R.id.tv_price_tier));
        assertEquals(View.VISIBLE, find(home, R.id.tv_buy_now).getVisibility());
        // The description is expected to come through loadDataWithBaseURL with non-empty data.
        assertFalse(shadowOf((WebView) find(home, R.id.wv_product_desc)).getLastLoadDataWithBaseURL().data.isEmpty());
        // a similar product at its own price reloads the screen without the struck price
        tapImage(similar, 4);
        await(() -> "58.00".equals(text(home, R.id.tv_product_price)));
        // The same TextView found before the reload is checked, so the screen reuses its views
        // when it changes product.
        assertEquals(View.GONE, original.getVisibility());
        // back from the cart, the tapped product is the one shown
        tap(home, R.id.iv_cart);
        awaitTop(home, CartFragment.class);
        home.onBackPressed();
        // Waits for a non-empty name, because the restored fragment is on top before its product
        // is bound.
        await(() -> top(home) instanceof ItemDetailFragment && !text(home, R.id.tv_product_name).isEmpty());
        assertEquals("Nano-hybrid Composite Syringe 4g", text(home, R.id.tv_product_name));
    }

    @Test
    public void loggedOutSeesPriceHintAndSimilarTapOpensTheShownProduct() {
        Activity home = HomeTest.startApp();
        RecyclerView similar = openSaleItem(home);
        assertEquals(home.getString(R.string.please_login_hint), text(home, R.id.tv_product_price));
        // A guest sees no price at all, neither the hint's replacement nor the original price.
        assertFalse(shows(home, "96.00"));
        // the server's similar list is shown last first
        assertEquals("Resin-modified GIC Capsules (50)", rowText(similar, 0, R.id.tv_product_name));
        // The name is read before tapping, because the list is rebound to the next product's
        // similar items afterwards.
        String shown = rowText(similar, 4, R.id.tv_product_name);
        tapImage(similar, 4);
        await(() -> shown.equals(text(home, R.id.tv_product_name)));
        // the shown product's similar list, where a product with a single image shows no thumbnails
        await(() -> "Bulk-fill Composite Capsules (20)".equals(rowText(similar, 4, R.id.tv_product_name)));
        tapImage(similar, 4);
        await(() -> "Bulk-fill Composite Capsules (20)".equals(text(home, R.id.tv_product_name)));
        RecyclerView strip = find(home, R.id.rv_thumbnail);
        // Either no adapter or an empty one counts as no thumbnails.
        assertTrue(strip.getAdapter() == null || strip.getAdapter().getItemCount() == 0);
    }
}
