/*
 * Helpers for location checks. They report whether the device has a GPS provider and whether GPS
 * or network location is switched on. They also read the raw system location mode and list the two
 * location permissions to request.
 */
package com.telnedex.kitapyurdu.utils;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public final class LocationUtils {

    private LocationUtils() {
        //Disable constructor
    }

    public enum LocationState {ENABLED, DISABLED, DEVICE_NOT_SUPPORTED}

    public static LocationState isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled;
        boolean network_enabled;

        // hasGPSDevice returns false when the location service is unavailable, so a null manager
        // ends here before lm is used.
        if (!hasGPSDevice(context)) {
            return LocationState.DEVICE_NOT_SUPPORTED;
        }

        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Network location is queried only when GPS is off; either provider being on yields
        // ENABLED.
        network_enabled = !gps_enabled && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (!gps_enabled && !network_enabled) {
            return LocationState.DISABLED;
        }

        return LocationState.ENABLED;
    }

    private static boolean hasGPSDevice(Context context) {
        final LocationManager mgr = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null)
            return false;
        final List<String> providers = mgr.getAllProviders();
        if (providers == null)
            return false;
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    public static int getLocationMode(Context context) {
        // Returns -1 when the LOCATION_MODE setting does not exist; otherwise returns the raw
        // system value.
        int mode = -1;
        try {
            mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        }
        catch (Settings.SettingNotFoundException e) {
            mode = -1;
        }

        return mode;
    }

    /**
     * Returns a new mutable list on each call, with the coarse permission first.
     */
    public static List<String> getLocationPermissionList() {
        List<String> permissionList = new ArrayList<>();

        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);

        return permissionList;
    }
}
