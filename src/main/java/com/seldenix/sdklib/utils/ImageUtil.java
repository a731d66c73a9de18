/*
 * Turns images into Base64 strings with no line breaks, from file paths, bitmaps or content URIs,
 * and looks up a display name for a URI. Some methods encode the file bytes unchanged, some
 * re-encode a Bitmap as PNG or JPEG, and one encodes raw pixels. Most methods return an empty
 * string when they fail; getBase64Image returns null instead.
 */
package com.seldenix.sdklib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ImageUtil {

    private final static String TAG = "ImageUtil";

    public static String convert(String imagePath) {
        byte[] imageBytes = ByteBase64.getBytes(imagePath);
        // The file bytes are encoded unchanged. NO_WRAP keeps the output on a single line. A file
        // that can't be read gives an empty string.
        if (imageBytes == null) {
            return "";
        }
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP);
    }

    public static String convert(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 50 is ignored and the output holds the full
        // bitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP);
    }

    public static String getBase64Image(Bitmap bitmap) {
        String base64 = null;
        try {
            // getByteCount() is rowBytes times height; for example, a 2x2 ARGB_8888 bitmap gives
            // 16 bytes and 24 Base64 characters.
            ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(byteBuffer);
            // These are raw pixels with no image header, so decoding them needs the width, height
            // and pixel config from elsewhere.
            base64 = Base64.encodeToString(byteBuffer.array(), Base64.NO_WRAP);

        } catch (Exception e) {
            // On failure base64 is still null, so this method returns null, not the empty string
            // the other converters use.
            Log.e(TAG, "getBase64Image error, ", e);
        }

        return base64;
    }


    /**
     * Same output as convert(String) for a readable file, read here in 8 KB chunks; a read error
     * gives an empty string.
     */
    public static String convertFromFilePath(String filePath) {
        String imageStr = "";
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(filePath));
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
            imageStr = Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Log.e(TAG, "convertFromFilePath error, ", e);
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                Log.e(TAG, "convertFromFilePath error, ", e);
            }
        }

        return imageStr;
    }

    // Support compress image
    public static String convertFromFilePath(Context context, String imagePath) {
        if (imagePath == "") {
            return "";
        }
        try {
            File file = new File(imagePath);

            // Scales the image down to fit within 640x480 with quality 60; the result comes back
            // as a Bitmap, so the WEBP setting does not decide the final encoding.
            Bitmap compressedImage = new Compressor(context)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(60)
                    .setCompressFormat(Bitmap.CompressFormat.WEBP)
                    .compressToBitmap(file);

            // Re-encodes the compressed bitmap as PNG, so the returned Base64 is PNG data.
            return ImageUtil.convert(compressedImage);

        } catch (Exception e) {
            Log.e(TAG, "convertFromFilePath error, ", e);
        }

        return "";
    }

    public static String convertFromUri(ContentResolver contentResolver, Uri uri) {
        try {
            // Decodes the full-size image behind the URI into memory before encoding it.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
            return encodeImage(bitmap);

        } catch (IOException e) {
            Log.e(TAG, "convertFromUri error, ", e);
        }
        return "";
    }

    private static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 100 gives the least loss but the largest output of the encodings here.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP);
    }

    public static String getFilename(ContentResolver contentResolver, Uri uri) {
        String result = "";
        String scheme = uri.getScheme();
        if (scheme.equals("file")) {
            result = uri.getLastPathSegment();
        } else if (scheme.equals("content")) {
            String[] proj = {MediaStore.Images.Media.TITLE};
            Cursor cursor = contentResolver.query(uri, proj, null, null, null);
            // Reads the TITLE column of the first row only; a null or empty cursor leaves the
            // result empty.
            if (cursor != null && cursor.getCount() != 0) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
                cursor.moveToFirst();
                result = cursor.getString(column_index);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
