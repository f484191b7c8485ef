/*
 * Binds the dialog layout whose RelativeLayout root holds a single WebView with the ID webView.
 * Both inflate methods pass the inflated root to bind, which returns the binding or throws a
 * NullPointerException naming the missing ID.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutDialogWebviewBinding implements ViewBinding {

private final RelativeLayout rootView;

public final WebView webView;

private LayoutDialogWebviewBinding(RelativeLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
        }

@Override
public RelativeLayout getRoot() {
        return rootView;
        }

public static LayoutDialogWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
        }

public static LayoutDialogWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.layout_dialog_webview, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }

        return bind(root);
        }

public static LayoutDialogWebviewBinding bind(View rootView) {
        // Typed lookup: a view with this ID that is not a WebView fails with a ClassCastException
        // instead of the missing-view error.
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
        if (webView == null) {
        String missingId = rootView.getResources().getResourceName(R.id.webView);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
        return new LayoutDialogWebviewBinding((RelativeLayout)rootView, webView);
        }
        }
        }
