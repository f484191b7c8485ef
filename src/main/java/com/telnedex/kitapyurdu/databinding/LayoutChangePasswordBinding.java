/*
 * Builds the change-password form from its layout resource and keeps typed references to its eight
 * views, plus the ConstraintLayout root, in final fields. inflate creates the tree and hands it to
 * bind, which looks up each view by id in a fixed order. bind throws on the first view not found,
 * so a returned binding has every field set. Callers read the current-password and two
 * new-password inputs and wire the update button through the public fields.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

public final class LayoutChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputViewWithTextView currentPasswordView;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final LinearLayout inputViewContainer;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final InputViewWithTextView newPasswordViewFirst;

  @NonNull
  public final InputViewWithTextView newPasswordViewSecond;

  @NonNull
  public final FButton updateButton;

  private LayoutChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputViewWithTextView currentPasswordView, @NonNull EditText emailText,
      @NonNull LinearLayout inputContainer, @NonNull LinearLayout inputViewContainer,
      @NonNull ScrollView mainScrollView, @NonNull InputViewWithTextView newPasswordViewFirst,
      @NonNull InputViewWithTextView newPasswordViewSecond, @NonNull FButton updateButton) {
    this.rootView = rootView;
    this.currentPasswordView = currentPasswordView;
    this.emailText = emailText;
    this.inputContainer = inputContainer;
    this.inputViewContainer = inputViewContainer;
    this.mainScrollView = mainScrollView;
    this.newPasswordViewFirst = newPasswordViewFirst;
    this.newPasswordViewSecond = newPasswordViewSecond;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root fitting layout params without attaching it. Attachment happens
    // next, and only when asked for, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The eight lookups run in the order below, and id is reassigned before each one. For example,
    // if currentPasswordView, emailText and inputContainer are found but inputViewContainer is
    // not, the block exits with id equal to R.id.inputViewContainer and the exception names that
    // view.
    missingId: {
      id = R.id.currentPasswordView;
      // findChildViewById is generic, so assigning its result to InputViewWithTextView inserts a
      // cast. A view with this id but another type throws ClassCastException rather than being
      // reported as missing.
      InputViewWithTextView currentPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordView == null) {
        break missingId;
      }

      id = R.id.emailText;
      EditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.inputViewContainer;
      LinearLayout inputViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputViewContainer == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.newPasswordViewFirst;
      // The two new-password fields share a type but are told apart only by their ids, so swapping
      // ids in the layout would swap what each field refers to.
      InputViewWithTextView newPasswordViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordViewFirst == null) {
        break missingId;
      }

      id = R.id.newPasswordViewSecond;
      InputViewWithTextView newPasswordViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordViewSecond == null) {
        break missingId;
      }

      id = R.id.updateButton;
      FButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutChangePasswordBinding((ConstraintLayout) rootView, currentPasswordView,
          emailText, inputContainer, inputViewContainer, mainScrollView, newPasswordViewFirst,
          newPasswordViewSecond, updateButton);
    }
    // The message uses the full resource name of whichever id was being looked up when the block
    // broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
