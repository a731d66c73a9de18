/*
 * Exercises search through the search screen, the result list and its price filter dialog. search
 * opens the search screen only when it is not on top, submits the query with the search link and
 * waits for the results; filter opens the dialog, fills both bounds and applies them. The tests
 * check three things: filtered rows stay within the bounds across paging and a refresh, a query
 * with no match gives an empty list, and a filter applied after the screen is recreated reaches
 * the restored result fragment.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.*;

import android.app.*;
import android.widget.*;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dorbefen.dentalmall.ui.fragment.product.ItemDetailFragment;
import com.dorbefen.dentalmall.ui.fragment.search.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BrowseSearchTest extends BrowseSupport {

    static void search(Activity home, String query) {
        // The tap is skipped when the search screen is already on top, so a later search can reuse
        // the open screen.
        if (!(top(home) instanceof SearchFragment)) home.findViewById(R.id.sv_search).performClick();
        awaitTop(home, SearchFragment.class);
        ((SearchView) find(home, R.id.sv_search)).setQuery(query, false);
        tap(home, R.id.tv_search);
        awaitTop(home, SearchResultFragment.class);
    }

    static void filter(Activity a, String min, String max) {
        tap(a, R.id.filter_view);
        // Robolectric's latest dialog is used, so the filter view tap must have shown it before
        // this line.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_min_price)).setText(min);
        ((EditText) d.findViewById(R.id.et_max_price)).setText(max);
        d.findViewById(R.id.btn_apply).performClick();
    }

    @Test
    public void queryShowsMatchesFilteredByPriceOrAnEmptyList() {
        Activity home = HomeTest.startApp();
        search(home, "composite");
        assertEquals("composite", text(home, R.id.tv_search_result));
        rows(home, R.id.rv_category, 4);
        // Four matches shrink to two once the 40 to 100 bound applies.
        filter(home, "40", "100");
        RecyclerView list = rows(home, R.id.rv_category, 2);
        assertEquals("Price 40 to 100", text(home, R.id.tv_filter));
        tapImage(list, 1);
        await(() -> top(home) instanceof ItemDetailFragment
                && "Composite Placement Instrument".equals(text(home, R.id.tv_product_name)));

        // Two back steps leave the detail screen and then the result screen, so the next search
        // finds the search screen already on top.
        home.onBackPressed();
        home.onBackPressed();
        search(home, "zzz");
        // A query with no match still waits for an adapter, here one with zero rows.
        rows(home, R.id.rv_category, 0);
    }

    @Test
    public void filterAfterPagingRestartsAndEveryPageKeepsTheBounds() {
        Activity home = signIn("dentist@example.com", "dentist123", false);
        // An empty query lists the whole catalogue in pages of 10.
        search(home, "");
        scrollToEnd(home, R.id.nestedScrollView, rows(home, R.id.rv_category, 10));
        rows(home, R.id.rv_category, 20);
        // Filtering after two pages restarts from the first page: the list drops back to 10 rows
        // and does not keep the 20.
        filter(home, "", "100");
        scrollToEnd(home, R.id.nestedScrollView, rows(home, R.id.rv_category, 10));
        // An empty minimum is labelled Low.
        assertEquals("Price Low to 100", text(home, R.id.tv_filter));
        RecyclerView list = rows(home, R.id.rv_category, 18);
        // Each of the 18 filtered rows must cost at most 100, and the price text must parse as a
        // plain number.
        for (int i = 0; i < 18; i++) assertTrue(Double.parseDouble(rowText(list, i, R.id.tv_product_price)) <= 100);
        scrollToEnd(home, R.id.nestedScrollView, list);
        assertTrue(endDialogShown());
        // a pull to refresh starts again from the first page, within the bounds
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(find(home, R.id.swipeRefresh), "mListener")).onRefresh();
        list = rows(home, R.id.rv_category, 10);
        for (int i = 0; i < 10; i++) assertTrue(Double.parseDouble(rowText(list, i, R.id.tv_product_price)) <= 100);
    }

    @Test
    public void filterDialogOpenWhileTheScreenIsRecreatedFiltersTheRestoredResults() {
        Activity home = HomeTest.startApp();
        search(home, "composite");
        rows(home, R.id.rv_category, 4);
        tap(home, R.id.filter_view);
        // The activity is recreated while the filter dialog is open, and the fixed idle lets the
        // restored fragments and the dialog settle.
        home.recreate();
        idleUntil(() -> false, 500);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_max_price)).setText("100");
        d.findViewById(R.id.btn_apply).performClick();
        // The dialog's owner is the recreated activity, so the restored result fragment is looked
        // up there and not through the old home reference.
        Fragment restored = ((AppCompatActivity) d.getOwnerActivity()).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof SearchResultFragment).findFirst().get();
        assertEquals("Price Low to 100", ((TextView) restored.getView().findViewById(R.id.tv_filter)).getText().toString());
    }
}
