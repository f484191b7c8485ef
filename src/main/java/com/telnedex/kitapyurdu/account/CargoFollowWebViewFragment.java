/*
 * Shows a cargo tracking page inside a WebView, with a navigation bar titled for cargo tracking.
 * newInstance stores the number, link and type in the fragment arguments. onViewCreated reads the
 * type and link back and sets up zoom and JavaScript, plus a fixed user agent for two type values.
 * It then shows a progress view, which the WebViewClient hides once the page finishes. refresh
 * retitles the bar only on the first initialisation pass.
 */
package com.telnedex.kitapyurdu.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.WebViewUtils;

public class CargoFollowWebViewFragment extends BaseFragment {
    public static final String TAG = CargoFollowWebViewFragment.class.getCanonicalName();
    private static final String CARGO_NUMBER = "ocnumber";
    private static final String CARGO_TYPE = "otype";
    private static final String CARGO_LINK = "oclink";

    private View progress;

    /**
     * The three values go into the arguments Bundle rather than fields. onViewCreated calls
     * getArguments() without a null check, so the fragment is expected to be built through this
     * factory.
     */
    public static CargoFollowWebViewFragment newInstance(String cargoNumber, String cargoLink, String cargoType) {
        CargoFollowWebViewFragment fragment = new CargoFollowWebViewFragment();
        Bundle args = new Bundle();
        args.putString(CARGO_NUMBER, cargoNumber);
        args.putString(CARGO_TYPE, cargoType);
        args.putString(CARGO_LINK, cargoLink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the inflater applies no layout parameters from the
        // root of the XML.
        return inflater.inflate(R.layout.layout_cargo_follow_webview, null);

    }

    @Override
    public void refresh() {
        super.refresh();
        // Only the first refresh after initialisation changes the bar. Any exception from the
        // navigator or resource lookup is logged rather than thrown, so a failure while retitling
        // does not propagate.
        if (isInitFragment) {
            try{
                getNavigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty,getString(R.string.where_is_my_cargo));

            } catch (Exception e) {
                Log.e(TAG,e.getMessage(),e);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = view.findViewById(R.id.cargowebView);
        progress = view.findViewById(R.id.progress);
        String type = getArguments().getString(CARGO_TYPE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Only the type strings "20" and "23" get the replacement user agent. Any other value,
        // including null, keeps the WebView default, and calling equals on the literal avoids a
        // null dereference.
        if ("20".equals(type) || "23".equals(type)) {
            webSettings.setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");

        }
        webView.setWebChromeClient(new WebChromeClient());
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progress.setVisibility(View.GONE);
            }
        });

        // The progress view is shown right before loading so it covers the load. The client set
        // above hides it in onPageFinished, which is the only place it is hidden.
        progress.setVisibility(View.VISIBLE);

        // The link argument is handed over together with a text/html mime type and utf-8 encoding.
        WebViewUtils.loadDataWebView(webView, getArguments().getString(CARGO_LINK), "text/html", "utf-8");

    }
}
