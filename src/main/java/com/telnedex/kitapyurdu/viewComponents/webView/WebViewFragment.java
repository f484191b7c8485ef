/*
 * Shows a page inside this fragment's WebView, either by handing a route to URLConverter or by
 * fetching an information record by id and loading its HTML description. newInstance stores the
 * route, the id and a bottom margin, and onViewCreated sizes the bottom spacer, configures the
 * WebView and calls load. When both route and id are set, load uses the route. Two flags
 * coordinate reloads: isRequesting blocks overlapping fetches, and isHtmlInitilised marks that
 * content was loaded. Link navigations started by a user gesture inside the page go through
 * URLConverter instead of the WebView.
 */
package com.telnedex.kitapyurdu.viewComponents.webView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;

public class WebViewFragment extends BaseFragment {

    private WebView webView;
    private String informationId = "";
    private String route = "";
    private int marginBottom = 0;
    private boolean isRequesting = false;
    private boolean isHtmlInitilised = false;

    /**
     * With both route and informationId empty, load does nothing; marginBottom is in dp and is
     * applied only when above zero.
     */
    public static WebViewFragment newInstance(String route, String informationId, int marginBottom) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.informationId = informationId;
        fragment.marginBottom = marginBottom;
        fragment.route = route;
        return fragment;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reloads only when no fetch is pending, the fragment is initialised and nothing has been
        // loaded yet, so once content shows it is not fetched again; a fetch that returned an
        // empty description leaves isHtmlInitilised false and is retried here.
        if(!isRequesting && isInitFragment && !isHtmlInitilised) {
            load();
        }
    }

    @Override
    public void cfChallangePassedHomeSection() {
        super.cfChallangePassedHomeSection();
        // Unlike refresh, this ignores isRequesting and isHtmlInitilised, so the route or fetch is
        // repeated even when content already shows or a request is still pending.
        if(isInitFragment) {
            load();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.webView);
        if (marginBottom > 0) {
            View viewBottomMargin = view.findViewById(R.id.viewBottomMargin);
            // Converts the dp value to pixels for this screen's density before it is used as the
            // spacer height.
            viewBottomMargin.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), marginBottom);
            viewBottomMargin.requestLayout();
        }
        // The WebView is configured before load so JavaScript and the navigation hook already
        // apply to the first page.
        initWebView(webView);
        load();
    }

    private void loadRoute(String route) {
        if(webView != null) {
            webView.setVisibility(View.VISIBLE);
            new URLConverter(getBaseActivity(), webView, route).convert();
            // Set as soon as convert returns, whatever the conversion did with the route.
            isHtmlInitilised = true;
        }
    }

    private void requestFooterInformation(String informationId) {
        // Set before enqueueing and cleared only in onComplete, which keeps refresh from starting
        // a second request meanwhile.
        isRequesting = true;
        KitapyurduFragmentCallback callback = new FooterWebViewCallback(getBaseActivity(), this, null);
        KitapyurduREST.getServiceInterface().getInformation(informationId).enqueue(callback);
    }

    private class FooterWebViewCallback extends KitapyurduFragmentCallback {

        public FooterWebViewCallback(BaseActivity activity, BaseFragment fragment, View retryView) {
            super(activity, fragment, retryView, true);
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            // isRequestSuccess is inherited from the base fragment and is set even when the
            // description turns out empty.
            WebViewFragment.this.isRequestSuccess = true;
            InformationModel informationModel = new Gson().fromJson(response, InformationModel.class);
            // A missing model or empty description leaves the WebView untouched and
            // isHtmlInitilised false.
            if(webView != null && informationModel != null && !TextUtils.isEmpty(informationModel.getDescription())) {
                webView.setVisibility(View.VISIBLE);
                WebViewUtils.loadDataWebView(webView, informationModel.getDescription(), "text/html", "utf-8");
                isHtmlInitilised = true;
            }
        }

        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            // Runs after both success and failure, so a failed fetch can be retried by refresh.
            isRequesting = false;
        }
    }

    private void initWebView(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {

            // Only user-initiated navigations are handed to the app's URL router.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                // Navigations without a user gesture return false and load in the WebView itself;
                // gesture ones return true so the WebView stays put, and are routed only while the
                // fragment is attached, because getActivity is cast to BaseActivity.
                if (webResourceRequest.hasGesture()) {
                    if (isAdded()) {
                        URLConverter urlConverter = new URLConverter((BaseActivity) getActivity(), null, webResourceRequest.getUrl().toString());
                        urlConverter.convert();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void load() {
        if (!TextUtils.isEmpty(route)){
            loadRoute(route);
        } else if (!TextUtils.isEmpty(informationId)) {
            requestFooterInformation(informationId);
        }
    }
}
