/*
 * Gives typed access to the fifteen child views of the component_wallet_item layout plus its
 * LinearLayout root. inflate creates that layout, optionally attaches it to a parent, and passes
 * the root to bind. bind resolves every child by id in a fixed order and either builds the
 * immutable binding or throws, naming the first child it could not find. Views are read from the
 * public final fields after a successful bind. getRoot returns the top-level view for placing into
 * a list row or container.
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

public final class ComponentWalletItemBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns it so the caller can add the
   * item to its container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final LinearLayout endDateContainerView;

  @NonNull
  public final LinearLayout infoContainerView;

  @NonNull
  public final LinearLayout lastView;

  @NonNull
  public final LinearLayout relatingOrderContainerView;

  @NonNull
  public final LinearLayout startDateContainerView;

  @NonNull
  public final TextView textViewCheckType;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewEndDate;

  @NonNull
  public final TextView textViewNextCheck;

  @NonNull
  public final TextView textViewOrderCode;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewRemainingDays;

  @NonNull
  public final TextView textViewStartDate;

  @NonNull
  public final TextView textViewSubTitle;

  /**
   * Private, so only bind can create an instance, and only after every lookup succeeded; the
   * parameter order matches the lookup order in bind.
   */
  private ComponentWalletItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull LinearLayout endDateContainerView,
      @NonNull LinearLayout infoContainerView, @NonNull LinearLayout lastView,
      @NonNull LinearLayout relatingOrderContainerView,
      @NonNull LinearLayout startDateContainerView, @NonNull TextView textViewCheckType,
      @NonNull TextView textViewCode, @NonNull TextView textViewEndDate,
      @NonNull TextView textViewNextCheck, @NonNull TextView textViewOrderCode,
      @NonNull TextView textViewPrice, @NonNull TextView textViewRemainingDays,
      @NonNull TextView textViewStartDate, @NonNull TextView textViewSubTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.endDateContainerView = endDateContainerView;
    this.infoContainerView = infoContainerView;
    this.lastView = lastView;
    this.relatingOrderContainerView = relatingOrderContainerView;
    this.startDateContainerView = startDateContainerView;
    this.textViewCheckType = textViewCheckType;
    this.textViewCode = textViewCode;
    this.textViewEndDate = textViewEndDate;
    this.textViewNextCheck = textViewNextCheck;
    this.textViewOrderCode = textViewOrderCode;
    this.textViewPrice = textViewPrice;
    this.textViewRemainingDays = textViewRemainingDays;
    this.textViewStartDate = textViewStartDate;
    this.textViewSubTitle = textViewSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() somewhere.
   */
  @NonNull
  public static ComponentWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params for the root;
    // attachToRoot is false so that attaching stays under the control of the next step.
    View root = inflater.inflate(R.layout.component_wallet_item, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent must be supplied
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, whether inflate or the caller produced it, but
   * the root itself must be a LinearLayout or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ComponentWalletItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Every failed check breaks to the same point after the block, so the error is built in one
    // place; falling through to the return means all fifteen views were found.
    missingId: {
      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.endDateContainerView;
      LinearLayout endDateContainerView = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainerView == null) {
        break missingId;
      }

      id = R.id.infoContainerView;
      LinearLayout infoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerView == null) {
        break missingId;
      }

      // Uses the same R.id.lastView constant as the wallet header binding; since the lookup runs
      // only under this rootView, the two layouts can share the id without finding each other's
      // view.
      id = R.id.lastView;
      LinearLayout lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.relatingOrderContainerView;
      LinearLayout relatingOrderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (relatingOrderContainerView == null) {
        break missingId;
      }

      id = R.id.startDateContainerView;
      LinearLayout startDateContainerView = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainerView == null) {
        break missingId;
      }

      id = R.id.textViewCheckType;
      TextView textViewCheckType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckType == null) {
        break missingId;
      }

      // Example: if the layout lacks textViewCode, id is left at R.id.textViewCode, the lookups
      // from textViewEndDate onward never run, and the thrown message names textViewCode.
      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textViewEndDate;
      TextView textViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDate == null) {
        break missingId;
      }

      id = R.id.textViewNextCheck;
      TextView textViewNextCheck = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextCheck == null) {
        break missingId;
      }

      id = R.id.textViewOrderCode;
      TextView textViewOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderCode == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewRemainingDays;
      TextView textViewRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemainingDays == null) {
        break missingId;
      }

      id = R.id.textViewStartDate;
      TextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which keeps the @NonNull promise on all
      // fifteen public fields.
      return new ComponentWalletItemBinding((LinearLayout) rootView, containerView,
          endDateContainerView, infoContainerView, lastView, relatingOrderContainerView,
          startDateContainerView, textViewCheckType, textViewCode, textViewEndDate,
          textViewNextCheck, textViewOrderCode, textViewPrice, textViewRemainingDays,
          textViewStartDate, textViewSubTitle);
    }
    // The first id that failed is turned into its full resource name for the message, e.g.
    // "com.telnedex.kitapyurdu:id/textViewPrice".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null guarantees that a returned binding never has a null
    // field; a mismatch between layout and binding shows up on the bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
