/*
 * Binds the component_webview_with_title layout: a ConstraintLayout root with a title area, a
 * WebView inside its own container, two buttons and a plain view named webViewMask. inflate
 * creates the layout and passes its root to bind. bind resolves the seven children in a fixed
 * order and either returns an immutable binding or throws, naming the first id not found. All
 * fields are final and set once, and getRoot returns the ConstraintLayout that bind received.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentWebviewWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonWebViewCollapse;

  /**
   * Typed as Button despite its name, so the layout must declare a Button, or a Button subclass,
   * under this id.
   */
  @NonNull
  public final Button marginView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout webViewContainerView;

  /**
   * Held as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View webViewMask;

  private ComponentWebviewWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonWebViewCollapse, @NonNull Button marginView,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView titleTextView,
      @NonNull WebView webView, @NonNull ConstraintLayout webViewContainerView,
      @NonNull View webViewMask) {
    this.rootView = rootView;
    this.buttonWebViewCollapse = buttonWebViewCollapse;
    this.marginView = marginView;
    this.titleContainer = titleContainer;
    this.titleTextView = titleTextView;
    this.webView = webView;
    this.webViewContainerView = webViewContainerView;
    this.webViewMask = webViewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWebviewWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWebviewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent without adding it; the next step attaches only when asked and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.component_webview_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWebviewWithTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // All seven failed checks break to one shared exit after the block, so the error is produced
    // in a single place; the return inside runs only if all seven were found.
    missingId: {
      id = R.id.buttonWebViewCollapse;
      // The found view is cast to the variable's type on assignment, so a child of the wrong class
      // under this id throws ClassCastException rather than reaching the missing-view error.
      Button buttonWebViewCollapse = ViewBindings.findChildViewById(rootView, id);
      if (buttonWebViewCollapse == null) {
        break missingId;
      }

      id = R.id.marginView;
      Button marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewContainerView;
      ConstraintLayout webViewContainerView = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainerView == null) {
        break missingId;
      }

      id = R.id.webViewMask;
      View webViewMask = ViewBindings.findChildViewById(rootView, id);
      if (webViewMask == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since it is cast here; any other root class throws
      // ClassCastException even when all seven children were found.
      return new ComponentWebviewWithTitleBinding((ConstraintLayout) rootView,
          buttonWebViewCollapse, marginView, titleContainer, titleTextView, webView,
          webViewContainerView, webViewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with webViewContainerView absent, id is left at R.id.webViewContainerView, the
    // webViewMask lookup never runs, and the message names webViewContainerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
