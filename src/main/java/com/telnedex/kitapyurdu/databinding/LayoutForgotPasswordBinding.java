/*
 * Binds the forgot-password layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind, which resolves five child views by ID in a fixed order and
 * fails fast if any is absent. The resulting object never changes and exposes the progress
 * overlay, progress bar, send button, e-mail input and title alongside the ConstraintLayout root.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

public final class LayoutForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout fullProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FButton sendButton;

  @NonNull
  public final InputViewWithTextView textviewMail;

  @NonNull
  public final TextView title;

  private LayoutForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout fullProgress, @NonNull ProgressBar progressBar,
      @NonNull FButton sendButton, @NonNull InputViewWithTextView textviewMail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.fullProgress = fullProgress;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.textviewMail = textviewMail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. addView runs only when attachToParent is true,
    // and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block instead of returning, and id then holds that
    // view's ID. For example, if sendButton is missing, fullProgress and progressBar have already
    // been found, id equals R.id.sendButton, and the message names that resource.
    missingId: {
      id = R.id.fullProgress;
      RelativeLayout fullProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendButton;
      FButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.textview_mail;
      InputViewWithTextView textviewMail = ViewBindings.findChildViewById(rootView, id);
      if (textviewMail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutForgotPasswordBinding((ConstraintLayout) rootView, fullProgress, progressBar,
          sendButton, textviewMail, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable. It throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
