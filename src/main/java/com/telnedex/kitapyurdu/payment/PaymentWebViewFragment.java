/*
 * Hosts a payment page in a WebView and turns events posted by the page's scripts into app
 * navigation. The factory puts whichever payment contents it receives into the arguments bundle,
 * and onViewCreated picks one of them in a fixed order and loads it as HTML. Page scripts call
 * JSInterface.postMessage, which sends completed orders to a checkout-success request, failed
 * orders to a back navigation plus an error flag, and any other event to a security redirect.
 * onDetach reads that error flag, set on the JavaScript thread, and reports it to the 3D Secure
 * listener.
 */
package com.telnedex.kitapyurdu.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.order.OrderCompleteFragment;
import com.telnedex.kitapyurdu.order.ThreeDSecureResponseListener;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.WebViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentWebViewFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "com.telnedex.kitapyurdu.payment.PaymentWebViewFragment";

    /**
     * These are argument keys, and the PayPal, Concardis, 3D Secure link and mobile link keys also
     * serve as the type values that getPaymentType returns.
     */
    private static final String PAYPAL = "paypalPaymentLink";
    private static final String CONCARDIS = "concardisPaymentLink";
    private static final String THREEDSECURE = "3DSecurePaymentLink";
    private static final String THREEDSECUREHTML = "3DSecurePaymentHTML";
    private static final String MOBILEPAY = "MobilePaymentLink";
    private static final String MOBILEPAYHTML = "MobilePaymentHTML";
    private static final String PAYMENT_TYPE = "paymentType";
    private static final String BUY_IT_FROM_STORE = "isBuyItFromStore";
    private static final String mimeType = "text/html";
    private static final String encoding = "utf-8";

    /**
     * Set only by the order-failed event in postMessage and read in onDetach, where true triggers
     * error3D with paymentErrorMessage.
     */
    private boolean isPaymentError = false;
    private String paymentErrorMessage = "";
    private TextView statusText;
    private boolean isBuyItFromStore;
    private String paymentType;

    /**
     * Held only in this field, not in the arguments bundle, so onDetach checks it for null before
     * reporting.
     */
    private ThreeDSecureResponseListener threeDSecureResponseListener;

    /**
     * Null contents are left out of the bundle, so later code can tell which payment page was
     * chosen from which keys are present. A null paymentType is stored as an empty string in both
     * the field and the arguments.
     */
    public static PaymentWebViewFragment newInstance(String paypalPaymentLink, String concardisPaymentLink, String threeDSecureLink, String threeDSecureHTML, String mobilePaymentLink, String mobilePaymentHTML ,String paymentType, boolean isBuyItFromStore, ThreeDSecureResponseListener responseListener) {
        Bundle arguments = new Bundle();

        if (paypalPaymentLink != null) {
            arguments.putString(PAYPAL, paypalPaymentLink);
        }

        if (concardisPaymentLink != null) {
            arguments.putString(CONCARDIS, concardisPaymentLink);
        }

        if (threeDSecureLink != null) {
            arguments.putString(THREEDSECURE, threeDSecureLink);
        }

        if (threeDSecureHTML != null) {
            arguments.putString(THREEDSECUREHTML, threeDSecureHTML);
        }

        if(mobilePaymentLink != null) {
            arguments.putString(MOBILEPAY, mobilePaymentLink);
        }

        if(mobilePaymentHTML != null){
            arguments.putString(MOBILEPAYHTML, mobilePaymentHTML);
        }

        PaymentWebViewFragment fragment = new PaymentWebViewFragment();

        if (paymentType == null)
            fragment.paymentType = "";
        else
            fragment.paymentType = paymentType;

        fragment.isBuyItFromStore = isBuyItFromStore;
        fragment.threeDSecureResponseListener = responseListener;

        arguments.putString(PAYMENT_TYPE, fragment.paymentType);
        arguments.putBoolean(BUY_IT_FROM_STORE, isBuyItFromStore);

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabbarVisible = false;

        WebView webView = view.findViewById(R.id.webView);
        Button button = view.findViewById(R.id.button);
        statusText = view.findViewById(R.id.statusText);

        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        WebView.setWebContentsDebuggingEnabled(false);
        webView.addJavascriptInterface(new JSInterface(), "NativeJavascriptInterface");

        webView.setWebViewClient(new WebViewClient());

        // Reading back from the arguments restores paymentType and isBuyItFromStore, overwriting
        // the values the factory set in the fields.
        if (getArguments() != null) {
            paymentType = getArguments().getString(PAYMENT_TYPE, "");
            isBuyItFromStore = getArguments().getBoolean(BUY_IT_FROM_STORE, false);
            // Precedence is PayPal, Concardis, 3D Secure link then 3D Secure HTML, mobile link,
            // then mobile HTML, and every string is loaded as text/html in UTF-8. An empty mobile
            // link falls through to the mobile HTML branch. If a 3D Secure key is present but both
            // 3D Secure values are empty, nothing is loaded, because the later branches are never
            // reached.
            if (getArguments().containsKey(PAYPAL)) {
                String paypalHtml = getArguments().getString(PAYPAL);
                WebViewUtils.loadDataWebView(webView, paypalHtml, mimeType, encoding);
            } else if (getArguments().containsKey(CONCARDIS)) {
                String concardisHtml = getArguments().getString(CONCARDIS);
                WebViewUtils.loadDataWebView(webView, concardisHtml, mimeType, encoding);
            } else if (getArguments().containsKey(THREEDSECURE) || getArguments().containsKey(THREEDSECUREHTML)) {
                if((getArguments().getString(THREEDSECURE) != null ) && (!getArguments().getString(THREEDSECURE).equals(""))) {
                    String threeSHtml = getArguments().getString(THREEDSECURE);
                    WebViewUtils.loadDataWebView(webView, threeSHtml, mimeType, encoding);
                }
                else if ((getArguments().getString(THREEDSECUREHTML) != null ) && (!getArguments().getString(THREEDSECUREHTML).equals(""))) {
                    String threeHtml = getArguments().getString(THREEDSECUREHTML);
                    WebViewUtils.loadDataWebView(webView, threeHtml, mimeType, encoding);
                }
            } else if (getArguments().containsKey(MOBILEPAY) && (getArguments().getString(MOBILEPAY) != null ) && (!getArguments().getString(MOBILEPAY).equals(""))) {
                String mobilePayHtml = getArguments().getString(MOBILEPAY);
                WebViewUtils.loadDataWebView(webView, mobilePayHtml, mimeType, encoding);
            } else if (getArguments().containsKey(MOBILEPAYHTML) && (getArguments().getString(MOBILEPAYHTML) != null ) && (!getArguments().getString(MOBILEPAYHTML).equals(""))) {
                String mobilePayHtml = getArguments().getString(MOBILEPAYHTML);
                WebViewUtils.loadDataWebView(webView, mobilePayHtml, mimeType, encoding);
            }
        }

        button.setOnClickListener(this);

        setStatusText(getActivity().getResources().getString(R.string.process_wait));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_paypal_webview, null);
    }

    /**
     * 3D secure veya mobil ödemede butona tıklanınca alışverişi iptal etmek için onay soruluyor
     *
     * @param v tıklanılan view
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            // The type comes from the argument keys through getPaymentType, not from the
            // paymentType field. On PayPal and Concardis pages the button does nothing, and in the
            // alert, yes runs paymentCancel while no carries a null action.
            if (getPaymentType().equals(THREEDSECURE) || getPaymentType().equals(MOBILEPAY)) {
                String title = getString(R.string.warning);
                String message = getString(R.string.cancel_shopping);

                List<ButtonActionModel> buttonActionModels = new ArrayList<>();

                buttonActionModels.add(new ButtonActionModel(getString(R.string.yes), this::paymentCancel));
                buttonActionModels.add(new ButtonActionModel(getString(R.string.no), null));

                showAlertIfVisible(() -> navigator().showAlert(title, message, buttonActionModels, false, -1));
            }
        }
    }

    /**
     * Fragment ayrılırken ödeme başarısız olduysa 3D secure dinleyicisine hata mesajı gönderiliyor
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (isPaymentError && threeDSecureResponseListener != null) {
            threeDSecureResponseListener.error3D(-1, paymentErrorMessage);
        }
    }

    public void setStatusText(String msg) {
        // JavascriptInterface methods run off the UI thread, and paymentSuccess reaches here from
        // postMessage, so the TextView update is posted to the UI thread.
        getActivity().runOnUiThread(() -> statusText.setText(msg));
    }


    public void paymentSuccess() {
        setStatusText(getString(R.string.success));
        // The confirmation request goes out after the status text is set, and
        // PaymentSuccessCallback handles its response.
        KitapyurduREST.getServiceInterface().checkoutSuccess()
                .enqueue(new PaymentSuccessCallback((BaseActivity) getActivity(), this));
    }

    public void paymentCancel() {
        // Skipped when the fragment is not added, since getString needs the fragment to be
        // attached.
        if (isAdded()) {
            setStatusText(getString(R.string.cancelled));
            navigator().clearStackTabbar(MainActivity.INDEX_CART);
        }
    }

    public void paymentFailed() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // postMessage sets the error flag before calling this, so when the fragment
                    // later detaches, onDetach reports the failure.
                    navigator().back();
                }
            });
        }
    }

    /**
     * Gidilen ödeme sayfasına göre String değer döndürüyor
     *
     * @return değer
     */
    private String getPaymentType() {
        // The type is decided by key presence only, so a 3D Secure or mobile key yields the link
        // constant even when only the HTML variant was given or the value is empty. For example,
        // arguments holding only MobilePaymentHTML return MobilePaymentLink, which onClick treats
        // as a mobile payment.
        if (getArguments() != null && getArguments().containsKey(PAYPAL)) {
            return PAYPAL;
        } else if (getArguments() != null && getArguments().containsKey(CONCARDIS)) {
            return CONCARDIS;
        } else if (getArguments() != null && (getArguments().containsKey(THREEDSECURE) || getArguments().containsKey(THREEDSECUREHTML))) {
            return THREEDSECURE;
        } else if (getArguments() != null && (getArguments().containsKey(MOBILEPAY) || getArguments().containsKey(MOBILEPAYHTML))) {
            return MOBILEPAY;
        } else {
            return "";
        }
    }



