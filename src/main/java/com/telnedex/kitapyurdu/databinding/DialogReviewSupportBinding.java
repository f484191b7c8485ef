/*
 * Binds the views of the review support dialog layout to typed fields. inflate loads
 * R.layout.dialog_review_support, optionally adds it to a parent and hands the root to bind. bind
 * looks up fifteen children by id in a fixed order. It builds the binding through the private
 * constructor only when all of them are present, and otherwise throws with the name of the first
 * missing id. One field, mainView, is not looked up but is the root itself, so mainView and
 * getRoot() return the same ConstraintLayout.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.ScrollViewMaxHeight;
import com.telnedex.kitapyurdu.viewComponents.toolTipView.ToolTipView;
import com.nex3z.flowlayout.FlowLayout;

public final class DialogReviewSupportBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind puts the same object into mainView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final RelativeLayout dialogProgressBar;

  @NonNull
  public final RelativeLayout getInfoButton;

  @NonNull
  public final FlowLayout layoutSupportTypes;

  /**
   * Not found by an id lookup: bind stores the root view here, so this is never a separate child
   * of the root.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ScrollViewMaxHeight scrollView;

  @NonNull
  public final RelativeLayout sendSupportButton;

  @NonNull
  public final ToolTipView supportTooltip;

  @NonNull
  public final TextView textCloseButton;

  @NonNull
  public final TextView textGetInfoButton;

  @NonNull
  public final TextView textSendSupportButton;

  @NonNull
  public final TextView textSupportInfo;

  @NonNull
  public final TextView textSupportInfo2;

  @NonNull
  public final TextView textSupportTitle;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * mainView.
   */
  private DialogReviewSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull ConstraintLayout centerContainer,
      @NonNull RelativeLayout closeButton, @NonNull RelativeLayout dialogProgressBar,
      @NonNull RelativeLayout getInfoButton, @NonNull FlowLayout layoutSupportTypes,
      @NonNull ConstraintLayout mainView, @NonNull ScrollViewMaxHeight scrollView,
      @NonNull RelativeLayout sendSupportButton, @NonNull ToolTipView supportTooltip,
      @NonNull TextView textCloseButton, @NonNull TextView textGetInfoButton,
      @NonNull TextView textSendSupportButton, @NonNull TextView textSupportInfo,
      @NonNull TextView textSupportInfo2, @NonNull TextView textSupportTitle) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.centerContainer = centerContainer;
    this.closeButton = closeButton;
    this.dialogProgressBar = dialogProgressBar;
    this.getInfoButton = getInfoButton;
    this.layoutSupportTypes = layoutSupportTypes;
    this.mainView = mainView;
    this.scrollView = scrollView;
    this.sendSupportButton = sendSupportButton;
    this.supportTooltip = supportTooltip;
    this.textCloseButton = textCloseButton;
    this.textGetInfoButton = textGetInfoButton;
    this.textSendSupportButton = textSendSupportButton;
    this.textSupportInfo = textSupportInfo;
    this.textSupportInfo2 = textSupportInfo2;
    this.textSupportTitle = textSupportTitle;
  }

  /**
   * The narrowed ConstraintLayout return type saves callers a cast when they need
   * constraint-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither given parent layout params nor attached.
   */
  @NonNull
  public static DialogReviewSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is done separately below, and
    // only on request.
    View root = inflater.inflate(R.layout.dialog_review_support, parent, false);
    // addView is called on parent in this branch, so a null parent combined with true throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewSupportBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so the code after the labeled block can name the view that
    // was missing.
    int id;
    // Lookups run in this order and stop at the first null, so when several views are absent only
    // the earliest one in this sequence is reported.
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.centerContainer;
      ConstraintLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      RelativeLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogProgressBar;
      RelativeLayout dialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressBar == null) {
        break missingId;
      }

      id = R.id.getInfoButton;
      RelativeLayout getInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (getInfoButton == null) {
        break missingId;
      }

      id = R.id.layoutSupportTypes;
      FlowLayout layoutSupportTypes = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportTypes == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no null check follows. If the root is not a
      // ConstraintLayout, this throws a ClassCastException before any later lookup runs.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollViewMaxHeight scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendSupportButton;
      RelativeLayout sendSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSupportButton == null) {
        break missingId;
      }

      id = R.id.supportTooltip;
      ToolTipView supportTooltip = ViewBindings.findChildViewById(rootView, id);
      if (supportTooltip == null) {
        break missingId;
      }

      id = R.id.textCloseButton;
      TextView textCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (textCloseButton == null) {
        break missingId;
      }

      id = R.id.textGetInfoButton;
      TextView textGetInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (textGetInfoButton == null) {
        break missingId;
      }

      id = R.id.textSendSupportButton;
      TextView textSendSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (textSendSupportButton == null) {
        break missingId;
      }

      id = R.id.textSupportInfo;
      TextView textSupportInfo = ViewBindings.findChildViewById(rootView, id);
      if (textSupportInfo == null) {
        break missingId;
      }

      id = R.id.textSupportInfo2;
      TextView textSupportInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (textSupportInfo2 == null) {
        break missingId;
      }

      id = R.id.textSupportTitle;
      TextView textSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSupportTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainView, matching the constructor's
      // parameter order.
      return new DialogReviewSupportBinding((ConstraintLayout) rootView, buttonsContainer,
          centerContainer, closeButton, dialogProgressBar, getInfoButton, layoutSupportTypes,
          mainView, scrollView, sendSupportButton, supportTooltip, textCloseButton,
          textGetInfoButton, textSendSupportButton, textSupportInfo, textSupportInfo2,
          textSupportTitle);
    }
    // The id left over from the failed lookup becomes its resource name for the message. For
    // example, if textSupportInfo2 is absent while every earlier view was found, id holds
    // R.id.textSupportInfo2 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
