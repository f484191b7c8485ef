/*
 * Binds the credit card layout's child views into typed, final fields, so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and bind can also be called on a
 * root that is already inflated. bind looks up each required child by ID in a fixed order and
 * passes the results to the private constructor. If any child is absent, it throws a
 * NullPointerException naming the first missing ID, so no partly filled binding is ever returned.
 * The root must be a RelativeLayout, and the same object is stored both as the root and as
 * rlMainContent.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class LayoutCreditCardBinding implements ViewBinding {
/**
 * Returned by getRoot; it is the same view object that bind also places in rlMainContent.
 */
@NonNull
private final RelativeLayout rootView;

/**
 * Each public field is set once, by the constructor, from a lookup that bind has already checked
 * for null.
 */
@NonNull
public final LinearLayout cardInfoLayout;

@NonNull
public final EditText cardName;

@NonNull
public final MasterPassEditText cardNumber;

@NonNull
public final CheckBox checkboxSaveMasterpass;

@NonNull
public final FButton continueButton;

@NonNull
public final MasterPassEditText cvcNumber;

@NonNull
public final Spinner expMonthSpinner;

@NonNull
public final Spinner expYearSpinner;

@NonNull
public final ConstraintLayout getCardConstraint;

@NonNull
public final ImageView imgWhatIsMasterpass;

@NonNull
public final TextView installmentLabel;

@NonNull
public final LinearLayout installmentLayout;

@NonNull
public final Spinner installmentSpinner;

@NonNull
public final CheckBox is3DSecure;

@NonNull
public final ConstraintLayout layoutMasterpassInfo;

@NonNull
public final ImageView listImgMasterpassLogo;

@NonNull
public final ListView listMasterpassCards;

@NonNull
public final ImageView masterpassLogo;

@NonNull
public final ImageView masterpassLogoTop;

@NonNull
public final ConstraintLayout masterpassView;

@NonNull
public final TextView nameLabel;

@NonNull
public final RelativeLayout rlBtnGetMasterpassCard;

/**
 * This view is not found by ID; bind casts the root itself into it, so it is identical to
 * rootView.
 */
@NonNull
public final RelativeLayout rlMainContent;

@NonNull
public final TextView textViewInstallmentMessage;

@NonNull
public final ImageView threeDSecureIcon;

/**
 * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
 */
@NonNull
public final View titleDivider;

@NonNull
public final TextView txtHaveMasterpassCard;

@NonNull
public final TextView txtRegisterCart;

/**
 * Private, so instances come only from bind, which has checked every argument for null; the
 * constructor only stores the references.
 */
