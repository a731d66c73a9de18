package com.seldenix.sdklib.utils;

import android.util.Log;

import net.lingala.zip4j.ZipFile;

public class ZipArchive {

    private final static String TAG = "ZipArchive";

    /**
     * Returns false when the archive can't be extracted (corrupt, or a wrong or missing password).
     */
    public static boolean unzip(String zip, String location, String password) {
        try {
            ZipFile zipFile = new ZipFile(zip);
            // The password is used only for encrypted archives; otherwise it is ignored.
            if (zipFile.isEncrypted()) {
                zipFile.setPassword(password.toCharArray());
            }
            zipFile.extractAll(location);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "unzip error, ", e);
            return false;
        }
    }

}
