/*
 * Gives typed access to the views of layout_otp_validation. inflate builds the tree from that
 * layout and passes its root to bind, which finds twelve child views by ID and stores them in
 * final fields. The constructor is private, so instances come only from bind. bind either returns
 * a binding with every field set or throws naming the first view it could not find. The root must
 * be a RelativeLayout, because bind casts it to that type once all lookups succeed.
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
import com.telnedex.kitapyurdu.view.FButton;

public final class LayoutOtpValidationBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; the child fields were all searched for
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FButton btnApprove;

  @NonNull
  public final FButton btnCancel;

  @NonNull
  public final FButton btnChangePhoneNumber;

  @NonNull
  public final FButton btnResend;

  @NonNull
  public final ConstraintLayout circleInputContainer;

  @NonNull
  public final EditText editTextSmsCode;

  @NonNull
  public final LinearLayout lnCircleIcons;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewOtpDesc;

  @NonNull
  public final TextView textViewOtpDesc2;

  @NonNull
  public final TextView textViewOtpTitle;

  @NonNull
  public final TextView textViewTimeDesc;

  /**
   * Private, so bind is the single caller, and it reaches this only after every lookup returned a
   * view, which is what backs the NonNull annotations.
   */
  private LayoutOtpValidationBinding(@NonNull RelativeLayout rootView, @NonNull FButton btnApprove,
      @NonNull FButton btnCancel, @NonNull FButton btnChangePhoneNumber,
      @NonNull FButton btnResend, @NonNull ConstraintLayout circleInputContainer,
      @NonNull EditText editTextSmsCode, @NonNull LinearLayout lnCircleIcons,
      @NonNull TextView textViewError, @NonNull TextView textViewOtpDesc,
      @NonNull TextView textViewOtpDesc2, @NonNull TextView textViewOtpTitle,
      @NonNull TextView textViewTimeDesc) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.btnChangePhoneNumber = btnChangePhoneNumber;
    this.btnResend = btnResend;
    this.circleInputContainer = circleInputContainer;
    this.editTextSmsCode = editTextSmsCode;
    this.lnCircleIcons = lnCircleIcons;
    this.textViewError = textViewError;
    this.textViewOtpDesc = textViewOtpDesc;
    this.textViewOtpDesc2 = textViewOtpDesc2;
    this.textViewOtpTitle = textViewOtpTitle;
    this.textViewTimeDesc = textViewTimeDesc;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout params from and the root's
   * layout_ attributes in the XML are dropped.
   */
  @NonNull
  public static LayoutOtpValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtpValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root itself; with true it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_otp_validation, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtpValidationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error code below it; the return inside
    // runs only when all twelve views were found.
    missingId: {
      id = R.id.btnApprove;
      // findChildViewById looks only below rootView, never at rootView itself; a view of another
      // type under this ID makes the assignment throw ClassCastException instead of breaking out.
      FButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      FButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChangePhoneNumber;
      FButton btnChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.btnResend;
      FButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.circleInputContainer;
      ConstraintLayout circleInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleInputContainer == null) {
        break missingId;
      }

      id = R.id.editTextSmsCode;
      EditText editTextSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextSmsCode == null) {
        break missingId;
      }

      id = R.id.lnCircleIcons;
      LinearLayout lnCircleIcons = ViewBindings.findChildViewById(rootView, id);
      if (lnCircleIcons == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewOtpDesc;
      TextView textViewOtpDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtpDesc == null) {
        break missingId;
      }

      id = R.id.textViewOtpDesc2;
      TextView textViewOtpDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtpDesc2 == null) {
        break missingId;
      }

      id = R.id.textViewOtpTitle;
      TextView textViewOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtpTitle == null) {
        break missingId;
      }

      id = R.id.textViewTimeDesc;
      TextView textViewTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeDesc == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutOtpValidationBinding((RelativeLayout) rootView, btnApprove, btnCancel,
          btnChangePhoneNumber, btnResend, circleInputContainer, editTextSmsCode, lnCircleIcons,
          textViewError, textViewOtpDesc, textViewOtpDesc2, textViewOtpTitle, textViewTimeDesc);
    }
    // Reached only by a break, so id holds the first ID that failed: with btnApprove and btnCancel
    // present but btnChangePhoneNumber absent, id is R.id.btnChangePhoneNumber and getResourceName
    // yields a name of the form package:id/btnChangePhoneNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
