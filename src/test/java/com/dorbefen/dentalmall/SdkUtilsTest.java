/*
 * Tests the bundled SDK helpers on the JVM under Robolectric: a signing key behind a keystore
 * provider, a file download with progress callbacks, unzipping plain and AES-protected archives,
 * converting images to Base64 text, finding a picture's display name, and root detection. Each
 * test builds its inputs in a temporary folder or in Robolectric's installed packages and content
 * providers, then checks the helper's result directly. The nested Titles provider answers
 * media-store queries for the file-name check.
 */
package com.dorbefen.dentalmall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import com.dorbefen.stub.keystore.AndroidKeyStoreProvider;
import com.seldenix.sdklib.jsinterface.SecurityJavascriptInterface;
import com.seldenix.sdklib.utils.DownloadUtil2;
import com.seldenix.sdklib.utils.ImageUtil;
import com.seldenix.sdklib.utils.RootDetector;
import com.seldenix.sdklib.utils.ZipArchive;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Security;
import java.security.Signature;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest extends AppTestSupport {
    /**
     * Recreated for each test and deleted afterwards, so files never carry over between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The Robolectric application, used for resources, the package manager and the content
     * resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void securityKeyCreatesSignsVerifiesAndDeletes() throws Exception {
        // addProvider leaves an installed provider of the same name in place, so any existing
        // AndroidKeyStore provider is removed first for the replacement to take effect.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
        SecurityJavascriptInterface security = new SecurityJavascriptInterface();
        // A fresh provider starts with no key pair and no public key.
        assertFalse(security.isKeypairExists());
        assertNull(security.getPublicKey());

        assertTrue(SecurityJavascriptInterface.createKey());
        assertTrue(security.isKeypairExists());
        // The signature covers the payload and the nonce joined by a bar, which the verifier
        // rebuilds below.
        byte[] signature = security.signTransaction("pay 12.50", "n-1");
        // ECDSA over SHA-256, checked against the interface's own public key.
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(security.getPublicKey());
        verifier.update("pay 12.50|n-1".getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(signature));

        // After deletion the pair is gone and getPublicKey returns null again.
        security.deleteKeypair();
        assertFalse(security.isKeypairExists());
        assertNull(security.getPublicKey());
    }

    @Test
    public void downloadSavesServerFileWithProgress() throws Exception {
        File target = new File(tmp.getRoot(), "sample.png");
        // One reference takes either the saved file or the failure, so a single wait covers both
        // outcomes; atomics let values set by callbacks on another thread be read here.
        AtomicReference<Object> done = new AtomicReference<>();
        AtomicLong current = new AtomicLong(), total = new AtomicLong();
        // The file is served from the app's base URL.
        String url = context.getString(R.string.base_url) + "files/sample.png";
        DownloadUtil2.getInstance().download(url, "YOUR_PARTNER_KEY", target.getPath(),
                new DownloadUtil2.OnDownloadListener() {
                    public void onDownloadSuccess(File file) { done.set(file); }
                    public void onDownloading(long c, long t) { current.set(c); total.set(t); }
                    public void onDownloadFailed(Exception e) { done.set(e); }
                });
        assertTrue(idleUntil(() -> done.get() != null, 10000));
        assertEquals(target, done.get());
        assertTrue(total.get() > 0);
        // The last progress call reports current equal to total, and the saved file has that many
        // bytes.
        assertEquals(total.get(), current.get());
        assertEquals(total.get(), target.length());
        // The saved image decodes to a width of 240 pixels.
        assertEquals(240, BitmapFactory.decodeFile(target.getPath()).getWidth());

        File missing = new File(tmp.getRoot(), "missing.png");
        // Cleared so the wait below sees only the second download's outcome.
        done.set(null);
        DownloadUtil2.getInstance().download(url.replace("sample", "missing"), "YOUR_PARTNER_KEY", missing.getPath(),
                new DownloadUtil2.OnDownloadListener() {
                    public void onDownloadSuccess(File file) { done.set(file); }
                    public void onDownloading(long c, long t) { }
                    public void onDownloadFailed(Exception e) { done.set(e); }
                });
        assertTrue(idleUntil(() -> done.get() != null, 10000));
        assertTrue(done.get() instanceof Exception);
        // A failed download leaves no file behind.
        assertFalse(missing.exists());
    }

    @Test
    public void securityInterfaceSkipsKeySetupBelowApi23() {
        int sdk = Build.VERSION.SDK_INT;
        // Clears the static keystore field so the constructor below starts without a key store.
        SecurityJavascriptInterface.mKeyStore = null;
        // Build.VERSION.SDK_INT is a static final field, changed through reflection to report API
        // 22.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            // The test passes as long as construction does not throw at that level.
            new SecurityJavascriptInterface();
        } finally {
            // Restored in finally so an exception cannot leave the reported level at 22 for later
            // tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private File zip(String name, char[] password) throws Exception {
        File text = tmp.newFile(name + ".txt");
        Files.write(text.toPath(), "tooth".getBytes(StandardCharsets.UTF_8));
        ZipParameters params = new ZipParameters();
        // Encryption is on only when a password is given; the AES setting takes effect only then.
        params.setEncryptFiles(password != null);
        params.setEncryptionMethod(EncryptionMethod.AES);
        File archive = new File(tmp.getRoot(), name + ".zip");
        // A null password makes zip4j write a plain archive.
        new ZipFile(archive, password).addFile(text, params);
        return archive;
    }

    @Test
    public void unzipPlainAndEncryptedArchives() throws Exception {
        File out = tmp.newFolder("out");
        // Both archives extract into the same folder; their entries have different names, so
        // neither overwrites the other.
        assertTrue(ZipArchive.unzip(zip("plain", null).getPath(), out.getPath(), null));
        assertTrue(ZipArchive.unzip(zip("secret", "pw1".toCharArray()).getPath(), out.getPath(), "pw1"));
        assertEquals("tooth", new String(Files.readAllBytes(new File(out, "plain.txt").toPath())));
        assertEquals("tooth", new String(Files.readAllBytes(new File(out, "secret.txt").toPath())));
    }

    @Test
    public void unzipWithWrongPasswordExtractsNothing() throws Exception {
        File out = tmp.newFolder("out");
        // A wrong password makes unzip return false and leaves the folder empty.
        assertFalse(ZipArchive.unzip(zip("secret", "pw1".toCharArray()).getPath(), out.getPath(), "wrong"));
        assertEquals(0, out.list().length);
    }

    @Test
    public void imagesEncodeToBase64() throws Exception {
        // 1600 by 1200 pixels, filled red, then saved as a lossless PNG.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File png = tmp.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] bytes = Files.readAllBytes(png.toPath());
        // The path-based conversions encode the file's exact bytes, read back with NO_WRAP.
        assertArrayEquals(bytes, Base64.decode(ImageUtil.convert(png.getPath()), Base64.NO_WRAP));
        assertArrayEquals(bytes, Base64.decode(ImageUtil.convertFromFilePath(png.getPath()), Base64.NO_WRAP));
        // Converting the Bitmap itself keeps its full 1600 px width.
        assertEquals(1600, decode(ImageUtil.convert(bitmap)).getWidth());
        // The context variant halves the width: 1600 becomes 800.
        assertEquals(800, decode(ImageUtil.convertFromFilePath(context, png.getPath())).getWidth());

        // For a file URI the name is the file's own name.
        assertEquals("photo.png", ImageUtil.getFilename(context.getContentResolver(), Uri.fromFile(png)));
        // Registers Titles under the media authority, which the media store's image URI uses.
        Robolectric.setupContentProvider(Titles.class, "media");
        Uri content = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        // For the content URI the name comes from the provider's title column.
        assertEquals("Smile", ImageUtil.getFilename(context.getContentResolver(), content));
    }

    private static Bitmap decode(String base64) {
        // Base64 text back to bytes, then to a Bitmap; decodeByteArray returns null for bytes that
        // are not an image.
        byte[] b = Base64.decode(base64, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    @Test
    public void unreadableImageGivesEmptyString() {
        String missing = new File(tmp.getRoot(), "gone.png").getPath();
        // Each of the three path conversions returns an empty string for a missing file rather
        // than throwing.
        assertEquals("", ImageUtil.convert(missing));
        assertEquals("", ImageUtil.convertFromFilePath(missing));
        assertEquals("", ImageUtil.convertFromFilePath(context, missing));
    }

    @Test
    public void rootManagerAppMeansRooted() {
        PackageInfo su = new PackageInfo();
        su.packageName = "eu.chainfire.supersu";
        // Installs a package whose name the detector treats as a root manager.
        shadowOf(context.getPackageManager()).installPackage(su);
        assertTrue(new RootDetector(context).isRooted());
    }

    /** A media provider that knows one picture's title. */
    public static class Titles extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection and selection, and always answers one row whose title is the
         * fixed name.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.TITLE});
            cursor.addRow(new Object[] {"Smile"});
            return cursor;
        }
        /**
         * The remaining operations do nothing; the test only queries.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
