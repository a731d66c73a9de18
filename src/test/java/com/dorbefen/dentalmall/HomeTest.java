package com.dorbefen.dentalmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbefen.dentalmall.ui.activity.LandingActivity;
import com.dorbefen.dentalmall.ui.activity.SplashActivity;
import com.dorbefen.dentalmall.ui.fragment.LandingFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    /** Launches the splash, waits out its delay and returns the home screen it opens. */
    static Activity startApp() {
        Activity splash = launch(SplashActivity.class, null);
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
        assertTrue(idleUntil(() -> newProducts.getAdapter() != null && partners.getAdapter() != null
                && ((RecyclerView) home.findViewById(R.id.rv_most_popular)).getAdapter() != null, 10000));
        assertEquals(10, newProducts.getAdapter().getItemCount());
        assertEquals(4, partners.getAdapter().getItemCount());
        // the newest product of the seeded catalogue, and the sale list with its link
        assertTrue(shows(home, "Metal Brackets MBT .022 (20 cases)"));
        assertTrue(shows(home, "View more sale items"));
    }

    @Test
    public void failingServerShowsErrorDialog() {
        server.stop();
        Activity home = startApp();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_description) != null, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.error_api),
                ((TextView) dialog.findViewById(R.id.tv_dialog_description)).getText().toString());
    }
}
