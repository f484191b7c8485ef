/*
 * Builds the contact form from its layout resource and keeps its ScrollView root, four input views
 * and the send button in final fields. inflate creates the tree and hands it to bind. bind looks
 * each view up by id and throws on the first one missing, so a returned binding always holds all
 * five views. Callers read the name, email, subject and message inputs and wire the send button
 * through the public fields.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

public final class LayoutContactBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final InputViewWithTextView emailView;

  @NonNull
  public final InputViewWithTextView messageView;

  @NonNull
  public final InputViewWithTextView nameView;

  @NonNull
  public final FButton sendButton;

  @NonNull
  public final InputViewWithTextView subjectView;

  private LayoutContactBinding(@NonNull ScrollView rootView,
      @NonNull InputViewWithTextView emailView, @NonNull InputViewWithTextView messageView,
      @NonNull InputViewWithTextView nameView, @NonNull FButton sendButton,
      @NonNull InputViewWithTextView subjectView) {
    this.rootView = rootView;
    this.emailView = emailView;
    this.messageView = messageView;
    this.nameView = nameView;
    this.sendButton = sendButton;
    this.subjectView = subjectView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root fitting layout params while leaving it unattached.
    // Attachment follows only when asked for and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in the order written here, which is not necessarily the on-screen order. This
    // order decides which view the error names when several are absent. For example, with both
    // messageView and sendButton missing, the block exits at messageView and the message names it.
    missingId: {
      id = R.id.emailView;
      // The generic lookup result is cast to InputViewWithTextView on assignment. A view with this
      // id but another type throws ClassCastException rather than being reported as missing.
      InputViewWithTextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.messageView;
      InputViewWithTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      InputViewWithTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      FButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.subjectView;
      InputViewWithTextView subjectView = ViewBindings.findChildViewById(rootView, id);
      if (subjectView == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new LayoutContactBinding((ScrollView) rootView, emailView, messageView, nameView,
          sendButton, subjectView);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
