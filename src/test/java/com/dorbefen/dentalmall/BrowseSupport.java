/*
 * Holds the waits and view lookups that the browsing tests share. Every lookup goes through the
 * fragment that top returns and is read again on each poll, so a screen change between calls is
 * picked up. rows waits for an exact row count. row scrolls a position into view before it reads
 * the holder. scrollToEnd and endDialogShown together detect the end of paging.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.assertTrue;

import android.app.*;
import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Helpers for the browsing tests: views of the top fragment, list rows, scrolling, the end dialog. */
public abstract class BrowseSupport extends AppTestSupport {

    static void await(BooleanSupplier condition) {
        // The test fails when the condition is still false after 10 seconds of idled looper time.
        assertTrue(idleUntil(condition, 10000));
    }

    static void awaitTop(Activity a, Class<?> screen) {
        await(() -> screen.isInstance(top(a)));
    }

    static <T extends View> T find(Activity a, int id) {
        View root = top(a).getView();
        // Null comes back while the top fragment has no view yet, so polling conditions can wait
        // for it and need not throw.
        return root == null ? null : root.findViewById(id);
    }

    static void tap(Activity a, int id) {
        find(a, id).performClick();
        // The condition is never true, so idleUntil always runs the full 300 ms and lets click
        // handlers and posted work finish.
        idleUntil(() -> false, 300);
    }

    static String text(Activity a, int id) {
        return ((TextView) find(a, id)).getText().toString();
    }

    /** Waits for the list of the top fragment to hold the given number of rows. */
    static RecyclerView rows(Activity a, int id, int count) {
        await(() -> find(a, id) instanceof RecyclerView && ((RecyclerView) find(a, id)).getAdapter() != null
                && ((RecyclerView) find(a, id)).getAdapter().getItemCount() == count);
        // Another 200 ms lets the rows lay out once the count matches.
        idleUntil(() -> false, 200);
        return find(a, id);
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Rows outside the viewport have no holder, so the list is scrolled first and polled for
        // up to 2 seconds.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static void tapImage(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.iv_product_image).performClick();
    }

    /** Scrolls the list's bottom to the scroll view's bottom and reports the scroll as a frame would. */
    static void scrollToEnd(Activity a, int scrollId, RecyclerView list) {
        NestedScrollView scroll = find(a, scrollId);
        // The bottom of the list is aligned with the bottom of the scroll view. For example, a
        // list whose bottom is at 3000 inside a scroll view 1200 tall scrolls to 1800.
        scroll.scrollTo(0, list.getBottom() - scroll.getHeight());
        // Robolectric draws no frames, so the scroll-changed listeners are fired by reflection,
        // and that is how the screens see that the end was reached.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        idleUntil(() -> false, 300);
    }

    static boolean endDialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null ? null : d.findViewById(R.id.tv_dialog_description);
        // True only while the latest dialog is showing the end-of-page message; any other dialog,
        // or none, gives false.
        return message != null && d.isShowing()
                && message.getText().toString().equals("You have reach the end of the page");
    }
}
