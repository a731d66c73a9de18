/*
 * Drives the order-history screens under Robolectric against the stub server by signing in,
 * opening the side menu and switching tabs of the order list. The static helpers form the path
 * each test follows: menu signs in and taps a menu entry, tab selects a tab and finds that tab's
 * list, scrollToEnd asks a list for its next page, and settle waits between steps for pending
 * requests. Assertions read the rendered texts of lists and dialogs, not model objects. menu and
 * settle are also called from the profile and patient-home tests.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbefen.dentalmall.ui.fragment.orderHistory.*;
import com.dorbefen.stub.StubServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest extends AppTestSupport {

    /** Signs in and taps an entry of the side menu (opened from the home toolbar). */
    static Activity menu(String email, String password, int entry) {
        Activity a = signIn(email, password, false);
        // Both waits allow up to 5000 ms, and the entry is looked up inside the view of top(a)
        // once the menu is showing, so entry must be an id within that view.
        assertTrue(idleUntil(() -> a.findViewById(R.id.iv_menu) != null, 5000));
        a.findViewById(R.id.iv_menu).performClick();
        assertTrue(idleUntil(() -> top(a).getView() != null && top(a).requireView().findViewById(entry) != null, 5000));
        top(a).requireView().findViewById(entry).performClick();
        settle();
        return a;
    }

    /** Waits until the requests sent have answered (each shows a progress dialog meanwhile). */
    static void settle() {
        // The condition never holds, so this call always lasts its full 300 ms, giving a request's
        // progress dialog time to appear before the next wait looks for one.
        idleUntil(() -> false, 300);
        // Every dialog ever shown is checked, not only progress ones, so a dialog left open keeps
        // this waiting the full 8000 ms; the result is not asserted, so a timeout passes silently.
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing), 8000);
    }

    /**
     * getTabAt returns null for an index past the last tab, which fails with a
     * NullPointerException before any search.
     */
    static RecyclerView tab(Activity a, int index, Class<? extends Fragment> type) {
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(index).select();
        settle();
        // Searches the child fragments of the current top fragment; a matching fragment without a
        // view yet is skipped, so a tab not yet built also ends in the AssertionError below.
        for (Fragment f : top(a).getChildFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return f.requireView().findViewById(R.id.rv_order_history);
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    static void scrollToEnd(RecyclerView list) {
        // Assumes the list sits two levels inside a NestedScrollView; any other layout fails this
        // cast.
        NestedScrollView view = (NestedScrollView) list.getParent().getParent();
        // A target far past any content height; the view clamps it to the bottom edge.
        view.scrollTo(0, Integer.MAX_VALUE / 2);
        // Robolectric draws no frames: send the scroll notice a frame after a scroll would send
        ReflectionHelpers.callInstanceMethod(view.getViewTreeObserver(), "dispatchOnScrollChanged");
        settle();
    }

    static boolean endDialogShown() {
        // Only the most recent dialog is examined, so an earlier end notice covered by a later
        // dialog is not seen.
        Dialog d = ShadowDialog.getLatestDialog();
        // The notice is recognised by its message among the texts of the dialog window's views.
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("You have reach the end of the page");
    }

    @Test
    public void myOrdersTabsListTheCustomersOrders() {
        Activity a = menu("dentist@example.com", "dentist123", R.id.tv_my_orders);
        assertTrue(top(a) instanceof OrderHistoryFragment);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // The four tab titles are joined with spaces so their order is checked in one comparison.
        assertEquals("Cancelled Paid Processing Complete", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText()
                + " " + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText());
        List<String> cancelled = texts(tab(a, 0, OrderCancelledFragment.class));
        assertTrue(cancelled.containsAll(List.of("Order Confirmation #100000172", "Order Confirmation #100000170", "FFP2 Respirators (20)")));
        // No row of the cancelled tab carries the paid status label.
        assertFalse(cancelled.contains("paid"));
        assertEquals(4, tab(a, 1, OrderPaidFragment.class).getAdapter().getItemCount());
        List<String> processing = texts(tab(a, 2, OrderProcessingFragment.class));
        // Keeps only nine-digit texts starting 1000001, in list order; repeats are kept, so how
        // many rows carry each number is checked too.
        assertEquals(List.of("100000181", "100000179", "100000179", "100000174", "100000174"),
                processing.stream().filter(t -> t.matches("1000001\\d\\d")).toList());
        assertTrue(processing.contains("Sodium Hypochlorite 5.25% 500ml") && !processing.contains("completed"));
        List<String> complete = texts(tab(a, 3, OrderCompleteFragment.class));
        // Exactly four rows carry the completed label.
        assertEquals(4, complete.stream().filter(t -> t.equals("completed")).count());
        assertTrue(complete.containsAll(List.of("100000176", "Nitrile Exam Gloves (100)", "Surface Disinfectant Spray 1L")));
    }

    @Test
    public void tappingAnOrderShowsItsDetails() {
        Activity a = menu("dentist@example.com", "dentist123", R.id.tv_my_orders);
        RecyclerView paid = tab(a, 1, OrderPaidFragment.class);
        // Position 1 is the second paid row; the click goes to its cl_main view, not the row
        // itself.
        paid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_main).performClick();
        assertTrue(idleUntil(() -> top(a) instanceof OrderHistoryDetails && shows(a, "Order Confirmation #100000179"), 5000));
        RecyclerView items = top(a).requireView().findViewById(R.id.rv_order_history_detail);
        assertEquals(4, items.getAdapter().getItemCount());
        // The amounts add up: 979.80 plus 22.00 gives the 1001.80 shown with them.
        assertTrue(texts(top(a).requireView()).containsAll(List.of("paid", "Nano-hybrid Composite Syringe 4g", "A2", "x4",
                "RM 979.80", "RM 22.00", "RM 1001.80", "Rahman Aisyah")));
    }

    @Test
    public void pagingReachesTheEndOfEachList() throws Exception {
        // Builds a larger data set from the stub's JSON file by cloning the last order of the
        // array 12 times.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        JsonArray orders = data.getAsJsonArray("orders");
        JsonObject paidOrder = orders.get(orders.size() - 1).getAsJsonObject();
        for (int i = 1; i <= 12; i++) {
            // deepCopy keeps each clone's edits off the template and off the other clones.
            JsonObject o = paidOrder.deepCopy();
            // Ids run from 100000301 to 100000312, clear of the existing 1000001xx numbers.
            o.addProperty("id", String.valueOf(100000300 + i));
            // Each clone gets its own day, padded to two digits, so the placed times differ.
            o.addProperty("placed", String.format("2024-07-%02d 10:00:00", i));
            orders.add(o);
        }
        Path file = Files.writeString(Path.of("target/paging-data.json"), data.toString());
        // The server restarts on its old port with the stub.data property naming the new file; the
        // property is cleared right after so it does not stay set for the rest of the JVM.
        server.stop();
        System.setProperty("stub.data", file.toString());
        server = StubServer.start(server.port());
        System.clearProperty("stub.data");

        Activity a = menu("dentist@example.com", "dentist123", R.id.tv_my_orders);
        RecyclerView paid = tab(a, 1, OrderPaidFragment.class);
        // With 12 clones the paid tab holds 16 orders (4 + 12), but the first page shows only 10.
        assertEquals(10, paid.getAdapter().getItemCount());
        scrollToEnd(paid);
        // The second page brings the remaining 6, making 16, and shows no end notice.
        assertEquals(16, paid.getAdapter().getItemCount());
        assertFalse(endDialogShown());
        scrollToEnd(paid);
        // A further scroll past the 16th row brings the end notice.
        assertTrue(endDialogShown());
        // Closing the notice matters: left open it would hold every later settle to its full 8000
        // ms.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // Position 15 is the last of the 16 rows.
        paid.findViewHolderForAdapterPosition(15).itemView.findViewById(R.id.cl_main).performClick();
        assertTrue(idleUntil(() -> top(a) instanceof OrderHistoryDetails && shows(a, "Order Confirmation #100000174"), 5000));
        // Back from the details to the tab list; the fixed 300 ms pause lets the return finish.
        top(a).requireView().findViewById(R.id.iv_back).performClick();
        idleUntil(() -> false, 300);

        RecyclerView processing = tab(a, 2, OrderProcessingFragment.class);
        // The processing tab is likewise capped at 10 rows on its first page.
        assertEquals(10, processing.getAdapter().getItemCount());
        scrollToEnd(processing);
        // The next page raises it to 17; row 16, the last, is checked by its order number.
        assertEquals(17, processing.getAdapter().getItemCount());
        assertEquals("100000174", ((android.widget.TextView) processing.findViewHolderForAdapterPosition(16).itemView
                .findViewById(R.id.tv_order_id)).getText().toString());
        scrollToEnd(processing);
        assertTrue(endDialogShown());
    }

    @Test
    public void customerWithoutOrdersSeesEmptyTabs() {
        Activity a = menu("dr.tan@example.com", "tan12345", R.id.tv_my_orders);
        assertEquals(0, tab(a, 0, OrderCancelledFragment.class).getAdapter().getItemCount());
        assertEquals(0, tab(a, 1, OrderPaidFragment.class).getAdapter().getItemCount());
        // Tabs 2 and 3 are checked by laid-out child views rather than adapter items.
        assertEquals(0, tab(a, 2, OrderProcessingFragment.class).getChildCount());
        assertEquals(0, tab(a, 3, OrderCompleteFragment.class).getChildCount());
        // ok_btn identifies the end-of-page notice, so no such notice was ever shown for the empty
        // lists.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.ok_btn) != null));
    }
}
