/*
 * Binds the badge info dialog layout into one object with a typed field for each view, so callers
 * use fields instead of looking views up by ID. Either inflate overload builds the view tree from
 * R.layout.dialog_account_badge_info and passes its root to bind. bind finds every required child,
 * throws if any is absent, and only then calls the private constructor. All fields are final and
 * set once, so an instance keeps pointing at the same views. mainView and getRoot return the same
 * root ConstraintLayout.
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
import com.telnedex.kitapyurdu.view.RecyclerViewMaxHeight;
import com.telnedex.kitapyurdu.viewComponents.toolTipView.ToolTipView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogAccountBadgeInfoBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind's cast makes it the very object also stored in
   * mainView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewMaxHeight activitiesRecyclerView;

  @NonNull
  public final ToolTipView badgeToolTip;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final RelativeLayout closeButton;

  /**
   * The declared class matters: bind assigns the lookup result to a CircleImageView local, so a
   * view of another class under this ID fails with ClassCastException inside bind.
   */
  @NonNull
  public final CircleImageView imgBadge;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final RelativeLayout showInfoButton;

  @NonNull
  public final TextView textBadgeInfo;

  @NonNull
  public final TextView textBadgeName;

  @NonNull
  public final TextView textBadgeTitle;

  @NonNull
  public final TextView textCloseButton;

  @NonNull
  public final TextView textshowInfoButton;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private DialogAccountBadgeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewMaxHeight activitiesRecyclerView, @NonNull ToolTipView badgeToolTip,
      @NonNull LinearLayout buttonsContainer, @NonNull ConstraintLayout centerContainer,
      @NonNull RelativeLayout closeButton, @NonNull CircleImageView imgBadge,
      @NonNull ConstraintLayout mainView, @NonNull RelativeLayout showInfoButton,
      @NonNull TextView textBadgeInfo, @NonNull TextView textBadgeName,
      @NonNull TextView textBadgeTitle, @NonNull TextView textCloseButton,
      @NonNull TextView textshowInfoButton, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.activitiesRecyclerView = activitiesRecyclerView;
    this.badgeToolTip = badgeToolTip;
    this.buttonsContainer = buttonsContainer;
    this.centerContainer = centerContainer;
    this.closeButton = closeButton;
    this.imgBadge = imgBadge;
    this.mainView = mainView;
    this.showInfoButton = showInfoButton;
    this.textBadgeInfo = textBadgeInfo;
    this.textBadgeName = textBadgeName;
    this.textBadgeTitle = textBadgeTitle;
    this.textCloseButton = textCloseButton;
    this.textshowInfoButton = textshowInfoButton;
    this.topContainer = topContainer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no container supplies layout parameters for the
   * root.
   */
  @NonNull
  public static DialogAccountBadgeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountBadgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent. It still returns the inflated root, not the parent, so bind gets the
    // layout's own root. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_account_badge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order under rootView. id always holds the ID of the
   * lookup in progress, so a null result breaks out of the labeled block with that ID still set.
   * Only the first missing view in this order is reported.
   */
  @NonNull
  public static DialogAccountBadgeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activitiesRecyclerView;
      RecyclerViewMaxHeight activitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.badgeToolTip;
      ToolTipView badgeToolTip = ViewBindings.findChildViewById(rootView, id);
      if (badgeToolTip == null) {
        break missingId;
      }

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

      id = R.id.imgBadge;
      CircleImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      // mainView is not looked up: the root is reused. A root that is not a ConstraintLayout
      // throws ClassCastException here, before showInfoButton and the later lookups run.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.showInfoButton;
      RelativeLayout showInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (showInfoButton == null) {
        break missingId;
      }

      id = R.id.textBadgeInfo;
      TextView textBadgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeInfo == null) {
        break missingId;
      }

      id = R.id.textBadgeName;
      TextView textBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeName == null) {
        break missingId;
      }

      id = R.id.textBadgeTitle;
      TextView textBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeTitle == null) {
        break missingId;
      }

      id = R.id.textCloseButton;
      TextView textCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (textCloseButton == null) {
        break missingId;
      }

      id = R.id.textshowInfoButton;
      TextView textshowInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (textshowInfoButton == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new DialogAccountBadgeInfoBinding((ConstraintLayout) rootView, activitiesRecyclerView,
          badgeToolTip, buttonsContainer, centerContainer, closeButton, imgBadge, mainView,
          showInfoButton, textBadgeInfo, textBadgeName, textBadgeTitle, textCloseButton,
          textshowInfoButton, topContainer);
    }
    // Reached only through a break. Example: if textBadgeName is absent, the first nine lookups
    // pass, id is R.id.textBadgeName, and the message ends with a name of the form
    // package:id/textBadgeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
