/*
 * Reads a whole file into a byte array.
 */
package com.seldenix.sdklib.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

public class ByteBase64 {

    private final static String TAG = "ByteBase64";

    /**
     * Copies the file in 10 KB chunks into memory. Any exception, such as a missing path, is
     * logged and makes the method return null instead of throwing.
     */
    public static byte[] getBytes(String filePath) {
        byte[] buffer = null;
        try {
            FileInputStream fis = new FileInputStream(filePath);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024 * 10];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();

        } catch (Exception e) {
            Log.d(TAG, "getBytes error, ", e);
        }

        return buffer;
    }

}
