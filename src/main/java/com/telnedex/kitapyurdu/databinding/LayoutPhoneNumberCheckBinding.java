/*
 * Gives typed access to the views of layout_phone_number_check, whose root is a ConstraintLayout.
 * inflate builds the tree, and bind fills eight looked-up child fields plus mainView, then returns
 * a binding whose fields are all set. mainView is not looked up; bind takes it from the root
 * itself, so mainView and getRoot return the same object. A missing child makes bind throw with
 * the name of the first absent ID.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.view.ScrollViewMaxHeight;

public final class LayoutPhoneNumberCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnApprove;

  @NonNull
  public final FButton btnCancel;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Same object as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout mainView;

  /**
   * Typed ScrollViewMaxHeight, so the view under scrollViewInfo must be that class or the lookup's
   * implicit cast throws ClassCastException.
   */
  @NonNull
  public final ScrollViewMaxHeight scrollViewInfo;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtInfoTitle;

  @NonNull
  public final TextView txtTitle;

  private LayoutPhoneNumberCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnApprove, @NonNull FButton btnCancel,
      @NonNull LinearLayout buttonContainer, @NonNull ConstraintLayout mainView,
      @NonNull ScrollViewMaxHeight scrollViewInfo, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView txtInfo, @NonNull TextView txtInfoTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.buttonContainer = buttonContainer;
    this.mainView = mainView;
    this.scrollViewInfo = scrollViewInfo;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.txtInfo = txtInfo;
    this.txtInfoTitle = txtInfoTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneNumberCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneNumberCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so inflate returns the layout root that bind expects;
    // attaching is done by addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_phone_number_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneNumberCheckBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Each null lookup breaks to the throw after this block; the return inside is reached only
    // when all eight lookups succeed.
    missingId: {
      id = R.id.btnApprove;
      FButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      FButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // mainView comes from the root itself rather than a lookup, so it needs no null check and
      // leaves id unchanged; the cast throws ClassCastException before the later lookups if the
      // root is not a ConstraintLayout.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.scrollViewInfo;
      ScrollViewMaxHeight scrollViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtInfoTitle;
      TextView txtInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This cast repeats the one made for mainView, so by this point it cannot fail.
      return new LayoutPhoneNumberCheckBinding((ConstraintLayout) rootView, btnApprove, btnCancel,
          buttonContainer, mainView, scrollViewInfo, textViewPhoneNumber, txtInfo, txtInfoTitle,
          txtTitle);
    }
    // Example: with btnApprove through txtInfoTitle present and txtTitle absent, id is
    // R.id.txtTitle and the message ends in a name of the form package:id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
