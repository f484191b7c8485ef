/*
 * Runs a full-screen, portrait camera scanner built on ZXingScannerView, whose behaviour depends
 * on the "Mode" extra of the launching intent. In QR mode the scanned text is returned at once as
 * "qr_result" with RESULT_OK. In barcode mode the text is sent to searchBarcode and the found
 * product's id is returned as "pid". If that lookup fails, a dialog offers to scan again by
 * starting a fresh instance that forwards its result to the original caller. The camera is started
 * in onResume and stopped in onPause and onDestroy.
 */
package com.telnedex.kitapyurdu.scanner;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.zxing.Result;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.FullScreenActivity;
import com.telnedex.kitapyurdu.model.ProductDetailModel;
import com.telnedex.kitapyurdu.rest.KitapyurduCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ScanUtils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeScannerActivity extends FullScreenActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView zXingScannerView;
    private Toast toast;
    /**
     * Stays null when the extra is missing; the toolbar then gets no title and handleResult
     * ignores every scan.
     */
    private ScanUtils.Mode mode;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Must run before setupToolbar, because the toolbar title is chosen from mode.
        setMode();
        setContentView(R.layout.layout_scanner);
        setupToolbar();
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        zXingScannerView = new ZXingScannerView(this);
        contentFrame.addView(zXingScannerView);
        // Portrait is requested after the view is added, which keeps the scanner screen fixed
        // upright.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setMode() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("Mode"))
            mode = (ScanUtils.Mode) extras.getSerializable("Mode");
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setToolBarTitle(toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setToolBarTitle(Toolbar toolbar) {
        if (mode == ScanUtils.Mode.BARCODE_SCANNER_MODE)
            toolbar.setTitle(getString(R.string.search_by_barcode));
        else if (mode == ScanUtils.Mode.QR_SCANNER_MODE)
            toolbar.setTitle(getString(R.string.qr_code_scanner));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The camera is released whenever the activity leaves the foreground, and a pending
     * "searching" toast is cancelled so it does not outlive the screen.
     */
    @Override
    protected void onPause() {
        zXingScannerView.stopCameraPreview();
        zXingScannerView.stopCamera();
        if (toast != null)
            toast.cancel();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        zXingScannerView.stopCameraPreview();
        zXingScannerView.stopCamera();
        super.onDestroy();
    }

    /**
     * The result handler is set again on every resume, before the camera starts, so scans are
     * delivered to this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        zXingScannerView.setResultHandler(this);
        zXingScannerView.startCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // The toast is kept in a field so onPause and BarcodeCallback.onFail can cancel it.
        if (mode == ScanUtils.Mode.BARCODE_SCANNER_MODE) {
            toast = Toast.makeText(getApplicationContext(), R.string.searching_item, Toast.LENGTH_LONG);
            toast.show();
            findProduct(rawResult.getText());
        } else if (mode == ScanUtils.Mode.QR_SCANNER_MODE) {
            // The raw text is returned as is, without any lookup.
            Intent intent = new Intent();
            intent.putExtra("qr_result", rawResult.getText());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void findProduct(String barcode) {
        BarcodeCallback callback = new BarcodeCallback(this);
        KitapyurduREST.getServiceInterface().searchBarcode(barcode).enqueue(callback);
    }

    private class BarcodeCallback extends KitapyurduCallback {

        /**
         * The base callback is given no progress view.
         */
        public BarcodeCallback(BaseActivity activity) {
            super(activity, null);
        }

        @Override
        public void onSuccess(String message, JsonElement jsElement) {
            super.onSuccess(message, jsElement);
            // The response is read as a product, and only its id is passed back to the caller.
            ProductDetailModel model = new Gson().fromJson(jsElement, ProductDetailModel.class);
            Intent intent = new Intent();
            intent.putExtra("pid", model.getProductId());
            BarcodeScannerActivity.this.setResult(RESULT_OK, intent);
            BarcodeScannerActivity.this.finish();
        }

        @Override
        public void onFail(Integer code, String message, JsonElement element) {
            super.onFail(code, message, element);
            // The "searching" toast shown by handleResult is cancelled before the failure dialog
            // appears.
            BarcodeScannerActivity.this.toast.cancel();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.not_available_item);
            builder.setPositiveButton(R.string.scan_again, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // The new scanner gets the same mode. FLAG_ACTIVITY_FORWARD_RESULT makes its
                    // result go to whoever started this activity, which then finishes without
                    // setting a result of its own.
                    Intent intent = new Intent(BarcodeCallback.this.getActivity(), BarcodeScannerActivity.class);
                    intent.putExtra("Mode", mode);
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    BarcodeCallback.this.getActivity().startActivity(intent);
                    BarcodeScannerActivity.this.finish();
                }
            });
            builder.show();
        }
    }
}
