/*
 * Robolectric tests of what tapping the two VCC views, R.id.iv_vcc_banner and R.id.iv_vcc, starts
 * from the home screen. A signed-in dentist or patient gets VCCWebActivity started for result with
 * request code 101, and the patient's intent carries partnerProfileId 2. A guest gets
 * AuthenticationActivity instead. The dentist test also launches VCCWebActivity with the captured
 * intent and checks its WebView's URL, partner-key header, JavaScript bridge and settings before
 * pressing back.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity;
import com.dorbefen.dentalmall.ui.fragment.LandingFragment;
import com.dorbefen.dentalmall.ui.fragment.UserLandingFragment;
import com.seldenix.sdklib.VCCWebActivity;
import com.seldenix.sdklib.jsinterface.VCCCommonInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VccEntryTest extends AppTestSupport {

    /** Taps the view on the home screen and returns what it started for result 101. */
    private static Intent vccFrom(Activity home, int viewId) {
        // Drops the intents queued by earlier taps, so the intent read after this click is the one
        // this click started.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        assertEquals(VCCWebActivity.class.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    @Test
    public void bannerAndToolbarOpenVccPageAndBackReturnsToCaller() {
        Activity home = signIn("dentist@example.com", "dentist123", false);
        assertTrue(top(home) instanceof LandingFragment);
        // The banner tap is checked only by vccFrom's asserts; the icon tap's intent is the one
        // launched below.
        vccFrom(home, R.id.iv_vcc_banner);
        Intent intent = vccFrom(home, R.id.iv_vcc);

        Activity vcc = launch(VCCWebActivity.class, intent);
        // Takes the first child of the content root as the WebView, so the cast fails if
        // VCCWebActivity puts any other view there first.
        WebView web = (WebView) ((ViewGroup) vcc.findViewById(android.R.id.content)).getChildAt(0);
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("sandbox.lifestylebanking.io", page.getHost());
        assertEquals("1", page.getQueryParameter("partnerProfileId"));
        assertEquals("YOUR_PARTNER_KEY", shadowOf(web).getLastAdditionalHttpHeaders().get("partner-key"));
        assertTrue(shadowOf(web).getJavascriptInterface("VCCCommonInterface") instanceof VCCCommonInterface);
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Back finishes the page with RESULT_OK, the result code that comes back for request 101.
        vcc.onBackPressed();
        assertTrue(vcc.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(vcc).getResultCode());
    }

    @Test
    public void patientHomeOpensVccForOwnProfile() {
        Activity home = signIn("patient@example.com", "patient123", false);
        assertTrue(top(home) instanceof UserLandingFragment);
        assertEquals("2", vccFrom(home, R.id.iv_vcc_banner).getStringExtra("partnerProfileId"));
        assertEquals("2", vccFrom(home, R.id.iv_vcc).getStringExtra("partnerProfileId"));
    }

    @Test
    public void guestIsSentToSignIn() {
        Activity home = HomeTest.startApp();
        for (int id : new int[] {R.id.iv_vcc_banner, R.id.iv_vcc}) {
            home.findViewById(id).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
