/*
 * Binds the custom popup layout: confirm and cancel buttons with their labels, an EditText, two
 * description TextViews, and the layouts classicLayout and multipleLayout inside a container.
 * inflate builds the tree from R.layout.dialog_custom_popup, and bind finds all eleven children by
 * ID before calling the private constructor. If any child is missing, bind throws instead of
 * returning a partial binding. Unlike some other dialog bindings, there is no mainView field; the
 * root is reached only through getRoot.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class DialogCustomPopupBinding implements ViewBinding {
  /**
   * Root ConstraintLayout. It is the only view here that is not found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View betweenMargin;

  @NonNull
  public final RelativeLayout cancelButton;

  /**
   * classicLayout and multipleLayout are separate required fields. bind fails if either is missing
   * from the layout.
   */
  @NonNull
  public final LinearLayout classicLayout;

  @NonNull
  public final RelativeLayout confirmButton;

  @NonNull
  public final LinearLayout containerView;

  /**
   * Required like every other field. A layout without this EditText makes bind throw, even if the
   * input is never read.
   */
  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final LinearLayout multipleLayout;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewConfirm;

  @NonNull
  public final TextView textViewDesc1;

  @NonNull
  public final TextView textViewDesc2;

  /**
   * Private: every argument has already passed bind's null checks, and the root comes in already
   * cast.
   */
  private DialogCustomPopupBinding(@NonNull ConstraintLayout rootView, @NonNull View betweenMargin,
      @NonNull RelativeLayout cancelButton, @NonNull LinearLayout classicLayout,
      @NonNull RelativeLayout confirmButton, @NonNull LinearLayout containerView,
      @NonNull EditText editTextInput, @NonNull LinearLayout multipleLayout,
      @NonNull TextView textViewCancel, @NonNull TextView textViewConfirm,
      @NonNull TextView textViewDesc1, @NonNull TextView textViewDesc2) {
    this.rootView = rootView;
    this.betweenMargin = betweenMargin;
    this.cancelButton = cancelButton;
    this.classicLayout = classicLayout;
    this.confirmButton = confirmButton;
    this.containerView = containerView;
    this.editTextInput = editTextInput;
    this.multipleLayout = multipleLayout;
    this.textViewCancel = textViewCancel;
    this.textViewConfirm = textViewConfirm;
    this.textViewDesc1 = textViewDesc1;
    this.textViewDesc2 = textViewDesc2;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. When
    // attachToParent is set, the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.dialog_custom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPopupBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in the order shown. The first one that returns null breaks out with id
    // set to that view's ID, so at most one missing view is reported per call.
    missingId: {
      id = R.id.betweenMargin;
      View betweenMargin = ViewBindings.findChildViewById(rootView, id);
      if (betweenMargin == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      RelativeLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.classicLayout;
      LinearLayout classicLayout = ViewBindings.findChildViewById(rootView, id);
      if (classicLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      RelativeLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.editTextInput;
      EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.multipleLayout;
      LinearLayout multipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleLayout == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewConfirm;
      TextView textViewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirm == null) {
        break missingId;
      }

      id = R.id.textViewDesc1;
      TextView textViewDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc1 == null) {
        break missingId;
      }

      id = R.id.textViewDesc2;
      TextView textViewDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogCustomPopupBinding((ConstraintLayout) rootView, betweenMargin, cancelButton,
          classicLayout, confirmButton, containerView, editTextInput, multipleLayout, textViewCancel,
          textViewConfirm, textViewDesc1, textViewDesc2);
    }
    // Example: if textViewDesc2 is missing, ten lookups pass, id equals R.id.textViewDesc2, and
    // the message ends with id/textViewDesc2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
