package com.seldenix.sdklib.utils;

import android.util.Log;

import net.lingala.zip4j.ZipFile;

public class ZipArchive {

    private final static String TAG = "ZipArchive";

    public static void unzip(String zip, String location, String password) {
        try {
            ZipFile zipFile = new ZipFile(zip);
            // The password is used only for encrypted archives; otherwise it is ignored.
            if (zipFile.isEncrypted()) {
                zipFile.setPassword(password.toCharArray());
            }
            zipFile.extractAll(location);
        } catch (Exception e) {
            Log.e(TAG, "unzip error, ", e);
        }
    }

}
