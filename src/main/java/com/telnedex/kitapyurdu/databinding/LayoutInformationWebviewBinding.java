/*
 * Binds the information web view layout, a RelativeLayout root holding a WebView and a
 * SwipeRefreshLayout. inflate creates the view tree and passes it to bind, which resolves both
 * children by ID before constructing the binding, so callers get either both views or an
 * exception.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutInformationWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView informationWebview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private LayoutInformationWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView informationWebview, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.informationWebview = informationWebview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInformationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInformationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by addView rather than by the inflater, so bind receives the
    // inflated layout root even when attached. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_information_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInformationWebviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // The resource ID is underscore-named while the field is camel-cased; lookups go only by the
      // ID, so renaming the field alone does not change what gets bound.
      id = R.id.information_webview;
      WebView informationWebview = ViewBindings.findChildViewById(rootView, id);
      if (informationWebview == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new LayoutInformationWebviewBinding((RelativeLayout) rootView, informationWebview,
          swipeRefreshLayout);
    }
    // Reached only on a failed lookup. The message names the view, such as one ending in
    // id/swipeRefreshLayout if the WebView was found but the refresh layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
