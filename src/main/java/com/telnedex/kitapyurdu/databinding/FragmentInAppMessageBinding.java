/*
 * Binds the fragment_in_app_message layout to typed fields. Seven of them (a button, a CardView,
 * an image, a WebView, two text views and an inner ConstraintLayout) are found by id; contentView
 * is the root itself. inflate builds the tree and calls bind, which either returns a binding with
 * every field set or throws naming the first missing id. Because contentView and the root are one
 * object, code may use either to reach the top of the tree.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentInAppMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final CardView buttonClose;

  /**
   * Same object as rootView: bind casts the root into it instead of looking it up, so it and
   * getRoot() always return the same view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView imageViewMessage;

  @NonNull
  public final WebView inAppMessageWebView;

  /**
   * Unlike contentView, this is a nested ConstraintLayout found by id among the root's
   * descendants.
   */
  @NonNull
  public final ConstraintLayout textMessageContainerView;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  private FragmentInAppMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAction, @NonNull CardView buttonClose,
      @NonNull ConstraintLayout contentView, @NonNull ImageView imageViewMessage,
      @NonNull WebView inAppMessageWebView, @NonNull ConstraintLayout textMessageContainerView,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonClose = buttonClose;
    this.contentView = contentView;
    this.imageViewMessage = imageViewMessage;
    this.inAppMessageWebView = inAppMessageWebView;
    this.textMessageContainerView = textMessageContainerView;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so bind searches the layout's own tree; attaching is done by
    // hand below when requested.
    View root = inflater.inflate(R.layout.fragment_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view so its id can be reported.
    int id;
    // Seven ids are checked, with the root cast between the second and third; the first failure
    // decides the reported id.
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      CardView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.buttonClose. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast, before imageViewMessage and the four later ids are
      // checked.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.imageViewMessage;
      ImageView imageViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessage == null) {
        break missingId;
      }

      id = R.id.inAppMessageWebView;
      WebView inAppMessageWebView = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageWebView == null) {
        break missingId;
      }

      id = R.id.textMessageContainerView;
      ConstraintLayout textMessageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (textMessageContainerView == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast a second time here; by now the cast for contentView has already
      // succeeded, so this one cannot fail.
      return new FragmentInAppMessageBinding((ConstraintLayout) rootView, buttonAction, buttonClose,
          contentView, imageViewMessage, inAppMessageWebView, textMessageContainerView,
          textViewMessage, textViewTitle);
    }
    // Builds the message from the resource name of the failing id, e.g. one ending in
    // id/inAppMessageWebView when only the WebView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
