package com.dorbefen.dentalmall;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app from its launcher activity under Robolectric against the
 * stub server, waits for the home screen, prints its texts and writes a screenshot. Not part of the
 * default test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher extends AppTestSupport {
    @Test
    public void start() throws Exception {
        Activity home = HomeTest.startApp();
        idleUntil(() -> ((RecyclerView) home.findViewById(R.id.rv_featured_partners)).getAdapter() != null
                && ((RecyclerView) home.findViewById(R.id.rv_most_popular)).getAdapter() != null, 15000);
        idleUntil(() -> false, 2000); // images
        System.out.println("== " + home.getClass().getSimpleName() + " shows:");
        for (String text : texts(home.getWindow().getDecorView())) System.out.println("  " + text);
        File shot = new File("target/home.png");
        screenshot(home, shot);
        System.out.println("== screenshot: " + shot.getAbsolutePath());
    }
}