/**
 * 3D secure js interface
 *
 */
public class JSInterface {

    /**
     * Expects a JSON object with event and warningMessage, and reads both before dispatching. A
     * message without warningMessage therefore lands in the JSONException branch, even for
     * order-completed. A missing or null event is only logged, and the raw payload is recorded as
     * a breadcrumb before parsing.
     */
    @JavascriptInterface
    public void postMessage(String details) {
        CrashLogger.getInstance().addBreadcrumb(details);

        try {
            JSONObject json = new JSONObject(details);

            if (!json.isNull("event")) {
                final String event = json.getString("event");
                final String warningMessage = json.getString("warningMessage");

                if ("order-completed".equals(event)) {
                    paymentSuccess();
                } else if ("order-failed".equals(event)) {
                    isPaymentError = true;
                    paymentErrorMessage = warningMessage;
                    paymentFailed();
                } else {
                    // Any event other than completed or failed goes to securityRedirect with the
                    // warning, on the UI thread and only while the fragment is added.
                    if (isAdded()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                navigator().securityRedirect(event, warningMessage);
                            }
                        });
                    }
                }
            } else {
                CrashLogger.getInstance().sendLogEventInfo("3D SECURE UNKNOWN EVENT - NULL");
            }
        } catch (JSONException e) {
            CrashLogger.getInstance().sendLogEventInfo("3D SECURE JSON CAST ERROR");
        }
    }

}

    /**
     * Ödemeyi başarıyla tamamlandığında bu callback çağrılıyor
     *
     */
    private class PaymentSuccessCallback extends KitapyurduFragmentCallback {

        public PaymentSuccessCallback(BaseActivity activity, BaseFragment fragment) {
            super(activity, fragment);
        }

        @Override
        public void onSuccess(String toastMessage, JsonElement json, JsonElement password, JsonElement paymentResultParam, JsonElement spsRedirectForm) {
            // Calls the four-argument super form and leaves out spsRedirectForm, which is passed
            // only to the order-complete fragment.
            super.onSuccess(toastMessage, json, password, paymentResultParam);

            navigator().getCartCount();

            String orderWarning = null;
            try {
                // Any failure, such as a missing order_warning key or a payload that is not an
                // object, leaves orderWarning null.
                orderWarning = json.getAsJsonObject().get("order_warning").getAsString();
            } catch (Exception e) {
                /*NOP*/
            }

            // Mağazadan satın alındığında sepet sayısı sıfırlanmıyor
            if(!isBuyItFromStore)
                navigator().setCartCount(0);

            // The completed-order fragment is built from the response and paymentType, then stored
            // in StaticVariables before the cart tab stack is cleared.
            StaticVariables.setOrderCompleteFragment(OrderCompleteFragment.newInstance(toastMessage, null, orderWarning, false, null, false, paymentType, password, isBuyItFromStore, paymentResultParam, spsRedirectForm));
            navigator().clearStackTabbar(MainActivity.INDEX_CART);
        }
    }

}
