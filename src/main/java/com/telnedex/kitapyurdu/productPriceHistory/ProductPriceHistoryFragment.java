/*
 * Shows one product's price history page from the web service in a WebView, titled through the
 * navigation bar whenever refresh runs with isInitFragment set. The product id is given once
 * through newInstance and read in onViewCreated to build the page address. Page loads that are not
 * started by a user gesture stay inside the WebView, while tapped links are handed to URLConverter
 * and are not loaded in the page.
 */
package com.telnedex.kitapyurdu.productPriceHistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.WebViewUtils;

public class ProductPriceHistoryFragment extends BaseFragment {

    private String productId;

    /**
     * The id is kept only in a field, not in an arguments Bundle, and onViewCreated reads it to
     * build the URL.
     */
    public static ProductPriceHistoryFragment newInstance(String productId) {
        final ProductPriceHistoryFragment fragment = new ProductPriceHistoryFragment();
        fragment.productId = productId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_price_history, null);
    }

    @Override
    public void refresh() {
        super.refresh();

        if (isInitFragment)
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.product_price_history));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final WebView webView = (WebView) view.findViewById(R.id.webView);
        WebViewUtils.initWebView(webView, new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false for navigations without a gesture lets the WebView load
                // redirects and script-driven loads itself, so only taps reach the routing below.
                if (!request.hasGesture())
                    return false;

                if (isAdded()) {
                    new URLConverter(getBaseActivity(), null, request.getUrl().toString()).convert();
                }

                // Returning true stops the WebView from loading a tapped URL, even when the
                // fragment is detached and nothing is converted.
                return true;
            }

        });

        // With productId "123" the address is the service base URL followed by
        // index.php?route=mobile/product_price_history&product_id=123, with the id appended as
        // given.
        WebViewUtils.loadDataWebView(webView, KitapyurduREST.getServiceBaseUrl() + "index.php?route=mobile/product_price_history&product_id=" + productId);
    }

}
