/*
 * Runs a screen where the user activates a gift card by typing a code or scanning a QR code, with
 * informational HTML shown in one web view above the form and one below. onViewCreated binds the
 * views and asks InformationController for two keyed text blocks; fillWebview renders each one
 * directly, or fetches it over REST and GetInformationCallBack loads it. The QR button goes
 * through camera feature checks and a runtime permission request (code 100) before the scanner
 * opens, and onActivityResult copies the scanned code into the field. Submitting goes through
 * clickSubmitButton, which checks login and a non-empty code, and CheckGiftCardCallback reports
 * the outcome.
 */
package com.telnedex.kitapyurdu.giftCard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.EditTextUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScanUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftCardFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "GiftCardFragment";
    public static final int BARCODE_SCAN_RESULT_TYPE_QR = 3;
    public static final String QR_RESULT = "qr_result";
    private static String header = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Roboto-Regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>";
    private static String footer = "</body></html>";
    private EditText editTextActivateCard;
    private View btnActivateCard;
    private View btnClearEditTextActivateCard;
    private View progress;
    private View constraintLayout;
    private boolean isOneOfTheViewLoaded = false;
    private ImageView btnQR;
    private String qrCode = "";

    public GiftCardFragment() {
    }

    public static GiftCardFragment newInstance() {
        return new GiftCardFragment();
    }

    /**
     * Fragment built this way prefills the code field in onViewCreated, as long as the passed code
     * is not empty.
     */
    public static GiftCardFragment newInstance(String qrCode) {
        GiftCardFragment giftCardFragment = new GiftCardFragment();
        giftCardFragment.qrCode = qrCode;
        return giftCardFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_gift_card, container, false);
    }

    @Override
    public void refresh() {
        super.refresh();
        // The navigation bar title is changed only once BaseFragment has marked the fragment as
        // initialised.
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.gift_card_activation));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.progress);
        constraintLayout = view.findViewById(R.id.giftCardConstraintLayout);
        editTextActivateCard = view.findViewById(R.id.editTextActivateCard);
        btnActivateCard = view.findViewById(R.id.btnActivateCard);
        btnClearEditTextActivateCard = view.findViewById(R.id.btnClearEditTextActivateCard);
        WebView webViewTop = view.findViewById(R.id.giftCardWebViewTop);
        WebView webViewBottom = view.findViewById(R.id.giftCardWebViewBottom);
        btnQR = view.findViewById(R.id.btn_qrcode);
        initVewView(webViewTop);
        initVewView(webViewBottom);
        // Both requests share the one progress view, and each callback gets either a ready
        // description or only a key, which fillWebview tells apart.
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress, "gift_card_page_top", (informationId, description, key) -> {
            fillWebview(description, key, webViewTop);
        });
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), progress, "gift_card_page_bottom", (informationId, description, key) -> {
            fillWebview(description, key, webViewBottom);
        });
        setListenerItems();
        // The spinner stays up until a web view reports onPageFinished, so whichever info page
        // finishes first hides it.
        progress.setVisibility(View.VISIBLE);
        constraintLayout.setVisibility(View.VISIBLE);
        // setListenerItems has already run, so the TextWatcher sees this prefilled text and hides
        // the QR button straight away.
        if (!TextUtils.isEmpty(qrCode))
            editTextActivateCard.setText(qrCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results for other request codes, and cancelled scans, are ignored without any message.
        if (ScanUtils.isScanResultCode(requestCode) && resultCode == Activity.RESULT_OK) {
            String scanResult = ScanUtils.parseScanResult(getContext(), requestCode, resultCode, data);
            if (!TextUtils.isEmpty(scanResult)) {
                // The scan is read as a URI and only its c query parameter is used. A result whose
                // query is c=ABC123 fills in ABC123, while a result with no c parameter shows the
                // invalid-QR alert.
                Uri uri = Uri.parse(scanResult);
                String qrresult = uri.getQueryParameter("c");
                if (!TextUtils.isEmpty(qrresult))
                    editTextActivateCard.setText(qrresult);
                else
                    showSimpleAlert(getString(R.string.qr_code_not_valid));
            } else {
                showSimpleAlert(getString(R.string.qr_code_not_valid));
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 100 matches the request code used in openBarcodeScannerActivity. Permissions are checked
        // again against their real state rather than trusting grantResults, and the scanner opens
        // only when none is still missing.
        if (requestCode == 100) {
            List<String> permissionList = new ArrayList<>();

            for (String permission : permissions) {
                if (PermissionChecker.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }

            if (permissionList.isEmpty()) {
                openBarcodeScannerActivity();
            } else {
                // A denied permission for which no rationale may be shown means the user chose not
                // to be asked again, so a long toast is shown once for each such permission.
                for (int j = 0, length = permissions.length; j < length; j++) {
                    String permission = permissions[j];
                    if (grantResults[j] == PackageManager.PERMISSION_DENIED && (!shouldShowRequestPermissionRationale(permission))) {
                        Toast.makeText(getActivity(), getString(R.string.camera_permission_never_ask), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: analytics event, camera present, autofocus present, then on
     * Android M and later the runtime permissions. Each failed step returns early, and a
     * permission request defers opening the scanner to onRequestPermissionsResult.
     */
    private void openBarcodeScannerActivity() {
        AnalyticsUtils.sendAnalyticsEvent(getContext(), "barcode_button_clicked", new Bundle());
        if (getContext() != null) {
            if (!TelnedexUtils.checkFeature(PackageManager.FEATURE_CAMERA, getContext())) {
                showSimpleAlert(getString(R.string.device_has_not_camera_warning), "");
                return;
            } else if (!(TelnedexUtils.checkFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS, getContext()))) {
                showSimpleAlert(getString(R.string.camera_has_not_autofocus_warning), "");
                return;
            } else if (TelnedexUtils.isOsVersionBiggerOrEqual(Build.VERSION_CODES.M)) {
                List<String> permissionList = new ArrayList<>();
                for (String permission : ScanUtils.getScanPermissionList(getContext())) {
                    if (PermissionChecker.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                        permissionList.add(permission);
                    }
                }
                if (!permissionList.isEmpty()) {
                    // The fragment's own requestPermissions is used so that the answer arrives in
                    // this fragment's onRequestPermissionsResult.
                    requestPermissions(permissionList.toArray(new String[0]), 100);
                    return;
                }
            }
        }
        ScanUtils.openScanActivity(getActivity(), ScanUtils.Mode.QR_SCANNER_MODE);
    }


    private void setListenerItems() {
        // The code is read at click time, so any later edits to the field are the ones submitted.
        btnActivateCard.setOnClickListener(view -> {
            clickSubmitButton(editTextActivateCard.getText().toString());
        });
        EditTextUtils.setListenerClearButton(editTextActivateCard, btnClearEditTextActivateCard);
        btnQR.setOnClickListener(this);
        // The QR button shows only while the field is empty: typing one character hides it, and
        // clearing the field brings it back.
        editTextActivateCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() == 0) {
                    btnQR.setVisibility(View.VISIBLE);
                } else {
                    btnQR.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Sets up one info web view with JavaScript on and a single-column layout, and sends links the
     * user taps to the app's URL handling.
     */
    private void initVewView(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final WebResourceRequest request) {
                // Loads with no user gesture, such as redirects or script-driven loads, return
                // false so the WebView loads them itself.
                if (!request.hasGesture()) {
                    return false;
                }
                // Tapped links are handed to URLConverter only while the fragment is attached,
                // because getActivity() is cast to BaseActivity. Returning true stops the WebView
                // from opening the link either way.
                if (isAdded()) {
                    new URLConverter((BaseActivity) getActivity(), null, request.getUrl().toString()).convert();
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Any page that finishes hides the shared spinner, even if the other web view is
                // still loading.
                progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A ready description wins and is rendered by URLConverter into the given web view. With only
     * a key it is fetched over REST, and when both are empty the web view stays blank.
     */
    private void fillWebview(String description, String key, WebView webView) {
        if (!TextUtils.isEmpty(description)) {
            new URLConverter(getBaseActivity(), webView, description).convert();
        } else if (!TextUtils.isEmpty(key)) {
            KitapyurduREST.getServiceInterface().getInformation(key).enqueue(new GetInformationCallBack(((BaseActivity) getActivity()), this, webView));
        }
    }

    /**
     * Two-step gate: the first call only sets isOneOfTheViewLoaded, and every later call shows the
     * layout and hides the spinner.
     */
    private void setProgressView() {
        if (isOneOfTheViewLoaded) {
            constraintLayout.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        } else {
            isOneOfTheViewLoaded = true;
        }
    }

    /**
     * When the user is not logged in, the login dialog's success action calls this method again
     * with the same code. An empty code gets a warning, and otherwise the keyboard is hidden and
     * the check request is sent with the progress view.
     */
    private void clickSubmitButton(String activationCode) {
        if (UserLocalStorage.getInstance().isLogin()) {
            if (TextUtils.isEmpty(activationCode)) {
                showSimpleAlert(getString(R.string.gift_card_code_warning), "");
            } else {
                navigator().hideKeyboard();
                CheckGiftCardCallback checkGiftCardCallback = new CheckGiftCardCallback((BaseActivity) getActivity(), this, progress, activationCode);
                KitapyurduREST.getServiceInterface().checkGiftCard(activationCode).enqueue(checkGiftCardCallback);
            }
        } else {
            navigator().showLoginRequiredDialog(() -> clickSubmitButton(activationCode));
        }
    }

    /**
     * Confirming the alert navigates back, so this screen closes after a successful activation.
     */
    private void showSuccessMessage(String message) {
        showAlertIfVisible(() -> {
            navigator().showAlert(getString(R.string.info), message, false, getString(R.string.ok), () -> navigator().back());
        });
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_qrcode) {
            openBarcodeScannerActivity();
        }

    }

    //Callbacks
    private class GetInformationCallBack extends KitapyurduFragmentCallback {
        /**
         * Each callback holds its own target web view, so the top and bottom responses cannot land
         * in each other's view.
         */
        private final WebView webView;

        public GetInformationCallBack(BaseActivity baseActivity, Fragment fragment, WebView webView) {
            super(baseActivity, fragment);
            this.webView = webView;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            Gson gson = new Gson();
            // The response data is parsed into InformationModel, and only its description is
            // loaded as UTF-8 HTML.
            InformationModel informationModel = gson.fromJson(data, InformationModel.class);
            WebViewUtils.loadDataWebView(webView, informationModel.getDescription(), "text/html", "utf-8");
        }

        @Override
        public void onFail(Integer status, String message, JsonElement errorData) {
            super.onFail(status, message, errorData);
            // The server's message is shown with a fail title, and the web view is left as it was.
            showSimpleAlert(message, getString(R.string.fail));

        }
    }

    private class CheckGiftCardCallback extends KitapyurduFragmentCallback {
        /**
         * The code is kept so the same request can be sent again after a login.
         */
        private final String activationCode;

        private CheckGiftCardCallback(BaseActivity baseActivity, BaseFragment fragment, View progressView, String activationCode) {
            // The progress view is handed to the base callback, which receives it along with the
            // activity and fragment.
            super(baseActivity, fragment, progressView);
            this.activationCode = activationCode;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            showSuccessMessage(message);
        }

        @Override
        public void onFail(Integer status, String message, JsonElement errorData) {
            super.onFail(status, message, errorData);
            // The server's failure message is shown under a warning title, and the code stays in
            // the field for another try.
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // When the base callback reports a completed login, the same code is submitted again
            // through clickSubmitButton, which runs its login and empty-code checks anew.
            clickSubmitButton(activationCode);
        }
    }
}
