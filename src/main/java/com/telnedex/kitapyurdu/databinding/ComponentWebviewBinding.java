/*
 * Binds the component_webview layout, whose LinearLayout root holds one required WebView. inflate
 * creates the layout and passes the root to bind, which finds the WebView by id and builds an
 * immutable binding, or throws naming the id if it is absent. Callers reach the WebView through
 * the public field and the root through getRoot.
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

public final class ComponentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView communicationHeaderWebView;

  private ComponentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView communicationHeaderWebView) {
    this.rootView = rootView;
    this.communicationHeaderWebView = communicationHeaderWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is left to the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWebviewBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id.
    int id;
    // The single check still uses a labeled block, so a missing WebView jumps straight to the
    // shared error after it.
    missingId: {
      id = R.id.communicationHeaderWebView;
      WebView communicationHeaderWebView = ViewBindings.findChildViewById(rootView, id);
      if (communicationHeaderWebView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another class throws
      // ClassCastException here instead of the missing-view error.
      return new ComponentWebviewBinding((LinearLayout) rootView, communicationHeaderWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of communicationHeaderWebView, the only id this
    // bind can report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
