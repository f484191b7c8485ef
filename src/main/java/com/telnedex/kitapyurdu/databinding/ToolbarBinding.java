/*
 * Wraps the toolbar layout so callers reach each of its named child views through a final field
 * instead of repeated lookups. Callers start from one of the inflate methods, which turn
 * R.layout.toolbar into a view tree and hand its root to bind, or they call bind directly on a
 * tree they already hold. bind looks up every child id in a fixed order under the root. Only when
 * all of them are found does it pass them to the private constructor, so every instance holds a
 * full set of views. getRoot then gives back the RelativeLayout at the top of the tree.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ToolbarBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out by getRoot. bind casts the view it was
   * given to RelativeLayout to fill this field, so binding a tree whose root is another type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once by the constructor and holds the child whose id matches
   * it, such as back_button_center_text here. bind checks each one against null first, so none is
   * null in a built instance.
   */
  @NonNull
  public final TextView backButtonCenterText;

  @NonNull
  public final LinearLayout backButtonCenterTextContainer;

  @NonNull
  public final TextView backButtonCenterTextSubtitle;

  @NonNull
  public final TextView backRightTextButton;

  @NonNull
  public final ImageButton btnIcBack;

  @NonNull
  public final ImageView btnIcHeaderAccount;

  @NonNull
  public final ImageButton btnRightLogo;

  @NonNull
  public final LinearLayout buttonShare;

  @NonNull
  public final LinearLayout headerAccountView;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageView imageViewBigLogo;

  @NonNull
  public final ImageView imageViewShareIcon;

  @NonNull
  public final ImageView imageViewSmallLogo;

  @NonNull
  public final TextView leftTextButton;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final TextView rightTextButton;

  @NonNull
  public final TextView smallLogoCenterText;

  @NonNull
  public final TextView smallLogoCenterTextSubtitle;

  @NonNull
  public final ImageView smallLogoV2;

  @NonNull
  public final TextView textButtonCenterText;

  @NonNull
  public final TextView textButtonCenterTextSubtitle;

  @NonNull
  public final TextView textViewAppMessagesCount;

  @NonNull
  public final TextView textViewShareCenter;

  @NonNull
  public final TextView textViewShareCenterSubtitle;

  /**
   * textViewSmallLogoCenterText and smallLogoCenterText are different views with different ids;
   * the field name tells which id each one matches.
   */
  @NonNull
  public final TextView textViewSmallLogoCenterText;

  @NonNull
  public final LinearLayout textViewSmallLogoCenterTextContainer;

  @NonNull
  public final TextView textViewSmallLogoCenterTextSubtitle;

  @NonNull
  public final TextView textViewSmallLogoRightTextButton;

  /**
   * The declared type of each field must match the element in the layout, because bind assigns the
   * result of findChildViewById to it with no check. If the layout's toolbar_BackButton_Text
   * element were not a ConstraintLayout, bind would throw ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout toolbarBackButtonText;

  @NonNull
  public final ConstraintLayout toolbarBackButtonTextShareButton;

  @NonNull
  public final RelativeLayout toolbarBiglogoEmptyUserLogo;

  @NonNull
  public final RelativeLayout toolbarSmallLogoTextEmpty;

  @NonNull
  public final RelativeLayout toolbarSmallLogoTextTextButton;

  @NonNull
  public final RelativeLayout toolbarTextButtonTextTextButton;

  /**
   * Private, so instances come only from bind. Many parameters share a type, so swapping two
   * TextView arguments in the call inside bind would still compile but would bind each field to
   * the wrong view.
   */
  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull TextView backButtonCenterText,
      @NonNull LinearLayout backButtonCenterTextContainer,
      @NonNull TextView backButtonCenterTextSubtitle, @NonNull TextView backRightTextButton,
      @NonNull ImageButton btnIcBack, @NonNull ImageView btnIcHeaderAccount,
      @NonNull ImageButton btnRightLogo, @NonNull LinearLayout buttonShare,
      @NonNull LinearLayout headerAccountView, @NonNull ImageButton imageButtonBack,
      @NonNull ImageView imageViewBigLogo, @NonNull ImageView imageViewShareIcon,
      @NonNull ImageView imageViewSmallLogo, @NonNull TextView leftTextButton,
      @NonNull TextView loginTextView, @NonNull TextView rightTextButton,
      @NonNull TextView smallLogoCenterText, @NonNull TextView smallLogoCenterTextSubtitle,
      @NonNull ImageView smallLogoV2, @NonNull TextView textButtonCenterText,
      @NonNull TextView textButtonCenterTextSubtitle, @NonNull TextView textViewAppMessagesCount,
      @NonNull TextView textViewShareCenter, @NonNull TextView textViewShareCenterSubtitle,
      @NonNull TextView textViewSmallLogoCenterText,
      @NonNull LinearLayout textViewSmallLogoCenterTextContainer,
      @NonNull TextView textViewSmallLogoCenterTextSubtitle,
      @NonNull TextView textViewSmallLogoRightTextButton,
      @NonNull ConstraintLayout toolbarBackButtonText,
      @NonNull ConstraintLayout toolbarBackButtonTextShareButton,
      @NonNull RelativeLayout toolbarBiglogoEmptyUserLogo,
      @NonNull RelativeLayout toolbarSmallLogoTextEmpty,
      @NonNull RelativeLayout toolbarSmallLogoTextTextButton,
      @NonNull RelativeLayout toolbarTextButtonTextTextButton) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.backButtonCenterText = backButtonCenterText;
    this.backButtonCenterTextContainer = backButtonCenterTextContainer;
    this.backButtonCenterTextSubtitle = backButtonCenterTextSubtitle;
    this.backRightTextButton = backRightTextButton;
    this.btnIcBack = btnIcBack;
    this.btnIcHeaderAccount = btnIcHeaderAccount;
    this.btnRightLogo = btnRightLogo;
    this.buttonShare = buttonShare;
    this.headerAccountView = headerAccountView;
    this.imageButtonBack = imageButtonBack;
    this.imageViewBigLogo = imageViewBigLogo;
    this.imageViewShareIcon = imageViewShareIcon;
    this.imageViewSmallLogo = imageViewSmallLogo;
    this.leftTextButton = leftTextButton;
    this.loginTextView = loginTextView;
    this.rightTextButton = rightTextButton;
    this.smallLogoCenterText = smallLogoCenterText;
    this.smallLogoCenterTextSubtitle = smallLogoCenterTextSubtitle;
    this.smallLogoV2 = smallLogoV2;
    this.textButtonCenterText = textButtonCenterText;
    this.textButtonCenterTextSubtitle = textButtonCenterTextSubtitle;
    this.textViewAppMessagesCount = textViewAppMessagesCount;
    this.textViewShareCenter = textViewShareCenter;
    this.textViewShareCenterSubtitle = textViewShareCenterSubtitle;
    this.textViewSmallLogoCenterText = textViewSmallLogoCenterText;
    this.textViewSmallLogoCenterTextContainer = textViewSmallLogoCenterTextContainer;
    this.textViewSmallLogoCenterTextSubtitle = textViewSmallLogoCenterTextSubtitle;
    this.textViewSmallLogoRightTextButton = textViewSmallLogoRightTextButton;
    this.toolbarBackButtonText = toolbarBackButtonText;
    this.toolbarBackButtonTextShareButton = toolbarBackButtonTextShareButton;
    this.toolbarBiglogoEmptyUserLogo = toolbarBiglogoEmptyUserLogo;
    this.toolbarSmallLogoTextEmpty = toolbarSmallLogoTextEmpty;
    this.toolbarSmallLogoTextTextButton = toolbarSmallLogoTextTextButton;
    this.toolbarTextButtonTextTextButton = toolbarTextButtonTextTextButton;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call; the object has no other state that changes.
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching. The root element's layout_ attributes
   * are then not turned into layout params, since the inflater has no parent to build them for.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. The parent is given only so the
    // inflater builds layout params for it, and the attach happens below with addView. As a result
    // the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails the same way as a
    // direct bind.
    return bind(root);
  }

  /**
   * Binds an existing tree, for example one inflated elsewhere. rootView must be the layout's
   * RelativeLayout root, and the views under it are searched by id for each field.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. Reaching
    // the return inside means every lookup succeeded, so the throw below runs only after a break.
    missingId: {
      // id is assigned before each lookup and left unchanged on break, so after the block it holds
      // the id that failed.
      id = R.id.back_button_center_text;
      TextView backButtonCenterText = ViewBindings.findChildViewById(rootView, id);
      if (backButtonCenterText == null) {
        break missingId;
      }

      id = R.id.back_button_center_text_container;
      LinearLayout backButtonCenterTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (backButtonCenterTextContainer == null) {
        break missingId;
      }

      id = R.id.back_button_center_text_subtitle;
      TextView backButtonCenterTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (backButtonCenterTextSubtitle == null) {
        break missingId;
      }

      id = R.id.back_right_text_button;
      TextView backRightTextButton = ViewBindings.findChildViewById(rootView, id);
      if (backRightTextButton == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first is reported.
      // If btn_ic_back and loginTextView were both missing, btn_ic_back is checked fifth and
      // loginTextView fifteenth, so btn_ic_back breaks first and its name is the one in the
      // message.
      id = R.id.btn_ic_back;
      ImageButton btnIcBack = ViewBindings.findChildViewById(rootView, id);
      if (btnIcBack == null) {
        break missingId;
      }

      id = R.id.btn_ic_header_account;
      ImageView btnIcHeaderAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnIcHeaderAccount == null) {
        break missingId;
      }

      id = R.id.btn_right_logo;
      ImageButton btnRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnRightLogo == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase, as buttonShare shows. Each lookup must use the
      // exact id from the layout.
      id = R.id.buttonShare;
      LinearLayout buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.header_account_view;
      LinearLayout headerAccountView = ViewBindings.findChildViewById(rootView, id);
      if (headerAccountView == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageViewBigLogo;
      ImageView imageViewBigLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBigLogo == null) {
        break missingId;
      }

      id = R.id.imageViewShareIcon;
      ImageView imageViewShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShareIcon == null) {
        break missingId;
      }

      id = R.id.imageViewSmallLogo;
      ImageView imageViewSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSmallLogo == null) {
        break missingId;
      }

      id = R.id.left_text_button;
      TextView leftTextButton = ViewBindings.findChildViewById(rootView, id);
      if (leftTextButton == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.right_text_button;
      TextView rightTextButton = ViewBindings.findChildViewById(rootView, id);
      if (rightTextButton == null) {
        break missingId;
      }

      id = R.id.small_logo_center_text;
      TextView smallLogoCenterText = ViewBindings.findChildViewById(rootView, id);
      if (smallLogoCenterText == null) {
        break missingId;
      }

      id = R.id.small_logo_center_text_subtitle;
      TextView smallLogoCenterTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (smallLogoCenterTextSubtitle == null) {
        break missingId;
      }

      id = R.id.smallLogoV2;
      ImageView smallLogoV2 = ViewBindings.findChildViewById(rootView, id);
      if (smallLogoV2 == null) {
        break missingId;
      }

      id = R.id.text_button_center_text;
      TextView textButtonCenterText = ViewBindings.findChildViewById(rootView, id);
      if (textButtonCenterText == null) {
        break missingId;
      }

      id = R.id.text_button_center_text_subtitle;
      TextView textButtonCenterTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textButtonCenterTextSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewAppMessagesCount;
      TextView textViewAppMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppMessagesCount == null) {
        break missingId;
      }

      id = R.id.textViewShareCenter;
      TextView textViewShareCenter = ViewBindings.findChildViewById(rootView, id);
      if (textViewShareCenter == null) {
        break missingId;
      }

      id = R.id.textViewShareCenterSubtitle;
      TextView textViewShareCenterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShareCenterSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewSmallLogoCenterText;
      TextView textViewSmallLogoCenterText = ViewBindings.findChildViewById(rootView, id);
      if (textViewSmallLogoCenterText == null) {
        break missingId;
      }

      id = R.id.textViewSmallLogoCenterTextContainer;
      LinearLayout textViewSmallLogoCenterTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewSmallLogoCenterTextContainer == null) {
        break missingId;
      }

      id = R.id.textViewSmallLogoCenterTextSubtitle;
      TextView textViewSmallLogoCenterTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSmallLogoCenterTextSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewSmallLogoRightTextButton;
      TextView textViewSmallLogoRightTextButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewSmallLogoRightTextButton == null) {
        break missingId;
      }

      // The two ConstraintLayout and four RelativeLayout containers are looked up last, after all
      // the widgets. Their absence is therefore reported only if every earlier id was found.
      id = R.id.toolbar_BackButton_Text;
      ConstraintLayout toolbarBackButtonText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButtonText == null) {
        break missingId;
      }

      id = R.id.toolbar_BackButton_Text_ShareButton;
      ConstraintLayout toolbarBackButtonTextShareButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButtonTextShareButton == null) {
        break missingId;
      }

      id = R.id.toolbar_Biglogo_Empty_UserLogo;
      RelativeLayout toolbarBiglogoEmptyUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBiglogoEmptyUserLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_SmallLogo_Text_Empty;
      RelativeLayout toolbarSmallLogoTextEmpty = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSmallLogoTextEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar_SmallLogo_Text_TextButton;
      RelativeLayout toolbarSmallLogoTextTextButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSmallLogoTextTextButton == null) {
        break missingId;
      }

      id = R.id.toolbar_TextButton_Text_TextButton;
      RelativeLayout toolbarTextButtonTextTextButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextButtonTextTextButton == null) {
        break missingId;
      }

      // Only reached when all 34 lookups succeeded; the argument order mirrors the constructor
      // parameters one for one.
      return new ToolbarBinding((RelativeLayout) rootView, backButtonCenterText,
          backButtonCenterTextContainer, backButtonCenterTextSubtitle, backRightTextButton,
          btnIcBack, btnIcHeaderAccount, btnRightLogo, buttonShare, headerAccountView,
          imageButtonBack, imageViewBigLogo, imageViewShareIcon, imageViewSmallLogo, leftTextButton,
          loginTextView, rightTextButton, smallLogoCenterText, smallLogoCenterTextSubtitle,
          smallLogoV2, textButtonCenterText, textButtonCenterTextSubtitle, textViewAppMessagesCount,
          textViewShareCenter, textViewShareCenterSubtitle, textViewSmallLogoCenterText,
          textViewSmallLogoCenterTextContainer, textViewSmallLogoCenterTextSubtitle,
          textViewSmallLogoRightTextButton, toolbarBackButtonText, toolbarBackButtonTextShareButton,
          toolbarBiglogoEmptyUserLogo, toolbarSmallLogoTextEmpty, toolbarSmallLogoTextTextButton,
          toolbarTextButtonTextTextButton);
    }
    // Turns the failed id into its full resource name, of the form package:type/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the name appended, so the failure surfaces here at bind
    // time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
