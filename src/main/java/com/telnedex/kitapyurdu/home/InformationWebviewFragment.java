/*
 * Shows a page in a WebView inside the app's navigation and loads it in one of three ways. It can
 * ask the REST service for an information record by id and render its HTML, render a given string
 * as HTML, or load a URL. newInstance only stores arguments. onViewCreated configures the WebView,
 * fills in the id or query parameters and calls getData, which picks the path by load type. The
 * bar title comes from the given title, the record's title or the page's title. The page can drive
 * app navigation by posting JSON messages to a JavaScript bridge. On refresh the page reloads when
 * its URL asks for it or when the user has logged in since it opened.
 */
package com.telnedex.kitapyurdu.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.model.ScreenOpenParams;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.WebViewUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationWebviewFragment extends BaseFragment {

    /**
     * These are the request parameters for getInformation. An information_id entry is added from
     * data when the caller didn't supply one.
     */
    private Map<String, String> params;
    /**
     * This starts as the full path built from the argument. For DirectUrl it is rebuilt with query
     * parameters, and a "close-webview-and-redirect" message replaces it.
     */
    private String url;
    /**
     * The raw argument. Depending on the load type it is an information id, an HTML string, or a
     * URL.
     */
    private String data;
    private WebView webView;
    private String webPageTitle;
    private String tagPageTitle;
    private RelativeLayout progressBar;
    /**
     * For id and URL pages, the first changeNavigation call shows an empty title and sets this
     * flag. Later calls show the page's or the given title.
     */
    private boolean callChangeNavigation = false;
    private NavigationBarType currentNavigationType = NavigationBarType.BackButton_Text_Empty;
    private String rightButtonText = "";
    private SwipeRefreshLayout swipeRefreshLayout;
    private WebViewLoadDataType webViewLoadDataType;
    private ScreenOpenParams screenOpenParams;
    /**
     * The login state recorded when the view was created. checkRefreshPage compares it with the
     * current state.
     */
    private boolean loginState;

    public static InformationWebviewFragment newInstance(String url, String title, Map<String, String> params, WebViewLoadDataType webViewLoadDataType, ScreenOpenParams screenOpenParams) {
        InformationWebviewFragment fragment = new InformationWebviewFragment();
        fragment.tagPageTitle = title;
        fragment.data = url;
        fragment.url = WebViewUtils.routeToFullPath(url);
        // A null load type falls back to fetching by information id.
        fragment.webViewLoadDataType = (webViewLoadDataType == null) ? WebViewLoadDataType.InformationId : webViewLoadDataType;
        fragment.params = (params == null) ? new HashMap<>() : params;

        ScreenOpenParams finalScreenOpenParams = (screenOpenParams == null) ? new ScreenOpenParams() : screenOpenParams;
        fragment.screenOpenParams = finalScreenOpenParams;

        // The close button adds a text button labelled "Kapat" on the right. Its click handler set
        // in changeNavigation goes back, the same as the back button.
        if (finalScreenOpenParams.isCloseButtonEnabled()) {
            fragment.rightButtonText = "Kapat";
            fragment.currentNavigationType = NavigationBarType.BackButton_Text_TextButton;
        }

        fragment.tabbarVisible = finalScreenOpenParams.isTabbarVisible();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_information_webview, null);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Both calls below need webView and progressBar, which are only assigned in onViewCreated,
        // so they run only once the base class marks the fragment initialised.
        if (isInitFragment) {
            changeNavigation();
            checkRefreshPage();
        }
    }

    private void checkRefreshPage() {
        String url = webView.getUrl();

        if (TextUtils.isEmpty(url)) return;

        // Example: a page opened logged out with "...?is_login=0". After login, isLogin() is true
        // and differs from the stored false, so the page reloads with "is_login=1" and the new
        // state is stored so the reload isn't repeated. A logout fails the last condition, so
        // nothing reloads.
        if (url.contains("is_login=0") && loginState != UserLocalStorage.getInstance().isLogin()
                && UserLocalStorage.getInstance().isLogin()) {
            loginState = UserLocalStorage.getInstance().isLogin();
            String newUrl = url.replace("is_login=0", "is_login=1");
            WebViewUtils.loadDataWebView(webView, newUrl);
        } else if (url.contains("refresh=1")) {
            progressBar.setVisibility(View.VISIBLE);
            WebViewUtils.loadDataWebView(webView, url);
        }
    }

    private void changeNavigation() {
        // Only the fragment currently on top may set the bar, so a page loading in the background
        // can't overwrite another screen's title.
        if (!isAdded() || navigator().getCurrentFragment() != this)
            return;

        // HTML-string pages always show the title given to newInstance.
        if (webViewLoadDataType == WebViewLoadDataType.Data) {
            navigator().changeNavigationBar(currentNavigationType, tagPageTitle, rightButtonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigator().back();
                }
            });
        } else if (!callChangeNavigation) {
            // For id and URL pages, the first call blanks the title until the record or the page
            // supplies one.
            navigator().changeNavigationBar(currentNavigationType, "", rightButtonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigator().back();
                }
            });

            callChangeNavigation = true;
        } else {
            // Prefer the title reported by the page, fall back to the given title
            if (!TextUtils.isEmpty(webPageTitle)) {
                navigator().changeNavigationBar(currentNavigationType, webPageTitle, rightButtonText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigator().back();
                    }
                });
            } else {
                navigator().changeNavigationBar(currentNavigationType, tagPageTitle, rightButtonText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigator().back();
                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loginState = UserLocalStorage.getInstance().isLogin();

        webView = (WebView) view.findViewById(R.id.information_webview);
        progressBar = (RelativeLayout) view.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        webView.setWebChromeClient(new WebChromeClient());

        // JavaScript must be on for the page to reach the NativeJavascriptInterface bridge added
        // below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // The pull gesture is disabled, but the listener set later still re-fetches when the
        // refresh is triggered in code. onPageFinished clears the spinner.
        swipeRefreshLayout.setEnabled(false);

        // Exposes JSInterface to page scripts under this name. Pages call its postMessage with a
        // JSON string.
        webView.addJavascriptInterface(new JSInterface(), "NativeJavascriptInterface");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only user-initiated navigations are handed to the app's URL handling
                if(request.hasGesture()) {
                    // A tap is handed to URLConverter, and returning true keeps the WebView from
                    // loading it, even when the fragment is detached and the tap is dropped.
                    // Redirects and other navigations without a gesture return false, so the
                    // WebView loads them itself.
                    if(isAdded()) {
                        URLConverter urlConverter = new URLConverter((BaseActivity) getActivity(), null, request.getUrl().toString());
                        urlConverter.convert();
                    }
                } else {
                    return false;
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                // The document title is taken only when no title was given and none is known yet.
                // For example, a DirectUrl page opened without a title shows its HTML title. Id
                // pages skip this because loadData has already set webPageTitle.
                if (TextUtils.isEmpty(tagPageTitle) && TextUtils.isEmpty(webPageTitle)) {
                    webPageTitle = view.getTitle();
                    changeNavigation();
                }
            }
        });

        if (webViewLoadDataType == WebViewLoadDataType.InformationId) {
            if (params == null) params = new HashMap<>();

            // The raw argument becomes the id unless the caller supplied one. For example, data
            // "42" with empty params gives {information_id=42}.
            if (!params.containsKey("information_id") && !TextUtils.isEmpty(data)) {
                params.put("information_id", data);
            }
        } else if (webViewLoadDataType == WebViewLoadDataType.DirectUrl) {
            // Query parameters are appended to the raw argument, not to the routed path from
            // newInstance, and the result replaces url.
            if (screenOpenParams.getQueryParams() != null && screenOpenParams.getQueryParams().size() > 0) {
                url = WebViewUtils.addParamsToUrl(data, screenOpenParams.getQueryParams());
            }
        }

        swipeRefreshLayout.setOnRefreshListener(() -> getData());

        getData();
    }

    private void getData() {
        if (webViewLoadDataType == WebViewLoadDataType.InformationId) {
            // The fetch is asynchronous. On success GetInformationCallBack calls loadData with the
            // record's title and HTML.
            KitapyurduREST.getServiceInterface().getInformation(params).enqueue(new GetInformationCallBack((BaseActivity) getActivity(), this));
        } else if (webViewLoadDataType == WebViewLoadDataType.Data) {
            WebViewUtils.loadDataWebView(webView, data, "text/html", "utf-8");
        } else if (webViewLoadDataType == WebViewLoadDataType.DirectUrl) {
            WebViewUtils.loadDataWebView(webView, url, "text/html", "utf-8");
        }
    }

    /**
     * The title is stored before changeNavigation so the bar can show it. If this is the
     * fragment's first changeNavigation call, the bar still shows an empty title and only the flag
     * is set.
     */
    private void loadData(String title, String content) {
        webPageTitle = title;
        changeNavigation();
        WebViewUtils.loadDataWebView(webView, content, "text/html", "utf-8");
    }

    public class JSInterface {

        @JavascriptInterface
        public void postMessage(final String json) {
            // JavascriptInterface methods run on a WebView thread, not the UI thread, so the work
            // is posted to the UI thread. isAdded is checked again there, because the fragment may
            // have been detached in between.
            final android.app.Activity activity = getActivity();
            if (activity == null) return;

            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (!isAdded()) return;
                    try {
                        JSONObject jsonObject = new JSONObject(json);

                        // A message without "type" is only logged. Malformed JSON, or a required
                        // key that is missing, such as "redirect_url", raises JSONException and is
                        // also only logged. An "error" message without "message" does nothing.
                        if (!jsonObject.isNull("type")) {
                            String type = jsonObject.getString("type");

                            if (type.equals("error") && !jsonObject.isNull("message")) {
                                final String message = jsonObject.getString("message");
                                navigator().showAlert("", message, false, getString(R.string.ok), null);
                            } else if ("redirect-to-cart".equals(type)) {
                                navigator().goHome();
                                navigator().switchTab(MainActivity.INDEX_CART);
                            } else if (type.equals("close-webview-and-redirect")) {
                                // The redirect target loads in this same WebView, and url now
                                // holds it.
                                url = jsonObject.getString("redirect_url");
                                WebViewUtils.loadDataWebView(webView, url);
                            } else if (type.equals("refresh")) {
                                webView.reload();
                            } else if (type.equals("redirect-to-login")) {
                                navigator().showLoginFragment();
                            } else if (type.equals("redirect-to-home")) {
                                navigator().goHome();
                            } else if (type.equals("close-webview")) {
                                navigator().back();
                            } else if (type.equals("open-webview")) {
                                String uri = jsonObject.getString("webview_url");
                                // The URL is passed to URLConverter instead of being loaded here.
                                URLConverter urlConverter = new URLConverter(getBaseActivity(), uri);
                                urlConverter.convert();
                            }
                        } else {
                            CrashLogger.getInstance().sendLogEventInfo("InformationWebView UNKNOWN EVENT");
                        }
                    } catch (JSONException e) {
                        CrashLogger.getInstance().sendLogEventInfo("InformationWebView JSON CAST ERROR");
                    }
                }
            });
        }
    }

    private class GetInformationCallBack extends KitapyurduFragmentCallback {

        public GetInformationCallBack(BaseActivity activity, Fragment fragment) {
            // Forwards the activity and fragment, plus a true flag, to KitapyurduFragmentCallback.
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement jsonElement) {
            super.onSuccess(message, jsonElement);

            Gson gson = new Gson();
            // The record's title becomes the bar title, and its description is rendered as the
            // page's HTML.
            InformationModel informationModel = gson.fromJson(jsonElement, InformationModel.class);
            loadData(informationModel.getTitle(), informationModel.getDescription());
        }

        @Override
        public void onFail(Integer code, String message, JsonElement jsonElement) {
            super.onFail(code, message, jsonElement);

            // The server's message is shown with a single OK button that leaves the screen.
            showAlertIfVisible(() ->
                    navigator().showAlert("", message, false, getString(R.string.ok), () -> navigator().back()));
        }

        @Override
        public void onComplete(boolean isError, String errorMessage) {
            super.onComplete(isError, errorMessage);

            if (isError) {
                // The retry alert calls getData again, repeating the whole request.
                showRetryAlertWithBack(errorMessage, () -> getData());
            }
        }
    }

    /**
     * Chooses how getData loads the page and how changeNavigation picks the title.
     */
    public enum WebViewLoadDataType {
        InformationId, Data, DirectUrl
    }

}
