/*
 * Converts bitmaps to and from Base64 text and shrinks them. resizeImage fits a bitmap inside a
 * box while keeping its aspect ratio. convertBitmapToBase64 repeatedly scales by 0.75 and
 * re-encodes as JPEG until the text fits within a length limit.
 */
package com.telnedex.kitapyurdu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public final class ImageUtils {

    private ImageUtils() {
        //disable constructor
    }

    public static Bitmap resizeImage(Bitmap bm, int maxHeight, int maxWidth) {
        if (bm == null)
            return null;

        bm.setDensity(Bitmap.DENSITY_NONE);

        float width = bm.getWidth() * 1.0f;
        float height = bm.getHeight() * 1.0f;

        boolean resized = false;
        // Width is fitted first, then height. For example, 2000x1000 into an 800x800 box gives
        // 800x400, and 600x1200 gives 400x800.
        float ratio = width / height;
        if (width > maxWidth) {
            width = maxWidth;
            height = width / ratio;
            resized = true;
        }
        if (height > maxHeight) {
            height = maxHeight;
            width = height * ratio;
            resized = true;
        }

        // A bitmap that already fits inside the box is returned as is.
        if (!resized)
            return bm;

        return Bitmap.createScaledBitmap(bm, Math.round(width), Math.round(height), false);
    }


    public static Bitmap convert(String base64Str) {
        try {
            // Anything up to the first comma, such as a data-URI header, is skipped; with no
            // comma, indexOf gives -1 and the whole string is decoded. Any failure returns null.
            byte[] bytes = Base64.decode(base64Str.substring(base64Str.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    public static String convert(Bitmap bmp) {
        try {
            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayBitmapStream);
            byte[] b = byteArrayBitmapStream.toByteArray();

            return Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Exception e) {
            return "";
        }
    }

    public static String convertBitmapToBase64(Bitmap bmp, int LIMIT) {
        if (bmp == null)
            return "";

        bmp.setDensity(Bitmap.DENSITY_NONE);

        float scale = 0.75f;
        int newHeight = Math.round(bmp.getHeight() * scale);
        int newWidth = Math.round(bmp.getWidth() * scale);
        Bitmap resizedbitmap = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, false);

        String img = convert(resizedbitmap);
        if (TextUtils.isEmpty(img))
            return "";

        // Output that is too long is decoded back and scaled again, so 1000x800 becomes 750x600,
        // then 563x450, and so on until the text fits.
        if (img.length() > LIMIT) {
            return convertBitmapToBase64(convert(img), LIMIT);
        }
        return img;
    }
}