private LayoutCreditCardBinding(@NonNull RelativeLayout rootView,
@NonNull LinearLayout cardInfoLayout, @NonNull EditText cardName,
@NonNull MasterPassEditText cardNumber, @NonNull CheckBox checkboxSaveMasterpass,
@NonNull FButton continueButton, @NonNull MasterPassEditText cvcNumber,
@NonNull Spinner expMonthSpinner, @NonNull Spinner expYearSpinner,
@NonNull ConstraintLayout getCardConstraint, @NonNull ImageView imgWhatIsMasterpass,
@NonNull TextView installmentLabel, @NonNull LinearLayout installmentLayout,
@NonNull Spinner installmentSpinner, @NonNull CheckBox is3DSecure,
@NonNull ConstraintLayout layoutMasterpassInfo, @NonNull ImageView listImgMasterpassLogo,
@NonNull ListView listMasterpassCards, @NonNull ImageView masterpassLogo,
@NonNull ImageView masterpassLogoTop, @NonNull ConstraintLayout masterpassView,
@NonNull TextView nameLabel, @NonNull RelativeLayout rlBtnGetMasterpassCard,
@NonNull RelativeLayout rlMainContent, @NonNull TextView textViewInstallmentMessage,
@NonNull ImageView threeDSecureIcon, @NonNull View titleDivider,
@NonNull TextView txtHaveMasterpassCard, @NonNull TextView txtRegisterCart) {
  this.rootView = rootView;
  this.cardInfoLayout = cardInfoLayout;
  this.cardName = cardName;
  this.cardNumber = cardNumber;
  this.checkboxSaveMasterpass = checkboxSaveMasterpass;
  this.continueButton = continueButton;
  this.cvcNumber = cvcNumber;
  this.expMonthSpinner = expMonthSpinner;
  this.expYearSpinner = expYearSpinner;
  this.getCardConstraint = getCardConstraint;
  this.imgWhatIsMasterpass = imgWhatIsMasterpass;
  this.installmentLabel = installmentLabel;
  this.installmentLayout = installmentLayout;
  this.installmentSpinner = installmentSpinner;
  this.is3DSecure = is3DSecure;
  this.layoutMasterpassInfo = layoutMasterpassInfo;
  this.listImgMasterpassLogo = listImgMasterpassLogo;
  this.listMasterpassCards = listMasterpassCards;
  this.masterpassLogo = masterpassLogo;
  this.masterpassLogoTop = masterpassLogoTop;
  this.masterpassView = masterpassView;
  this.nameLabel = nameLabel;
  this.rlBtnGetMasterpassCard = rlBtnGetMasterpassCard;
  this.rlMainContent = rlMainContent;
  this.textViewInstallmentMessage = textViewInstallmentMessage;
  this.threeDSecureIcon = threeDSecureIcon;
  this.titleDivider = titleDivider;
  this.txtHaveMasterpassCard = txtHaveMasterpassCard;
  this.txtRegisterCart = txtRegisterCart;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and no attaching, so the root's XML layout params are not resolved
  // against any parent.
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutCreditCardBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater always gets false for attaching, even when attachToParent is true, so it returns
  // the layout's own root rather than the parent, which is what bind needs; passing parent still
  // lets layout params be built for it.
  View root = inflater.inflate(R.layout.layout_credit_card, parent, false);
  if (attachToParent) {
    // With attachToParent true and a null parent, this call throws a NullPointerException, so
    // callers that attach must supply a parent.
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Each lookup searches the views below rootView for the given ID and is checked before the next
 * one starts.
 */
@NonNull
public static LayoutCreditCardBinding bind(@NonNull View rootView) {
  // Each lookup leaves the block on the first missing view, keeping its ID for the error.
  int id;
  missingId: {
    // Lookups run in this fixed order, so when several views are missing the error names the one
    // checked first; for example, if both cardName and cvcNumber are absent, the message names
    // cardName.
    id = R.id.card_info_layout;
    // The result type comes from the variable it is assigned to, so a view with this ID but of
    // another class fails here with a ClassCastException rather than the missing-view error.
    LinearLayout cardInfoLayout = ViewBindings.findChildViewById(rootView, id);
    if (cardInfoLayout == null) {
      break missingId;
    }

    id = R.id.cardName;
    EditText cardName = ViewBindings.findChildViewById(rootView, id);
    if (cardName == null) {
      break missingId;
    }

    id = R.id.cardNumber;
    MasterPassEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
    if (cardNumber == null) {
      break missingId;
    }

    id = R.id.checkbox_save_masterpass;
    CheckBox checkboxSaveMasterpass = ViewBindings.findChildViewById(rootView, id);
    if (checkboxSaveMasterpass == null) {
      break missingId;
    }

    id = R.id.continueButton;
    FButton continueButton = ViewBindings.findChildViewById(rootView, id);
    if (continueButton == null) {
      break missingId;
    }

    id = R.id.cvcNumber;
    MasterPassEditText cvcNumber = ViewBindings.findChildViewById(rootView, id);
    if (cvcNumber == null) {
      break missingId;
    }

    id = R.id.expMonthSpinner;
    Spinner expMonthSpinner = ViewBindings.findChildViewById(rootView, id);
    if (expMonthSpinner == null) {
      break missingId;
    }

    id = R.id.expYearSpinner;
    Spinner expYearSpinner = ViewBindings.findChildViewById(rootView, id);
    if (expYearSpinner == null) {
      break missingId;
    }

    id = R.id.getCardConstraint;
    ConstraintLayout getCardConstraint = ViewBindings.findChildViewById(rootView, id);
    if (getCardConstraint == null) {
      break missingId;
    }

    id = R.id.img_what_is_masterpass;
    ImageView imgWhatIsMasterpass = ViewBindings.findChildViewById(rootView, id);
    if (imgWhatIsMasterpass == null) {
      break missingId;
    }

    id = R.id.installmentLabel;
    TextView installmentLabel = ViewBindings.findChildViewById(rootView, id);
    if (installmentLabel == null) {
      break missingId;
    }

    id = R.id.installmentLayout;
    LinearLayout installmentLayout = ViewBindings.findChildViewById(rootView, id);
    if (installmentLayout == null) {
      break missingId;
    }

    id = R.id.installmentSpinner;
    Spinner installmentSpinner = ViewBindings.findChildViewById(rootView, id);
    if (installmentSpinner == null) {
      break missingId;
    }

    id = R.id.is3DSecure;
    CheckBox is3DSecure = ViewBindings.findChildViewById(rootView, id);
    if (is3DSecure == null) {
      break missingId;
    }

    id = R.id.layout_masterpass_info;
    ConstraintLayout layoutMasterpassInfo = ViewBindings.findChildViewById(rootView, id);
    if (layoutMasterpassInfo == null) {
      break missingId;
    }

    id = R.id.list_img_masterpass_logo;
    ImageView listImgMasterpassLogo = ViewBindings.findChildViewById(rootView, id);
    if (listImgMasterpassLogo == null) {
      break missingId;
    }

    id = R.id.list_masterpass_cards;
    ListView listMasterpassCards = ViewBindings.findChildViewById(rootView, id);
    if (listMasterpassCards == null) {
      break missingId;
    }

    id = R.id.masterpass_logo;
    ImageView masterpassLogo = ViewBindings.findChildViewById(rootView, id);
    if (masterpassLogo == null) {
      break missingId;
    }

    id = R.id.masterpass_logo_top;
    ImageView masterpassLogoTop = ViewBindings.findChildViewById(rootView, id);
    if (masterpassLogoTop == null) {
      break missingId;
    }

    id = R.id.masterpass_view;
    ConstraintLayout masterpassView = ViewBindings.findChildViewById(rootView, id);
    if (masterpassView == null) {
      break missingId;
    }

    id = R.id.nameLabel;
    TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
    if (nameLabel == null) {
      break missingId;
    }

    id = R.id.rl_btn_get_masterpass_card;
    RelativeLayout rlBtnGetMasterpassCard = ViewBindings.findChildViewById(rootView, id);
    if (rlBtnGetMasterpassCard == null) {
      break missingId;
    }

    // No null check or id update is needed because this is the root itself; the cast throws a
    // ClassCastException if the inflated root is not a RelativeLayout.
    RelativeLayout rlMainContent = (RelativeLayout) rootView;

    id = R.id.textViewInstallmentMessage;
    TextView textViewInstallmentMessage = ViewBindings.findChildViewById(rootView, id);
    if (textViewInstallmentMessage == null) {
      break missingId;
    }

    id = R.id.threeDSecureIcon;
    ImageView threeDSecureIcon = ViewBindings.findChildViewById(rootView, id);
    if (threeDSecureIcon == null) {
      break missingId;
    }

    id = R.id.titleDivider;
    View titleDivider = ViewBindings.findChildViewById(rootView, id);
    if (titleDivider == null) {
      break missingId;
    }

    id = R.id.txt_have_masterpass_card;
    TextView txtHaveMasterpassCard = ViewBindings.findChildViewById(rootView, id);
    if (txtHaveMasterpassCard == null) {
      break missingId;
    }

    id = R.id.txt_register_cart;
    TextView txtRegisterCart = ViewBindings.findChildViewById(rootView, id);
    if (txtRegisterCart == null) {
      break missingId;
    }

    // Reached only when all lookups succeed; the root is cast again here for the rootView field.
    return new LayoutCreditCardBinding((RelativeLayout) rootView, cardInfoLayout, cardName,
        cardNumber, checkboxSaveMasterpass, continueButton, cvcNumber, expMonthSpinner,
        expYearSpinner, getCardConstraint, imgWhatIsMasterpass, installmentLabel, installmentLayout,
        installmentSpinner, is3DSecure, layoutMasterpassInfo, listImgMasterpassLogo,
        listMasterpassCards, masterpassLogo, masterpassLogoTop, masterpassView, nameLabel,
        rlBtnGetMasterpassCard, rlMainContent, textViewInstallmentMessage, threeDSecureIcon,
        titleDivider, txtHaveMasterpassCard, txtRegisterCart);
  }
  // Reached only by a break, so id still holds the ID of the failed lookup; getResourceName turns
  // it into a readable package:type/entry name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
