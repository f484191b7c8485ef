/*
 * Bitmap helpers for drawing: one makes an empty, fully transparent ARGB bitmap, and one turns a
 * drawable into a Google Maps marker icon.
 */
package com.telnedex.kitapyurdu.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public final class StyleUtils {

    private StyleUtils() {
    }

    public static Bitmap getTransparentBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        return bitmap;
    }

    public static BitmapDescriptor drawableToMarkerIcon(Drawable markerIcon) {
        // Only a BitmapDrawable is accepted; other drawable types, such as vector drawables, throw
        // ClassCastException here.
        Bitmap iconBitmap = ((BitmapDrawable) markerIcon).getBitmap();
        return BitmapDescriptorFactory.fromBitmap(iconBitmap);
    }

}
