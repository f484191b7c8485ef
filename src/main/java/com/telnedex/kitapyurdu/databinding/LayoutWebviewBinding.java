/*
 * Binds the web view layout, a LinearLayout root with a WebView and a plain bottom view, to typed
 * fields. inflate builds the tree and passes its root to bind. bind looks up both children by id,
 * throws naming the first one absent, and otherwise constructs the binding.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewBottomMargin;

  @NonNull
  public final WebView webView;

  private LayoutWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull View viewBottomMargin, @NonNull WebView webView) {
    this.rootView = rootView;
    this.viewBottomMargin = viewBottomMargin;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so root is the layout's LinearLayout itself; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Checked first, so if both children are missing the exception names viewBottomMargin.
      id = R.id.viewBottomMargin;
      View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMargin == null) {
        break missingId;
      }

      id = R.id.webView;
      // If the view under this id is not a WebView, the generic lookup's result fails with
      // ClassCastException at this assignment.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutWebviewBinding((LinearLayout) rootView, viewBottomMargin, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
