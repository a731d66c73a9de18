/*
 * Starts the app from the splash screen and checks the home screen it leads to. startApp idles the
 * main looper for 1600 ms to get past the splash delay and then follows the activity the splash
 * started; the other test classes use it as their entry point. The tests check the home lists
 * filled from the server, the error dialog when the server is stopped, that a recreated home
 * activity holds one fragment, and that reused row holders drop what was bound for the previous
 * item.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbefen.dentalmall.ui.activity.LandingActivity;
import com.dorbefen.dentalmall.ui.activity.SplashActivity;
import com.dorbefen.dentalmall.model.category.CategoryItem;
import com.dorbefen.dentalmall.model.partners.PartnerItem;
import com.dorbefen.dentalmall.ui.fragment.LandingFragment;
import com.dorbefen.dentalmall.utilites.AppUtility;
import com.dorbefen.dentalmall.view.adapters.CategoryAdapter;
import com.dorbefen.dentalmall.view.adapters.FeaturedPartnersAdapter;
import com.dorbefen.dentalmall.view.viewholder.CategoryHolder;
import com.dorbefen.dentalmall.view.viewholder.FeaturedPartnersViewHolder;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    /** Launches the splash, waits out its delay and returns the home screen it opens. */
    static Activity startApp() {
        Activity splash = launch(SplashActivity.class, null);
        // 1600 ms of looper time passes the splash delay, so the next activity has been started
        // before follow looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return follow(splash);
    }

    @Test
    public void startShowsHomeFilledFromServer() {
        Activity home = startApp();
        assertTrue(home instanceof LandingActivity);
        assertTrue(top(home) instanceof LandingFragment);
        RecyclerView newProducts = home.findViewById(R.id.rv_new_product);
        RecyclerView partners = home.findViewById(R.id.rv_featured_partners);
        // All three lists fill asynchronously, so the test waits until each has an adapter before
        // it counts rows.
        assertTrue(idleUntil(() -> newProducts.getAdapter() != null && partners.getAdapter() != null
                && ((RecyclerView) home.findViewById(R.id.rv_most_popular)).getAdapter() != null, 10000));
        // The first load shows 10 new products and 4 featured partners.
        assertEquals(10, newProducts.getAdapter().getItemCount());
        assertEquals(4, partners.getAdapter().getItemCount());
        // the newest product of the seeded catalogue, and the sale list with its link
        assertTrue(shows(home, "Metal Brackets MBT .022 (20 cases)"));
        assertTrue(shows(home, "View more sale items"));
    }

    @Test
    public void failingServerShowsErrorDialog() {
        // The server is stopped before launch, so the home requests fail and the error dialog must
        // show.
        server.stop();
        Activity home = startApp();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_description) != null, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text must equal the app's error_api string.
        assertEquals(home.getString(R.string.error_api),
                ((TextView) dialog.findViewById(R.id.tv_dialog_description)).getText().toString());
    }

    @Test
    public void recreatedHomeKeepsOneScreenAndRecycledRowsDropThePreviousItem() {
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class).setup().recreate().get();
        // After recreation the fragment manager must hold exactly one fragment, not a restored one
        // next to a new one.
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());

        FrameLayout parent = new FrameLayout(home);
        // The adapters are built directly from parsed items with click handlers that do nothing,
        // and are bound without any RecyclerView.
        CategoryAdapter categories = new CategoryAdapter(Arrays.asList(
                json("{name:'Burs',sub_category:[{name:'Diamond',id:'7'}]}", CategoryItem.class),
                json("{name:'Gloves',sub_category:[]}", CategoryItem.class)), (parent1, position) -> { });
        CategoryHolder row = categories.createViewHolder(parent, categories.getItemViewType(0));
        categories.bindViewHolder(row, 0);
        categories.bindViewHolder(row, 1);
        // One holder is bound first to an item with a subcategory and then to one without, and the
        // nested list must end up with no adapter left from the first binding.
        assertNull(((RecyclerView) row.itemView.findViewById(R.id.rv_sub_category)).getAdapter());

        FeaturedPartnersAdapter partners = new FeaturedPartnersAdapter(Arrays.asList(
                json("{vendor_name:'Smile Co'}", PartnerItem.class),
                json("{vendor_name:'Bright Ltd',vendor_logo:'logo.png'}", PartnerItem.class)), position -> { });
        FeaturedPartnersViewHolder partner = partners.createViewHolder(parent, partners.getItemViewType(0));
        partners.bindViewHolder(partner, 0);
        partners.bindViewHolder(partner, 1);
        // The second partner has a logo, and after it is bound the name text must be empty, even
        // though the first binding had set a name.
        assertEquals("", ((TextView) partner.itemView.findViewById(R.id.tv_vendor_name)).getText().toString());
    }

    private static <T> T json(String text, Class<T> type) {
        // Parses with the app's Gson, which reads leniently, so the unquoted names and
        // single-quoted strings above are accepted.
        return AppUtility.getGson().fromJson(text, type);
    }
}
