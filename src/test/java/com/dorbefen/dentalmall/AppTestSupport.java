/*
 * Base for the app's Robolectric tests: native graphics, a paused main looper and SDK 35. Before
 * each test a new StubServer is started on the port of the app's base_url, and it is stopped after
 * the test. Because the looper is paused, results posted by network threads run only while a test
 * pumps the looper, which is what idleUntil is for. launch and follow move between activities the
 * way the system would, top, texts and shows inspect the screen, and signIn drives the real
 * sign-in screens through to the activity they open.
 */
package com.dorbefen.dentalmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.dorbefen.dentalmall.ui.activity.AuthenticationActivity;
import com.dorbefen.stub.StubServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** Shared by the tests: a fresh stub server per test on the app's configured port, and screen helpers. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(sdk = 35)
public abstract class AppTestSupport {
    /**
     * Set anew in each test's setup, so tests can query this run's server state, such as
     * deviceTokens.
     */
    protected StubServer server;

    /** The stub server listens where the app's base_url setting points. */
    @Before
    public void startServer() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // Only the port of base_url is used.
        server = StubServer.start(Uri.parse(baseUrl).getPort());
        // Setting APP_LOG sends the app's log output to standard output.
        if (System.getenv("APP_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @After
    public void stopServer() {
        // Stopping after each test frees the port for the next test's server.
        server.stop();
    }

    /** Runs the main looper until the condition holds or the time is up (network results post to it). */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        // Each round runs whatever is due on the looper, then sleeps 10 ms so background threads
        // can post; with a 100 ms timeout and a condition that never holds, that is about ten
        // rounds.
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle and check after the loop, so the returned value reflects the looper's
        // latest state even when time ran out.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one asked for, as the system would. */
    public static Activity follow(Activity from) {
        // getNextStartedActivity consumes the recorded intent, which is why waits use
        // peekNextStartedActivity and only this call takes it.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity was started from " + from);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The same intent is passed on, so its extras reach the new activity.
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The fragment on top of the activity's container. */
    public static Fragment top(Activity activity) {
        List<Fragment> fragments = ((AppCompatActivity) activity).getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list counts as the top one; with none, null makes
        // instanceof checks false instead of throwing.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** Every visible text under the view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible hides its whole subtree, so texts inside gone containers are
        // never collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static boolean shows(Activity activity, String text) {
        // Matches substrings, so "Penang" is found in "Butterworth, Penang".
        return texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /** Signs in through the app's own screens (entry, sign in) and returns the landing activity it opens. */
    public static Activity signIn(String email, String password, boolean rememberMe) {
        Activity auth = launch(AuthenticationActivity.class, null);
        auth.findViewById(R.id.tv_login).performClick();
        // Waits for the email field itself, not for the fragment type, because the field is what
        // gets filled next.
        idleUntil(() -> auth.findViewById(R.id.et_email) != null, 5000);
        ((EditText) auth.findViewById(R.id.et_email)).setText(email);
        ((EditText) auth.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) auth.findViewById(R.id.cb_remember)).setChecked(rememberMe);
        auth.findViewById(R.id.btn_login).performClick();
        // Peeking leaves the intent in place for follow; if nothing starts within 10 s, for
        // example with a wrong password, the error names the email.
        if (!idleUntil(() -> shadowOf(auth).peekNextStartedActivity() != null, 10000)) {
            throw new AssertionError("sign in did not finish for " + email);
        }
        return follow(auth);
    }

    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // Uses the root's laid-out size, so the activity must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the output folder if it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
