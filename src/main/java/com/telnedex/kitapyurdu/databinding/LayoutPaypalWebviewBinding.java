/*
 * Gives typed access to the four child views of layout_paypal_webview, whose root is a
 * LinearLayout. inflate builds the tree, and bind finds button, paypalProgress, statusText and
 * webView by ID, throwing with the resource name of the first one absent.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class LayoutPaypalWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton button;

  @NonNull
  public final ProgressBar paypalProgress;

  @NonNull
  public final TextView statusText;

  /**
   * Only found and stored here; no settings or page load are applied to it by this class.
   */
  @NonNull
  public final WebView webView;

  private LayoutPaypalWebviewBinding(@NonNull LinearLayout rootView, @NonNull FButton button,
      @NonNull ProgressBar paypalProgress, @NonNull TextView statusText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.button = button;
    this.paypalProgress = paypalProgress;
    this.statusText = statusText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaypalWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaypalWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout root; attaching happens by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_paypal_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaypalWebviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // A null from any lookup breaks to the throw after this block, with id naming that view.
    missingId: {
      id = R.id.button;
      FButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.paypalProgress;
      ProgressBar paypalProgress = ViewBindings.findChildViewById(rootView, id);
      if (paypalProgress == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting to LinearLayout happens after all four lookups, so a wrong root type shows up as
      // ClassCastException.
      return new LayoutPaypalWebviewBinding((LinearLayout) rootView, button, paypalProgress,
          statusText, webView);
    }
    // If button, paypalProgress and statusText exist but webView does not, the message ends with a
    // resource name of the form package:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
