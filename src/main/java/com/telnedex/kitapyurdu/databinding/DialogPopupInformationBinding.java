/*
 * Binds the information popup layout: a close ImageView, a CardView container, an FButton in its
 * own LinearLayout, a WebView and an included progress layout. inflate builds the tree, and bind
 * looks up each view by ID. bind wraps the included progress view in a ProgressBinding and hands
 * everything to the private constructor. mainView is the root itself, shared with getRoot.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class DialogPopupInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final LinearLayout buttonContainerView;

  @NonNull
  public final FButton buttonView;

  @NonNull
  public final CardView containerView;

  /**
   * Holds a nested binding rather than a view, so the progress layout's children are reached
   * through ProgressBinding's fields.
   */
  @NonNull
  public final ProgressBinding localProgress;

  @NonNull
  public final ConstraintLayout mainView;

  /**
   * Required: a layout without this WebView makes bind throw before any binding exists.
   */
  @NonNull
  public final WebView webView;

  private DialogPopupInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull LinearLayout buttonContainerView,
      @NonNull FButton buttonView, @NonNull CardView containerView,
      @NonNull ProgressBinding localProgress, @NonNull ConstraintLayout mainView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonContainerView = buttonContainerView;
    this.buttonView = buttonView;
    this.containerView = containerView;
    this.localProgress = localProgress;
    this.mainView = mainView;
    this.webView = webView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_popup_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonContainerView;
      LinearLayout buttonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerView == null) {
        break missingId;
      }

      id = R.id.buttonView;
      FButton buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.containerView;
      CardView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // Found as a plain View because only the included layout's root is looked up here. Its
      // children are handled by ProgressBinding.bind on the next line.
      id = R.id.localProgress;
      View localProgress = ViewBindings.findChildViewById(rootView, id);
      if (localProgress == null) {
        break missingId;
      }
      // Runs before the webView lookup. The field stores this wrapper, not the raw included view.
      ProgressBinding binding_localProgress = ProgressBinding.bind(localProgress);

      // Reuses the root instead of searching for it. A root of another class throws
      // ClassCastException here, before the WebView is looked up.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded and the progress view was wrapped.
      return new DialogPopupInformationBinding((ConstraintLayout) rootView, buttonClose,
          buttonContainerView, buttonView, containerView, binding_localProgress, mainView, webView);
    }
    // Example: if webView is missing, id is R.id.webView when the block breaks, and the message
    // ends with id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
