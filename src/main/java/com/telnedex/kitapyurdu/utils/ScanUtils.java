/*
 * Launches the barcode or QR scanner activity and reads its result. The chosen mode is kept in a
 * static field, so parseScanResult and getScanResultType follow the most recent openScanActivity
 * call. Before any call the mode is null, and they return "" and 0.
 */
package com.telnedex.kitapyurdu.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telnedex.kitapyurdu.scanner.BarcodeScannerActivity;

import java.util.ArrayList;
import java.util.List;

public final class ScanUtils {
    public static final String MODE_KEY = "Mode";

    /**
     * Shared by all callers, so a second scan started before the first result is read replaces the
     * first mode.
     */
    private static Mode currentMode;

    public enum Mode {
        BARCODE_SCANNER_MODE, QR_SCANNER_MODE
    }

    private static final int BARCODE_ACTIVITY_RESULT = 3723;

    private ScanUtils() {
    }

    public static void openScanActivity(Activity activity, Mode mode) {
        Intent barcodeIntent = new Intent(activity, BarcodeScannerActivity.class);
        barcodeIntent.putExtra(MODE_KEY, mode);
        currentMode = mode;
        // parseScanResult does not check the request code, so pass onActivityResult's requestCode
        // to isScanResultCode first.
        activity.startActivityForResult(barcodeIntent, BARCODE_ACTIVITY_RESULT);
    }

    public static Boolean isScanResultCode(int requestCode) {
        return requestCode == BARCODE_ACTIVITY_RESULT;
    }

    public static String parseScanResult(Context context, int requestCode, int resultCode, Intent intent) {
        // A canceled result, a missing intent or a null mode all give "".
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (currentMode == Mode.BARCODE_SCANNER_MODE) {
                return intent.getStringExtra("pid");
            } else if (currentMode == Mode.QR_SCANNER_MODE) {
                return intent.getStringExtra("qr_result");
            }
        }
        return "";
    }

    public static int getScanResultType(Context context) {
        if (currentMode == Mode.BARCODE_SCANNER_MODE) {
            return 2;
        } else if (currentMode == Mode.QR_SCANNER_MODE) {
            return 3;
        }
        return 0;
    }

    public static List<String> getScanPermissionList(Context context) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        return permissionList;
    }
}
