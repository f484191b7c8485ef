/*
 * Wraps one inflated component_payment_method layout and gives callers typed references to its
 * child views, so they do not call findViewById themselves. Both inflate overloads end in bind,
 * which looks up each of 25 child ids, stops at the first one that is absent, and otherwise builds
 * the binding through the private constructor. Construction happens only after every lookup
 * succeeds, so every public field of a returned binding is non-null. A root that is not a
 * LinearLayout, or a layout lacking a required id, fails inside bind with an exception and never
 * yields a partial binding.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

public final class ComponentPaymentMethodBinding implements ViewBinding {
  /**
   * The view handed to bind. It is kept private and exposed through getRoot, so callers add or
   * show the whole layout through one handle.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bankTransferView;

  @NonNull
  public final RelativeLayout bkmView;

  @NonNull
  public final TextView bkmViewTitle;

  @NonNull
  public final LinearLayout buttonBankAccounts;

  @NonNull
  public final RelativeLayout codView;

  /**
   * Found by searching below the root, so it is a separate descendant view and not the
   * LinearLayout root itself.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final RelativeLayout freeCheckoutView;

  @NonNull
  public final View greyLine;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewPaymentMethodImage;

  @NonNull
  public final ImageView imageViewRadioButton;

  @NonNull
  public final TextView mobilePayBottomInfo;

  @NonNull
  public final ImageView mobilePayContentImage;

  @NonNull
  public final TextView mobilePayContentInfo;

  /**
   * Typed as the app's own input component. The generic lookup result is cast to this type on
   * assignment in bind, so the view with this id must be of this class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final InputViewWithTextView mobilePayPhoneNumber;

  @NonNull
  public final RelativeLayout mobilePayView;

  @NonNull
  public final LinearLayout subView;

  @NonNull
  public final TextView textViewBankTransferRow1;

  @NonNull
  public final TextView textViewBankTransferRow2;

  @NonNull
  public final TextView textViewBankTransferTitle;

  @NonNull
  public final TextView textViewCodRow1;

  @NonNull
  public final TextView textViewCodRow2;

  @NonNull
  public final TextView textViewCodTitle;

  @NonNull
  public final TextView textViewFreeCheckoutTitle;

  @NonNull
  public final TextView textViewPaymentMethodName;

  /**
   * Private, so a binding can only come from bind, which has already checked every child argument
   * for null. It stores each reference as given, with no further checks.
   */
  private ComponentPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bankTransferView, @NonNull RelativeLayout bkmView,
      @NonNull TextView bkmViewTitle, @NonNull LinearLayout buttonBankAccounts,
      @NonNull RelativeLayout codView, @NonNull ConstraintLayout containerView,
      @NonNull RelativeLayout freeCheckoutView, @NonNull View greyLine,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewPaymentMethodImage,
      @NonNull ImageView imageViewRadioButton, @NonNull TextView mobilePayBottomInfo,
      @NonNull ImageView mobilePayContentImage, @NonNull TextView mobilePayContentInfo,
      @NonNull InputViewWithTextView mobilePayPhoneNumber, @NonNull RelativeLayout mobilePayView,
      @NonNull LinearLayout subView, @NonNull TextView textViewBankTransferRow1,
      @NonNull TextView textViewBankTransferRow2, @NonNull TextView textViewBankTransferTitle,
      @NonNull TextView textViewCodRow1, @NonNull TextView textViewCodRow2,
      @NonNull TextView textViewCodTitle, @NonNull TextView textViewFreeCheckoutTitle,
      @NonNull TextView textViewPaymentMethodName) {
    this.rootView = rootView;
    this.bankTransferView = bankTransferView;
    this.bkmView = bkmView;
    this.bkmViewTitle = bkmViewTitle;
    this.buttonBankAccounts = buttonBankAccounts;
    this.codView = codView;
    this.containerView = containerView;
    this.freeCheckoutView = freeCheckoutView;
    this.greyLine = greyLine;
    this.imageViewArrow = imageViewArrow;
    this.imageViewPaymentMethodImage = imageViewPaymentMethodImage;
    this.imageViewRadioButton = imageViewRadioButton;
    this.mobilePayBottomInfo = mobilePayBottomInfo;
    this.mobilePayContentImage = mobilePayContentImage;
    this.mobilePayContentInfo = mobilePayContentInfo;
    this.mobilePayPhoneNumber = mobilePayPhoneNumber;
    this.mobilePayView = mobilePayView;
    this.subView = subView;
    this.textViewBankTransferRow1 = textViewBankTransferRow1;
    this.textViewBankTransferRow2 = textViewBankTransferRow2;
    this.textViewBankTransferTitle = textViewBankTransferTitle;
    this.textViewCodRow1 = textViewCodRow1;
    this.textViewCodRow2 = textViewCodRow2;
    this.textViewCodTitle = textViewCodTitle;
    this.textViewFreeCheckoutTitle = textViewFreeCheckoutTitle;
    this.textViewPaymentMethodName = textViewPaymentMethodName;
  }

  /**
   * Returns the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot turn the root's layout attributes into
   * LayoutParams, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static ComponentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ComponentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the new layout root, whereas true would
    // return parent, which bind could not use. The parent is still passed so the root gets
    // LayoutParams generated from it.
    View root = inflater.inflate(R.layout.component_payment_method, parent, false);
    // Attaching by hand after inflation lets the binding still wrap the layout's own root. addView
    // places it after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose descendants carry all 25 ids, not only one made by inflate above.
   */
  @NonNull
  public static ComponentPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the exception with id still holding the failed id. The checks run in alphabetical
    // field order, so only the first missing view is reported.
    missingId: {
      // findChildViewById searches the root's children and their descendants but not the root
      // itself.
      id = R.id.bankTransferView;
      RelativeLayout bankTransferView = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferView == null) {
        break missingId;
      }

      id = R.id.bkmView;
      RelativeLayout bkmView = ViewBindings.findChildViewById(rootView, id);
      if (bkmView == null) {
        break missingId;
      }

      id = R.id.bkmViewTitle;
      TextView bkmViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (bkmViewTitle == null) {
        break missingId;
      }

      id = R.id.buttonBankAccounts;
      LinearLayout buttonBankAccounts = ViewBindings.findChildViewById(rootView, id);
      if (buttonBankAccounts == null) {
        break missingId;
      }

      id = R.id.codView;
      RelativeLayout codView = ViewBindings.findChildViewById(rootView, id);
      if (codView == null) {
        break missingId;
      }

      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.freeCheckoutView;
      RelativeLayout freeCheckoutView = ViewBindings.findChildViewById(rootView, id);
      if (freeCheckoutView == null) {
        break missingId;
      }

      id = R.id.greyLine;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewPaymentMethodImage;
      ImageView imageViewPaymentMethodImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaymentMethodImage == null) {
        break missingId;
      }

      id = R.id.imageViewRadioButton;
      ImageView imageViewRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRadioButton == null) {
        break missingId;
      }

      id = R.id.mobilePayBottomInfo;
      TextView mobilePayBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (mobilePayBottomInfo == null) {
        break missingId;
      }

      id = R.id.mobilePayContentImage;
      ImageView mobilePayContentImage = ViewBindings.findChildViewById(rootView, id);
      if (mobilePayContentImage == null) {
        break missingId;
      }

      id = R.id.mobilePayContentInfo;
      TextView mobilePayContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (mobilePayContentInfo == null) {
        break missingId;
      }

      id = R.id.mobilePayPhoneNumber;
      InputViewWithTextView mobilePayPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobilePayPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mobilePayView;
      RelativeLayout mobilePayView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePayView == null) {
        break missingId;
      }

      id = R.id.subView;
      LinearLayout subView = ViewBindings.findChildViewById(rootView, id);
      if (subView == null) {
        break missingId;
      }

      id = R.id.textViewBankTransferRow1;
      TextView textViewBankTransferRow1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankTransferRow1 == null) {
        break missingId;
      }

      id = R.id.textViewBankTransferRow2;
      TextView textViewBankTransferRow2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankTransferRow2 == null) {
        break missingId;
      }

      id = R.id.textViewBankTransferTitle;
      TextView textViewBankTransferTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankTransferTitle == null) {
        break missingId;
      }

      id = R.id.textViewCodRow1;
      TextView textViewCodRow1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCodRow1 == null) {
        break missingId;
      }

      id = R.id.textViewCodRow2;
      TextView textViewCodRow2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCodRow2 == null) {
        break missingId;
      }

      id = R.id.textViewCodTitle;
      TextView textViewCodTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCodTitle == null) {
        break missingId;
      }

      id = R.id.textViewFreeCheckoutTitle;
      TextView textViewFreeCheckoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeCheckoutTitle == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodName;
      TextView textViewPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethodName == null) {
        break missingId;
      }

      // The root type is checked only here, after all lookups. A root other than LinearLayout
      // throws ClassCastException even when every child id was found.
      return new ComponentPaymentMethodBinding((LinearLayout) rootView, bankTransferView, bkmView,
          bkmViewTitle, buttonBankAccounts, codView, containerView, freeCheckoutView, greyLine,
          imageViewArrow, imageViewPaymentMethodImage, imageViewRadioButton, mobilePayBottomInfo,
          mobilePayContentImage, mobilePayContentInfo, mobilePayPhoneNumber, mobilePayView, subView,
          textViewBankTransferRow1, textViewBankTransferRow2, textViewBankTransferTitle,
          textViewCodRow1, textViewCodRow2, textViewCodTitle, textViewFreeCheckoutTitle,
          textViewPaymentMethodName);
    }
    // Turns the failed numeric id back into its resource name. For example, a layout with
    // bankTransferView but without bkmView leaves id at R.id.bkmView, giving a name of the form
    // package:id/bkmView.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to a fixed prefix, so a missing view surfaces as a crash at
    // bind time and never as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
