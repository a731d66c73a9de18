/*
 * Drives the home screen's product lists: the most popular list, the new product list and the sale
 * list, each opened from its home link and then scrolled. The lists load in pages. Each scroll to
 * the bottom of the nested scroll view grows the list, from 10 to 20 to 25 rows. A scroll past the
 * last page shows the end dialog instead of adding rows.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.*;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbefen.dentalmall.ui.fragment.product.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseProductListTest extends BrowseSupport {

    /**
     * Home shows 6 popular rows at first. The load more link then opens the popular fragment,
     * whose list has the same id and holds the first page of 10.
     */
    static RecyclerView openPopular(Activity home) {
        rows(home, R.id.rv_most_popular, 6);
        home.findViewById(R.id.tv_load_more).performClick();
        awaitTop(home, MostPopularFragment.class);
        return rows(home, R.id.rv_most_popular, 10);
    }

    @Test
    public void homeLinksOpenNewPopularAndSaleLists() {
        Activity home = HomeTest.startApp();
        scrollToEnd(home, R.id.nestedScrollView, openPopular(home));
        // One scroll to the end loads the second page, so the list reaches 20 rows and its first
        // row is unchanged.
        assertEquals("Nitrile Exam Gloves (100)", rowText(rows(home, R.id.rv_most_popular, 20), 0, R.id.tv_product_name));
        home.onBackPressed();

        home.findViewById(R.id.iv_new_product).performClick();
        awaitTop(home, NewProductFragment.class);
        // every product, oldest first
        assertEquals("Extraction Forceps Upper Molar", rowText(rows(home, R.id.rv_most_popular, 25), 0, R.id.tv_product_name));
        home.onBackPressed();

        home.findViewById(R.id.tv_view_more_sale).performClick();
        awaitTop(home, SaleFragment.class);
        scrollToEnd(home, R.id.nestedScrollView, rows(home, R.id.rv_sale, 8));
        assertTrue(endDialogShown());
    }

    @Test
    public void pagingReachesTheLastProductThenEndsAndTapsOpenTheTappedRow() {
        Activity home = HomeTest.startApp();
        scrollToEnd(home, R.id.nestedScrollView, openPopular(home));
        scrollToEnd(home, R.id.nestedScrollView, rows(home, R.id.rv_most_popular, 20));
        // After the second page there are more products, so no end dialog may show yet.
        assertFalse(endDialogShown());
        RecyclerView list = rows(home, R.id.rv_most_popular, 25);
        scrollToEnd(home, R.id.nestedScrollView, list);
        // Only a scroll past the last page brings up the dialog, and the count stays at 25.
        assertTrue(endDialogShown());
        assertEquals(25, list.getAdapter().getItemCount());

        // The name is read before the tap, so the detail screen is matched against the tapped row
        // and not against any product.
        String name = rowText(list, 22, R.id.tv_product_name);
        tapImage(list, 22);
        await(() -> top(home) instanceof ItemDetailFragment && name.equals(text(home, R.id.tv_product_name)));
    }
}
