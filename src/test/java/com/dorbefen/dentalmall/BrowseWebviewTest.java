/*
 * Checks that the profile and policy entries open the web view screen with the expected toolbar
 * title and URL. assertPage taps a link, checks both values, goes back and idles, so the next link
 * is tapped on the screen it came from.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import com.dorbefen.dentalmall.ui.fragment.*;
import com.dorbefen.dentalmall.ui.fragment.profile.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseWebviewTest extends BrowseSupport {

    static void assertPage(Activity a, int link, String title, String url) {
        tap(a, link);
        awaitTop(a, WebviewFragment.class);
        assertEquals(title, text(a, R.id.tv_toolbar_title));
        // Robolectric's web view records the last URL it was given without loading it, so the URL
        // is compared as given.
        assertEquals(url, shadowOf((WebView) find(a, R.id.webView)).getLastLoadedUrl());
        a.onBackPressed();
        idleUntil(() -> false, 300);
    }

    @Test
    public void profileAndPoliciesEntriesOpenTheirPages() {
        Activity home = signIn("dentist@example.com", "dentist123", false);
        home.findViewById(R.id.iv_menu).performClick();
        awaitTop(home, MenuFragment.class);
        tap(home, R.id.tv_my_profile);
        awaitTop(home, ProfileFragment.class);
        assertPage(home, R.id.tv_contact_us, "Contact Us", "https://shop.example/contact");
        assertPage(home, R.id.tv_policies, "Terms & Conditions", "https://shop.example/terms_of_sales");

        // After the edit tap, the policies link leads to the policies screen, not straight to a
        // web page; there both entries open their own page.
        tap(home, R.id.tv_edit);
        tap(home, R.id.tv_policies);
        awaitTop(home, PoliciesFragment.class);
        assertPage(home, R.id.tv_policies, "Privacy Policy", "https://shop.example/privacy-policy");
        assertPage(home, R.id.tv_terms, "Terms & Conditions", "https://shop.example/terms_of_sales");
    }
}
