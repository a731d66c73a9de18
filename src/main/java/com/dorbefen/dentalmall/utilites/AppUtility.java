/*
 * Groups process-wide static helpers and shared state. The helpers cover one shared Gson parser,
 * the screen width, cart display flags, a connectivity check, the stored login flag, email
 * matching and Bitmap-to-Base64 encoding. The fields are plain statics, so every caller in the
 * process reads and writes the same values.
 */
package com.dorbefen.dentalmall.utilites;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;

public class AppUtility {

    /**
     * One parser is shared by all callers; VendorProfileFragment parses its responses through it.
     */
    public static final Gson gson = new Gson();

    /** Screen width in pixels, set by getDimensions; 0 until then. */
    public static int windowWidth = 0;

    /** The cart shows its delete icons while this is set. */
    public static boolean deleteCart = false;

    /** The vendor of the last cart row drawn, so a header is shown once per vendor. */
    public static String cartVendor = "";

    public static Gson getGson() {
        return gson;
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no active network, which yields false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void getDimensions(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width in physical pixels of the default display.
        windowWidth = metrics.widthPixels;
    }

    public static boolean isLoggedIn(Context context) {
        // Reads "is_logged_in" through AppPreference, which returns false when the key was never
        // stored.
        return AppPreference.Companion.getInstance(context).getBoolean("is_logged_in");
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any alpha channel.
        image.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // Base64.DEFAULT wraps its output with line breaks.
        return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
    }
}
