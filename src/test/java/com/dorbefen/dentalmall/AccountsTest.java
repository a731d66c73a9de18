/*
 * Checks the account flows by driving the real screens against the stub server that AppTestSupport
 * starts fresh for each test: entry navigation, sign-in success and failure, forgot password, the
 * splash screen's handling of remembered and unremembered logins, logout from the menu, and the
 * push service. Each test checks what the user would see (toasts, dialogs, started activities) and
 * also what was written to AppPreference. signInScreen and submit stop at the sign-in form so
 * failure cases can stay on it. The base class's signIn goes all the way to the landing activity.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity;
import com.dorbefen.dentalmall.ui.activity.LandingActivity;
import com.dorbefen.dentalmall.ui.activity.SplashActivity;
import com.dorbefen.dentalmall.ui.fragment.LandingFragment;
import com.dorbefen.dentalmall.ui.fragment.MenuFragment;
import com.dorbefen.dentalmall.ui.fragment.UserLandingFragment;
import com.dorbefen.dentalmall.ui.fragment.authentication.ForgotPasswordFragment;
import com.dorbefen.dentalmall.ui.fragment.authentication.SignInFragment;
import com.dorbefen.dentalmall.ui.fragment.authentication.SignUpOptionFragment;
import com.dorbefen.dentalmall.utilites.AppPreference;
import com.dorbefen.dentalmall.utilites.FirebaseMessaging;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTestSupport {

    /**
     * Reads the same AppPreference singleton the app uses, through the Robolectric application, so
     * assertions see exactly what the screens stored.
     */
    private static AppPreference prefs() {
        return AppPreference.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns whether or not the 5 s wait for SignInFragment succeeded, so callers only find out
     * when they reach for the form's fields.
     */
    private static Activity signInScreen() {
        Activity auth = launch(AuthenticationActivity.class, null);
        auth.findViewById(R.id.tv_login).performClick();
        idleUntil(() -> top(auth) instanceof SignInFragment, 5000);
        return auth;
    }

    /**
     * Neither waits nor idles after the tap, so the caller decides how long to pump the looper for
     * the reply.
     */
    private static void submit(Activity auth, String email, String password) {
        ((EditText) auth.findViewById(R.id.et_email)).setText(email);
        ((EditText) auth.findViewById(R.id.et_password)).setText(password);
        auth.findViewById(R.id.btn_login).performClick();
    }

    /**
     * getResult reads the token without waiting, so it relies on the instance-id task having
     * already completed when it is called.
     */
    private static String pushToken() {
        return FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
    }

    @Test
    public void entryOpensSignInSignUpAndLanding() {
        Activity auth = launch(AuthenticationActivity.class, null);
        auth.findViewById(R.id.tv_login).performClick();
        assertTrue(idleUntil(() -> top(auth) instanceof SignInFragment, 5000));
        auth.onBackPressed();
        // With a condition that is never true, this just pumps the main looper for about 100 ms so
        // the popped fragment is gone before the next tap.
        idleUntil(() -> false, 100);
        auth.findViewById(R.id.tv_signup).performClick();
        assertTrue(idleUntil(() -> top(auth) instanceof SignUpOptionFragment, 5000));
        auth.onBackPressed();
        idleUntil(() -> false, 100);
        auth.findViewById(R.id.tv_looking).performClick();
        assertTrue(follow(auth) instanceof LandingActivity);
        assertTrue(auth.isFinishing());

        // Recreating after setup must not add the entry fragment a second time, so exactly one
        // fragment is expected after restore.
        AuthenticationActivity recreated = Robolectric.buildActivity(AuthenticationActivity.class).setup().recreate().get();
        assertEquals(1, recreated.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void signInStoresAccountRegistersPushTokenAndOpensPatientHome() {
        // Remember me is set here so the remember_me preference can be asserted; the patient role
        // lands on UserLandingFragment.
        Activity home = signIn("patient@example.com", "patient123", true);
        assertTrue(top(home) instanceof UserLandingFragment);
        AppPreference p = prefs();
        assertTrue(p.getBoolean("is_logged_in") && p.getBoolean("remember_me"));
        // The customer id and role are whatever the stub server returns for this patient account.
        assertEquals("2", p.getString("customer_id"));
        assertEquals("patient", p.getString("role"));
        assertFalse(p.getString("token_id").isEmpty());
        // Registering the device token happens after navigation, so it is polled rather than
        // asserted once.
        assertTrue(idleUntil(() -> server.deviceTokens("patient@example.com").contains(pushToken()), 5000));
    }

    @Test
    public void wrongPasswordAndEmptyEmailToastAndStayLoggedOut() {
        Activity auth = signInScreen();
        submit(auth, "patient@example.com", "wrong-pass");
        // The wrong-password toast depends on the server reply and is waited for; the empty-email
        // toast that follows is asserted right after the click, so that check is expected to
        // happen on the device with no request.
        assertTrue(idleUntil(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()), 5000));
        submit(auth, "", "patient123");
        assertEquals("Please enter email or mobile number", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("is_logged_in"));
        // No started activity means neither attempt left the sign-in screen.
        assertEquals(null, shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordShowsServerMessage() {
        Activity auth = signInScreen();
        auth.findViewById(R.id.tv_forgot_password).performClick();
        assertTrue(idleUntil(() -> top(auth) instanceof ForgotPasswordFragment, 5000));
        ((EditText) auth.findViewById(R.id.et_email)).setText("dentist@example.com");
        auth.findViewById(R.id.btn_submit).performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_description) != null, 5000));
        assertEquals("A link to reset your password has been sent to dentist@example.com",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_description)).getText().toString());
    }

    @Test
    public void rememberedLoginRefreshesTokensAtStart() {
        signIn("dentist@example.com", "dentist123", true);
        // Both tokens are saved first so that a refresh by the splash screen shows up as changed
        // values.
        String access = prefs().getString("token_id"), refresh = prefs().getString("token_refresh");
        Activity splash = launch(SplashActivity.class, null);
        assertTrue(idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 5000));
        assertTrue(follow(splash) instanceof LandingActivity);
        assertNotEquals(access, prefs().getString("token_id"));
        assertNotEquals(refresh, prefs().getString("token_refresh"));
        assertTrue(prefs().getBoolean("is_logged_in"));
    }

    @Test
    public void loginWithoutRememberMeIsClearedAtStart() {
        signIn("dentist@example.com", "dentist123", false);
        Activity splash = launch(SplashActivity.class, null);
        // Checked straight after launch with no idling, so clearing the unremembered login has to
        // happen during the splash screen's own setup.
        assertFalse(prefs().getBoolean("is_logged_in"));
        assertEquals("", prefs().getString("token_id"));
        // idleFor moves the paused looper's clock forward, which is what lets a delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(follow(splash) instanceof LandingActivity);
    }

    @Test
    public void unknownRefreshTokenKeepsTokensAndOpensLandingAfterDelay() {
        AppPreference p = prefs();
        // Seeds a remembered login by hand whose refresh token the server does not know.
        p.putBoolean("is_logged_in", true);
        p.putBoolean("remember_me", true);
        p.putString("token_refresh", "not-a-token");
        Activity splash = launch(SplashActivity.class, null);
        // idle runs only tasks that are already due, so this lets the refresh reply arrive without
        // moving the looper clock; nothing is started yet.
        idleUntil(() -> false, 1000);
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(follow(splash) instanceof LandingActivity);
        // A failed refresh must leave the stored refresh token as it was.
        assertEquals("not-a-token", p.getString("token_refresh"));
    }

    @Test
    public void logoutFromMenuClearsPreferencesAndReturnsToAuthentication() {
        Activity home = signIn("dentist@example.com", "dentist123", true);
        // The dentist role lands on LandingFragment, unlike the patient's UserLandingFragment.
        assertTrue(top(home) instanceof LandingFragment);
        home.findViewById(R.id.iv_menu).performClick();
        assertTrue(idleUntil(() -> top(home) instanceof MenuFragment, 5000));
        TextView login = top(home).getView().findViewById(R.id.tv_login);
        // When signed in, the menu's login entry reads as logout.
        assertEquals(home.getString(R.string.logout), login.getText().toString());
        login.performClick();
        // The short pump lets the confirmation dialog appear before ShadowDialog is asked for it.
        idleUntil(() -> false, 100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_logout_confirm).performClick();
        // Asserted without idling, so confirming must clear the preferences synchronously.
        assertFalse(prefs().getBoolean("is_logged_in"));
        assertEquals("", prefs().getString("token_id"));
        assertTrue(follow(home) instanceof AuthenticationActivity);
        assertTrue(home.isFinishing());
    }

    @Test
    public void pushServiceSendsNewTokenForLoggedInCustomerAndLogsMessages() {
        signIn("patient@example.com", "patient123", false);
        // create gives a running service instance without binding it through the system.
        FirebaseMessaging service = Robolectric.buildService(FirebaseMessaging.class).create().get();
        service.onNewToken("fresh-push-token");
        assertTrue(idleUntil(() -> server.deviceTokens("patient@example.com").contains("fresh-push-token"), 5000));
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Order shipped")));
        // The tag includes a trailing space and must match exactly.
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging ").stream()
                .anyMatch(l -> l.msg.contains("Order shipped")));
    }
}
