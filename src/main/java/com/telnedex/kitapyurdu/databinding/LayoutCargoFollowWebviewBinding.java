/*
 * Gives typed access to the single WebView of the cargo-follow layout, whose root is a
 * RelativeLayout. inflate inflates the layout resource and delegates to bind. bind returns an
 * instance only if the WebView is found under the root.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutCargoFollowWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView cargowebView;

  private LayoutCargoFollowWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView cargowebView) {
    // Both references are fixed at construction, so a binding is tied to one inflated tree.
    this.rootView = rootView;
    this.cargowebView = cargowebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCargoFollowWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCargoFollowWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent; with
    // a parent, the root still gets matching layout params.
    View root = inflater.inflate(R.layout.layout_cargo_follow_webview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCargoFollowWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.cargowebView;
      WebView cargowebView = ViewBindings.findChildViewById(rootView, id);
      if (cargowebView == null) {
        break missingId;
      }

      return new LayoutCargoFollowWebviewBinding((RelativeLayout) rootView, cargowebView);
    }
    // With only one lookup, reaching here always means the cargowebView id was not found beneath
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
