/*
 * Checks several ways of reaching a vendor profile: a row of the partner list, a featured
 * partner's name on home, the supplier link on a product detail, and a cart row's vendor label.
 * awaitVendor waits until the profile screen is on top and shows the expected name, so each path
 * is judged by the vendor it lands on.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.*;

import android.app.Activity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbefen.dentalmall.ui.fragment.PartnerFragment;
import com.dorbefen.dentalmall.ui.fragment.checkout.CartFragment;
import com.dorbefen.dentalmall.ui.fragment.product.ItemDetailFragment;
import com.dorbefen.dentalmall.ui.fragment.vendor.VendorProfileFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseVendorTest extends BrowseSupport {

    static void awaitVendor(Activity a, String name) {
        await(() -> top(a) instanceof VendorProfileFragment && name.equals(text(a, R.id.tv_vendor_name)));
    }

    @Test
    public void partnerOpensVendorProfileWithItsProducts() {
        Activity home = HomeTest.startApp();
        home.findViewById(R.id.iv_featured_partner).performClick();
        awaitTop(home, PartnerFragment.class);
        // The second of four partner rows opens its profile, which lists 7 products.
        row(rows(home, R.id.rv_partner, 4), 1).performClick();
        awaitVendor(home, "Penang Medident");
        assertTrue(text(home, R.id.tv_vendor_contact_info).contains("orders@medident.example"));
        RecyclerView products = rows(home, R.id.rv_products, 7);
        ((NestedScrollView) find(home, R.id.swipe_refresh)).scrollTo(0, 100000);
        idleUntil(() -> false, 300);
        assertTrue(endDialogShown());
        tapImage(products, 3);
        await(() -> top(home) instanceof ItemDetailFragment
                && "Sodium Hypochlorite 5.25% 500ml".equals(text(home, R.id.tv_product_name)));
    }

    @Test
    public void featuredPartnerSupplierLinkAndCartHeaderOpenTheirVendor() {
        Activity home = signIn("dentist@example.com", "dentist123", false);
        row(rows(home, R.id.rv_featured_partners, 4), 3).findViewById(R.id.tv_vendor_name).performClick();
        awaitVendor(home, "OrthoLine Malaysia");
        home.onBackPressed();

        tapImage(rows(home, R.id.rv_new_product, 10), 0);
        // Waits until the supplier text is filled. The name read there is then expected on the
        // vendor profile.
        await(() -> top(home) instanceof ItemDetailFragment && text(home, R.id.tv_product_supplied).length() > 0);
        String supplier = text(home, R.id.tv_product_supplied);
        tap(home, R.id.tv_product_supplied);
        awaitVendor(home, supplier);
        home.onBackPressed();
        // Two back steps leave the profile and the detail and return to home, where the cart icon
        // is.
        home.onBackPressed();

        home.findViewById(R.id.iv_cart).performClick();
        awaitTop(home, CartFragment.class);
        RecyclerView cart = rows(home, R.id.rv_cart, 2);
        // The vendor name is read from the cart row before the tap, so the profile can be matched
        // against it.
        String vendor = rowText(cart, 0, R.id.tv_vendor);
        row(cart, 0).findViewById(R.id.tv_vendor).performClick();
        awaitVendor(home, vendor);
    }
}
