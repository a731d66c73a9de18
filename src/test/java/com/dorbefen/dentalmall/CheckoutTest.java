/*
 * Goes from the seeded cart to checkout, places the order and follows the payment page back into
 * the app. placeOrder downloads the page the web view was given and takes its first link as the
 * return URL. returnTo passes that URL to the web view client, requests it, and waits for the
 * result screen. The tests check the totals and address shown, the unpaid result, and that the
 * server's order status moves from pending to timeout.
 */
package com.dorbefen.dentalmall;

import static com.dorbefen.dentalmall.CartTest.view;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbefen.dentalmall.ui.fragment.LandingFragment;
import com.dorbefen.dentalmall.ui.fragment.checkout.CheckoutFragment;
import com.dorbefen.dentalmall.ui.fragment.checkout.CheckoutResultFragment;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class CheckoutTest extends AppTestSupport {

    /** Opens the checkout from the dentist's cart. */
    static Activity checkout() {
        Activity a = CartTest.home();
        CartTest.openCart(a);
        view(a, R.id.tv_checkout).performClick();
        // Waits for the checkout screen to show the buyer and both lines, which shows that the
        // cart data has arrived.
        assertTrue(idleUntil(() -> top(a) instanceof CheckoutFragment && shows(a, "Rahman Aisyah")
                && ((RecyclerView) view(a, R.id.rv_checkout)).getChildCount() == 2, 8000));
        return a;
    }

    /** Place Order, then the payment page's return link, as its web page would offer it. */
    static String placeOrder(Activity a) throws Exception {
        view(a, R.id.tv_place_order).performClick();
        WebView web = view(a, R.id.wv_payment);
        assertTrue(idleUntil(() -> web.getVisibility() == View.VISIBLE, 8000));
        // Robolectric loads no page, so the test downloads the last URL itself and reads the HTML.
        String page = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\"").matcher(page);
        assertTrue(link.find());
        // The link is HTML-escaped, so each &amp; is turned back into & before use.
        return link.group(1).replace("&amp;", "&");
    }

    /** The web view opens the return URL: it starts the page, which requests it. */
    static void returnTo(Activity a, String url) throws Exception {
        WebView web = view(a, R.id.wv_payment);
        // Because the shadow web view loads nothing, onPageStarted is called by hand so the app's
        // client sees the return URL; the request after it reaches the return address as a browser
        // would.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        new URL(url).openStream().readAllBytes();
        assertTrue(idleUntil(() -> top(a) instanceof CheckoutResultFragment && top(a).getView() != null, 5000));
    }

    @Test
    public void placeOrderPaysOnThePageAndShowsTheResult() throws Exception {
        Activity a = checkout();
        assertTrue(shows(a, "Klang, Selangor") && shows(a, "Stainless K-Files 21mm (6) - #15"));
        assertTrue(shows(a, "RM 202.80") && shows(a, "RM 222.80") && shows(a, "Credit / Debit Card"));
        returnTo(a, placeOrder(a));
        assertTrue(shows(a, "Payment Unsuccessful"));
        view(a, R.id.tv_return_home).performClick();
        // After returning home, the cart badge must be hidden.
        assertTrue(idleUntil(() -> top(a) instanceof LandingFragment
                && a.findViewById(R.id.tv_badge).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void paymentStandInAnswersUnpaidAndKeepsTheOrder() throws Exception {
        Activity a = checkout();
        String back = placeOrder(a);
        // The return link carries a numeric order id and the unpaid status.
        assertTrue(back.matches(".*/api/paymentReturn\\.php\\?order_id=\\d+&status=unpaid"));
        String id = back.replaceAll(".*order_id=(\\d+).*", "$1");
        // Before the return, the server still lists the order as pending.
        assertTrue(CartTest.api("api/orderList.php", ",\"order_id\":\"" + id + "\"").contains("\"order_status\":\"pending\""));
        returnTo(a, back);
        assertTrue(shows(a, "Your order has not been paid (status: unpaid)."));
        // After the return, the same order is listed under the timeout status.
        assertTrue(CartTest.api("api/orderList.php", ",\"order_status\":\"timeout\"").contains("\"order_id\":\"" + id + "\""));
    }
}
