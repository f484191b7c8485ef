/*
 * Shows a title above HTML content in a height-capped container and, when the content fills the
 * cap, offers a button that expands and collapses it. initView must run before setWebView, since
 * it binds the child views that every other method uses. setWebView wraps the HTML in header and
 * footer strings from resources and, when the page finishes loading, checkHeightWebViewContainer
 * resets the controls and checks after drawing whether the container reached its maximum height.
 * webViewMaxHeight keeps that cap so collapsing and later reloads can restore it after expanding
 * has raised it to Integer.MAX_VALUE.
 */
package com.telnedex.kitapyurdu.viewComponents.webViewWithTitle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.utils.ViewUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;

public class WebViewWithTitle extends FrameLayout {

    /**
     * Zero until an overflowing page is first detected; afterwards it holds the container's
     * original max height.
     */
    private int webViewMaxHeight;
    private WebView webView;
    private ConstraintLayout webViewContainerView;
    private TextView titleTextView;
    private View webViewMask;
    private View marginView;
    private Button buttonWebViewCollapse;

    public WebViewWithTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.component_webview_with_title, this, true);
    }

    public void initView(String title) {
        webView = findViewById(R.id.webView);
        webViewContainerView = findViewById(R.id.webViewContainerView);
        titleTextView = findViewById(R.id.titleTextView);
        webViewMask = findViewById(R.id.webViewMask);
        marginView = findViewById(R.id.marginView);
        buttonWebViewCollapse = findViewById(R.id.buttonWebViewCollapse);
        titleTextView.setText(title);
    }

    public void setWebView(String html) {
        if (!TextUtils.isEmpty(html)) {
            // HTML collapses line breaks, so each newline becomes a br tag; "a\nb" renders on two
            // lines.
            html = html.replace("\n", "<br>");
            String htmlFull = getContext().getString(R.string.html_product_detail_roboto_header) +
                    html + getContext().getString(R.string.html_product_detail_roboto_footer);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Posted so the height check runs after the WebView has handled the finished
                    // page; each call to setWebView installs a fresh client.
                    webView.post(() -> checkHeightWebViewContainer());
                }
            });
            WebViewUtils.loadDataWebView(webView, htmlFull, "text/html", "utf-8");
        } else {
            // Null or empty HTML hides the container instead of loading an empty page.
            webViewContainerView.setVisibility(GONE);
        }
    }

    private void checkHeightWebViewContainer() {
        setDefaults();
        ViewUtils.onDraw(webViewContainerView, () -> {
            // Reaching exactly the max height is taken to mean the content was cut off, so a page
            // precisely as tall as the cap also gets the mask and button.
            if (webViewContainerView.getMaxHeight() == webViewContainerView.getHeight()) {
                webViewMaxHeight = webViewContainerView.getMaxHeight();
                webViewMask.setVisibility(VISIBLE);
                buttonWebViewCollapse.setVisibility(VISIBLE);
                buttonWebViewCollapse.setOnClickListener(v -> collapseWebView());
            }
        });
    }

    private void collapseWebView() {
        // The button label holds the state: the continue-to-read label means collapsed, so the cap
        // is lifted; any other label collapses back to webViewMaxHeight.
        if (buttonWebViewCollapse.getText().toString().equals(getContext().getString(R.string.continue_to_read_product_detail))) {
            webViewContainerView.setMaxHeight(Integer.MAX_VALUE);
            buttonWebViewCollapse.setText(getContext().getString(R.string.hide));
            buttonWebViewCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.icon_up_grey_arrow), null);
            webViewMask.setVisibility(GONE);
            marginView.setVisibility(VISIBLE);
        } else {
            webViewContainerView.setMaxHeight(webViewMaxHeight);
            buttonWebViewCollapse.setText(getContext().getString(R.string.continue_to_read_product_detail));
            buttonWebViewCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.icon_down_grey_arrow), null);
            webViewMask.setVisibility(VISIBLE);
            marginView.setVisibility(GONE);
        }
    }

    private void setDefaults() {
        webViewMask.setVisibility(GONE);
        marginView.setVisibility(GONE);
        buttonWebViewCollapse.setVisibility(GONE);
        buttonWebViewCollapse.setText(getContext().getString(R.string.continue_to_read_product_detail));
        buttonWebViewCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.icon_down_grey_arrow), null);
        // After an expansion the cap is Integer.MAX_VALUE, so it is restored first so the overflow
        // check compares against the original cap; zero means no cap was recorded and the layout's
        // own value stays.
        if (webViewMaxHeight != 0) {
            webViewContainerView.setMaxHeight(webViewMaxHeight);
        }
    }
}
