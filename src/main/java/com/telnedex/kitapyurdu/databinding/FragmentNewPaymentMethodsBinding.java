/*
 * Holds typed references to the views of the fragment_new_payment_methods layout, so callers can
 * reach each one without calling findViewById themselves. Callers start with one of the two
 * inflate methods, or call bind directly on a view they already inflated, and both inflate methods
 * end in bind. bind looks up each required id under the given root. If every lookup succeeds, it
 * passes all the views to the private constructor, which stores them in public final fields. If
 * any lookup fails, bind throws instead of returning, so an instance only exists with every field
 * set, and getRoot hands back the top-level RelativeLayout that the instance keeps privately.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.telnedex.kitapyurdu.R;
import com.santalu.maskara.widget.MaskEditText;

public final class FragmentNewPaymentMethodsBinding implements ViewBinding {
  /**
   * The layout's top-level view, stored as a RelativeLayout because bind casts the root to that
   * type; it stays private and is read through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Several views come in pairs whose second member carries the suffix 2, such as btnContinue and
   * btnContinue2, contentTotals and contentTotals2, or totalCollapse and totalCollapse2. Each
   * member of a pair has its own id and is looked up separately, so code that changes one view of
   * a pair does not touch the other.
   */
  @NonNull
  public final RelativeLayout btnContinue;

  @NonNull
  public final RelativeLayout btnContinue2;

  @NonNull
  public final RelativeLayout btnGetMasterpassCard;

  @NonNull
  public final ImageView campaignCloseButton;

  @NonNull
  public final LinearLayout cardContainerView;

  /**
   * checkBox3dSecure, checkBoxDebtCheque, checkBoxDebtVoucher and checkBoxWantToSave are the only
   * CheckBox fields. The debt cheque and debt voucher boxes each come with a LinearLayout whose
   * name ends in Click and a ConstraintLayout whose name ends in Container, and all three are
   * bound independently.
   */
  @NonNull
  public final CheckBox checkBox3dSecure;

  @NonNull
  public final CheckBox checkBoxDebtCheque;

  @NonNull
  public final LinearLayout checkBoxDebtChequeClick;

  @NonNull
  public final ConstraintLayout checkBoxDebtChequeContainer;

  @NonNull
  public final CheckBox checkBoxDebtVoucher;

  @NonNull
  public final LinearLayout checkBoxDebtVoucherClick;

  @NonNull
  public final ConstraintLayout checkBoxDebtVoucherContainer;

  @NonNull
  public final CheckBox checkBoxWantToSave;

  @NonNull
  public final ConstraintLayout checkBoxWantToSaveContainer;

  @NonNull
  public final LinearLayout containerBottomContinue;

  @NonNull
  public final LinearLayout containerBottomContinue2;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final LinearLayout contentTotals;

  @NonNull
  public final LinearLayout contentTotals2;

  @NonNull
  public final ConstraintLayout differentCardContainerView;

  @NonNull
  public final LinearLayout differentCardSubView;

  /**
   * Typed as plain View rather than a subclass, so only View methods are available on it without a
   * cast; lineCardSubView is declared the same way.
   */
  @NonNull
  public final View differentCardWhiteLine;

  @NonNull
  public final EditText editTextCardName;

  /**
   * editTextCardNumber and editTextCvv are declared as MasterPassEditText rather than EditText,
   * and bind expects the views under those ids to be of that type; editTextCardName is declared as
   * an ordinary EditText.
   */
  @NonNull
  public final MasterPassEditText editTextCardNumber;

  @NonNull
  public final MasterPassEditText editTextCvv;

  /**
   * The only field of type MaskEditText, so the view under its id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final MaskEditText editTextExpireDate;

  /**
   * headerWebview, voucherWebView and webViewCampaign are the three WebView fields. headerWebview
   * and webViewCampaign each have a ConstraintLayout container and an ImageView close button bound
   * alongside them, while voucherWebView has neither in this class.
   */
  @NonNull
  public final WebView headerWebview;

  @NonNull
  public final ImageView headerWebviewCloseButton;

  @NonNull
  public final ConstraintLayout headerWebviewContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageViewCollapse;

  @NonNull
  public final ImageView imageViewCollapse2;

  @NonNull
  public final ImageView imageViewIconCvv;

  @NonNull
  public final ImageView imageViewPaymentMethodImage;

  @NonNull
  public final ImageView imageViewVposArrow;

  /**
   * imageViewVposRadio and imageViewVposDifferentRadio are ImageViews, not RadioButtons, so no
   * checked state or grouping comes from the widget type itself.
   */
  @NonNull
  public final ImageView imageViewVposDifferentRadio;

  @NonNull
  public final ImageView imageViewVposRadio;

  /**
   * installmentContainer is a ConstraintLayout while installmentMessageContainer is a
   * RelativeLayout; the two differ in declared type as well as id.
   */
  @NonNull
  public final ConstraintLayout installmentContainer;

  @NonNull
  public final RelativeLayout installmentMessageContainer;

  @NonNull
  public final View lineCardSubView;

  /**
   * The masterpass views and the two whatIsMasterpass layouts are bound as independent fields, and
   * none is looked up relative to another. If an id appears twice in the layout, the lookup
   * returns whichever match the search reaches first.
   */
  @NonNull
  public final LinearLayout masterpassCardContainerView;

  @NonNull
  public final ImageView masterpassCloseButton;

  @NonNull
  public final LinearLayout masterpassSaveContainer;

  @NonNull
  public final ConstraintLayout masterpassView;

  /**
   * Five RecyclerView fields are bound here, and bind only finds them: it sets no adapter or
   * layout manager on any of them.
   */
  @NonNull
  public final RecyclerView recyclerViewCampaign;

  @NonNull
  public final RecyclerView recyclerViewMasterpassCards;

  @NonNull
  public final RecyclerView recyclerViewPaymentMethods;

  @NonNull
  public final RecyclerView recyclerViewTotal;

  @NonNull
  public final RecyclerView recyclerViewTotal2;

  /**
   * Typed as the androidx NestedScrollView rather than the platform ScrollView, so the assignment
   * in bind throws ClassCastException if the view under this id is a plain ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout secure3dButton;

  /**
   * The only Spinner field; bind sets no adapter or listener on it.
   */
  @NonNull
  public final Spinner spinnerInstallment;

  /**
   * textViewContinue and textViewContinue2 are separate fields from btnContinue and btnContinue2.
   * Changing a label means writing to a TextView field, since the RelativeLayout fields have no
   * text of their own.
   */
  @NonNull
  public final TextView textViewContinue;

  @NonNull
  public final TextView textViewContinue2;

  @NonNull
  public final TextView textViewDebtCheque;

  @NonNull
  public final TextView textViewDebtVoucher;

  @NonNull
  public final TextView textViewInstallment;

  @NonNull
  public final TextView textViewInstallmentMessage;

  @NonNull
  public final TextView textViewMasterpassDesc;

  @NonNull
  public final TextView textViewMasterpassTitle;

  @NonNull
  public final TextView textViewPriceTotalText;

  @NonNull
  public final TextView textViewPriceTotalText2;

  @NonNull
  public final TextView textViewPriceTotalTitle;

  @NonNull
  public final TextView textViewPriceTotalTitle2;

  @NonNull
  public final TextView textViewTotalPrice;

  @NonNull
  public final TextView textViewTotalPrice2;

  @NonNull
  public final TextView textViewVPos;

  @NonNull
  public final LinearLayout totalCollapse;

  @NonNull
  public final LinearLayout totalCollapse2;

  /**
   * vPosClickView, vPosContainerView and vPosContainerSubView, together with textViewVPos and the
   * imageViewVpos fields, are each found by searching the whole tree under the root, so the way
   * they nest in the layout is not reflected in this class.
   */
  @NonNull
  public final ConstraintLayout vPosClickView;

  @NonNull
  public final LinearLayout vPosContainerSubView;

  @NonNull
  public final LinearLayout vPosContainerView;

  @NonNull
  public final WebView voucherWebView;

  @NonNull
  public final WebView webViewCampaign;

  @NonNull
  public final ConstraintLayout webViewCampaignContainer;

  @NonNull
  public final LinearLayout whatIsMasterpassBottom;

  @NonNull
  public final LinearLayout whatIsMasterpassTop;

  /**
   * Takes one argument per field, in the same order the fields are declared. Many parameters share
   * a type, fifteen of them TextView, so the compiler cannot catch two same-typed arguments passed
   * in swapped positions, which would silently cross-wire fields. bind is the only caller.
   */
  private FragmentNewPaymentMethodsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnContinue, @NonNull RelativeLayout btnContinue2,
      @NonNull RelativeLayout btnGetMasterpassCard, @NonNull ImageView campaignCloseButton,
      @NonNull LinearLayout cardContainerView, @NonNull CheckBox checkBox3dSecure,
      @NonNull CheckBox checkBoxDebtCheque, @NonNull LinearLayout checkBoxDebtChequeClick,
      @NonNull ConstraintLayout checkBoxDebtChequeContainer, @NonNull CheckBox checkBoxDebtVoucher,
      @NonNull LinearLayout checkBoxDebtVoucherClick,
      @NonNull ConstraintLayout checkBoxDebtVoucherContainer, @NonNull CheckBox checkBoxWantToSave,
      @NonNull ConstraintLayout checkBoxWantToSaveContainer,
      @NonNull LinearLayout containerBottomContinue,
      @NonNull LinearLayout containerBottomContinue2, @NonNull LinearLayout containerView,
      @NonNull LinearLayout contentTotals, @NonNull LinearLayout contentTotals2,
      @NonNull ConstraintLayout differentCardContainerView,
      @NonNull LinearLayout differentCardSubView, @NonNull View differentCardWhiteLine,
      @NonNull EditText editTextCardName, @NonNull MasterPassEditText editTextCardNumber,
      @NonNull MasterPassEditText editTextCvv, @NonNull MaskEditText editTextExpireDate,
      @NonNull WebView headerWebview, @NonNull ImageView headerWebviewCloseButton,
      @NonNull ConstraintLayout headerWebviewContainer, @NonNull ImageView icon,
      @NonNull ImageView imageViewCollapse, @NonNull ImageView imageViewCollapse2,
      @NonNull ImageView imageViewIconCvv, @NonNull ImageView imageViewPaymentMethodImage,
      @NonNull ImageView imageViewVposArrow, @NonNull ImageView imageViewVposDifferentRadio,
      @NonNull ImageView imageViewVposRadio, @NonNull ConstraintLayout installmentContainer,
      @NonNull RelativeLayout installmentMessageContainer, @NonNull View lineCardSubView,
      @NonNull LinearLayout masterpassCardContainerView,
      @NonNull ImageView masterpassCloseButton, @NonNull LinearLayout masterpassSaveContainer,
      @NonNull ConstraintLayout masterpassView, @NonNull RecyclerView recyclerViewCampaign,
      @NonNull RecyclerView recyclerViewMasterpassCards,
      @NonNull RecyclerView recyclerViewPaymentMethods, @NonNull RecyclerView recyclerViewTotal,
      @NonNull RecyclerView recyclerViewTotal2, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout secure3dButton, @NonNull Spinner spinnerInstallment,
      @NonNull TextView textViewContinue, @NonNull TextView textViewContinue2,
      @NonNull TextView textViewDebtCheque, @NonNull TextView textViewDebtVoucher,
      @NonNull TextView textViewInstallment, @NonNull TextView textViewInstallmentMessage,
      @NonNull TextView textViewMasterpassDesc, @NonNull TextView textViewMasterpassTitle,
      @NonNull TextView textViewPriceTotalText, @NonNull TextView textViewPriceTotalText2,
      @NonNull TextView textViewPriceTotalTitle, @NonNull TextView textViewPriceTotalTitle2,
      @NonNull TextView textViewTotalPrice, @NonNull TextView textViewTotalPrice2,
      @NonNull TextView textViewVPos, @NonNull LinearLayout totalCollapse,
      @NonNull LinearLayout totalCollapse2, @NonNull ConstraintLayout vPosClickView,
      @NonNull LinearLayout vPosContainerSubView, @NonNull LinearLayout vPosContainerView,
      @NonNull WebView voucherWebView, @NonNull WebView webViewCampaign,
      @NonNull ConstraintLayout webViewCampaignContainer,
      @NonNull LinearLayout whatIsMasterpassBottom, @NonNull LinearLayout whatIsMasterpassTop) {
    // Plain assignments with no null checks; the @NonNull guarantee rests entirely on bind having
    // already rejected any missing view.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnContinue2 = btnContinue2;
    this.btnGetMasterpassCard = btnGetMasterpassCard;
    this.campaignCloseButton = campaignCloseButton;
    this.cardContainerView = cardContainerView;
    this.checkBox3dSecure = checkBox3dSecure;
    this.checkBoxDebtCheque = checkBoxDebtCheque;
    this.checkBoxDebtChequeClick = checkBoxDebtChequeClick;
    this.checkBoxDebtChequeContainer = checkBoxDebtChequeContainer;
    this.checkBoxDebtVoucher = checkBoxDebtVoucher;
    this.checkBoxDebtVoucherClick = checkBoxDebtVoucherClick;
    this.checkBoxDebtVoucherContainer = checkBoxDebtVoucherContainer;
    this.checkBoxWantToSave = checkBoxWantToSave;
    this.checkBoxWantToSaveContainer = checkBoxWantToSaveContainer;
    this.containerBottomContinue = containerBottomContinue;
    this.containerBottomContinue2 = containerBottomContinue2;
    this.containerView = containerView;
    this.contentTotals = contentTotals;
    this.contentTotals2 = contentTotals2;
    this.differentCardContainerView = differentCardContainerView;
    this.differentCardSubView = differentCardSubView;
    this.differentCardWhiteLine = differentCardWhiteLine;
    this.editTextCardName = editTextCardName;
    this.editTextCardNumber = editTextCardNumber;
    this.editTextCvv = editTextCvv;
    this.editTextExpireDate = editTextExpireDate;
    this.headerWebview = headerWebview;
    this.headerWebviewCloseButton = headerWebviewCloseButton;
    this.headerWebviewContainer = headerWebviewContainer;
    this.icon = icon;
    this.imageViewCollapse = imageViewCollapse;
    this.imageViewCollapse2 = imageViewCollapse2;
    this.imageViewIconCvv = imageViewIconCvv;
    this.imageViewPaymentMethodImage = imageViewPaymentMethodImage;
    this.imageViewVposArrow = imageViewVposArrow;
    this.imageViewVposDifferentRadio = imageViewVposDifferentRadio;
    this.imageViewVposRadio = imageViewVposRadio;
    this.installmentContainer = installmentContainer;
    this.installmentMessageContainer = installmentMessageContainer;
    this.lineCardSubView = lineCardSubView;
    this.masterpassCardContainerView = masterpassCardContainerView;
    this.masterpassCloseButton = masterpassCloseButton;
    this.masterpassSaveContainer = masterpassSaveContainer;
    this.masterpassView = masterpassView;
    this.recyclerViewCampaign = recyclerViewCampaign;
    this.recyclerViewMasterpassCards = recyclerViewMasterpassCards;
    this.recyclerViewPaymentMethods = recyclerViewPaymentMethods;
    this.recyclerViewTotal = recyclerViewTotal;
    this.recyclerViewTotal2 = recyclerViewTotal2;
    this.scrollView = scrollView;
    this.secure3dButton = secure3dButton;
    this.spinnerInstallment = spinnerInstallment;
    this.textViewContinue = textViewContinue;
    this.textViewContinue2 = textViewContinue2;
    this.textViewDebtCheque = textViewDebtCheque;
    this.textViewDebtVoucher = textViewDebtVoucher;
    this.textViewInstallment = textViewInstallment;
    this.textViewInstallmentMessage = textViewInstallmentMessage;
    this.textViewMasterpassDesc = textViewMasterpassDesc;
    this.textViewMasterpassTitle = textViewMasterpassTitle;
    this.textViewPriceTotalText = textViewPriceTotalText;
    this.textViewPriceTotalText2 = textViewPriceTotalText2;
    this.textViewPriceTotalTitle = textViewPriceTotalTitle;
    this.textViewPriceTotalTitle2 = textViewPriceTotalTitle2;
    this.textViewTotalPrice = textViewTotalPrice;
    this.textViewTotalPrice2 = textViewTotalPrice2;
    this.textViewVPos = textViewVPos;
    this.totalCollapse = totalCollapse;
    this.totalCollapse2 = totalCollapse2;
    this.vPosClickView = vPosClickView;
    this.vPosContainerSubView = vPosContainerSubView;
    this.vPosContainerView = vPosContainerView;
    this.voucherWebView = voucherWebView;
    this.webViewCampaign = webViewCampaign;
    this.webViewCampaignContainer = webViewCampaignContainer;
    this.whatIsMasterpassBottom = whatIsMasterpassBottom;
    this.whatIsMasterpassTop = whatIsMasterpassTop;
  }

  /**
   * Returns the very view passed to bind, so adding or removing children through it changes the
   * live hierarchy that the fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build layout params from, and
   * layout_ attributes on the root element such as width and height are not applied until the root
   * is added somewhere with params.
   */
  @NonNull
  public static FragmentNewPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
   * below runs without a check and would throw NullPointerException on null. When attachToParent
   * is false, parent may be null and is only handed to the inflater.
   */
  @NonNull
  public static FragmentNewPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach, because
    // LayoutInflater.inflate returns the parent instead of the inflated root when it attaches, and
    // bind needs the root. Passing parent still lets the inflater build the root's layout params
    // from the parent's type.
    View root = inflater.inflate(R.layout.fragment_new_payment_methods, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the inflate result pointing at the layout root,
      // while still adding the root as the last child of parent.
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so the missing-view check applies whether the caller
    // inflated through this class or inflated the layout elsewhere.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as well as one from inflate. rootView must be a
   * RelativeLayout, otherwise the cast at the final return throws ClassCastException, and only
   * after every lookup has run. Each child must also match its declared type, since
   * findChildViewById returns a generic type and the cast happens at each local assignment.
   */
  @NonNull
  public static FragmentNewPaymentMethodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path
    // with a single break. The label shares its name with the String variable declared after the
    // block, which Java allows because labels and variables live in separate namespaces. id is
    // declared outside the block so it stays in scope for the error message.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing has this id. The null check then leaves the block with id still holding
      // R.id.btnContinue.
      RelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnContinue2;
      RelativeLayout btnContinue2 = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue2 == null) {
        break missingId;
      }

      id = R.id.btnGetMasterpassCard;
      RelativeLayout btnGetMasterpassCard = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMasterpassCard == null) {
        break missingId;
      }

      id = R.id.campaignCloseButton;
      ImageView campaignCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (campaignCloseButton == null) {
        break missingId;
      }

      id = R.id.cardContainerView;
      LinearLayout cardContainerView = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerView == null) {
        break missingId;
      }

      id = R.id.checkBox3dSecure;
      CheckBox checkBox3dSecure = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3dSecure == null) {
        break missingId;
      }

      id = R.id.checkBoxDebtCheque;
      CheckBox checkBoxDebtCheque = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDebtCheque == null) {
        break missingId;
      }

      id = R.id.checkBoxDebtChequeClick;
      LinearLayout checkBoxDebtChequeClick = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDebtChequeClick == null) {
        break missingId;
      }

      id = R.id.checkBoxDebtChequeContainer;
      ConstraintLayout checkBoxDebtChequeContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDebtChequeContainer == null) {
        break missingId;
      }

      id = R.id.checkBoxDebtVoucher;
      CheckBox checkBoxDebtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDebtVoucher == null) {
        break missingId;
      }

      id = R.id.checkBoxDebtVoucherClick;
      LinearLayout checkBoxDebtVoucherClick = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDebtVoucherClick == null) {
        break missingId;
      }

      id = R.id.checkBoxDebtVoucherContainer;
      ConstraintLayout checkBoxDebtVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDebtVoucherContainer == null) {
        break missingId;
      }

      id = R.id.checkBoxWantToSave;
      CheckBox checkBoxWantToSave = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWantToSave == null) {
        break missingId;
      }

      id = R.id.checkBoxWantToSaveContainer;
      ConstraintLayout checkBoxWantToSaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWantToSaveContainer == null) {
        break missingId;
      }

      id = R.id.containerBottomContinue;
      LinearLayout containerBottomContinue = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomContinue == null) {
        break missingId;
      }

      id = R.id.containerBottomContinue2;
      LinearLayout containerBottomContinue2 = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomContinue2 == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.contentTotals;
      LinearLayout contentTotals = ViewBindings.findChildViewById(rootView, id);
      if (contentTotals == null) {
        break missingId;
      }

      id = R.id.contentTotals2;
      LinearLayout contentTotals2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTotals2 == null) {
        break missingId;
      }

      id = R.id.differentCardContainerView;
      ConstraintLayout differentCardContainerView = ViewBindings.findChildViewById(rootView, id);
      if (differentCardContainerView == null) {
        break missingId;
      }

      id = R.id.differentCardSubView;
      LinearLayout differentCardSubView = ViewBindings.findChildViewById(rootView, id);
      if (differentCardSubView == null) {
        break missingId;
      }

      id = R.id.differentCardWhiteLine;
      // Declared as plain View, so this lookup accepts a view of any type under the id; the same
      // holds for lineCardSubView further down.
      View differentCardWhiteLine = ViewBindings.findChildViewById(rootView, id);
      if (differentCardWhiteLine == null) {
        break missingId;
      }

      id = R.id.editTextCardName;
      EditText editTextCardName = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardName == null) {
        break missingId;
      }

      id = R.id.editTextCardNumber;
      // Assigning to MasterPassEditText performs the cast, so a view of another type under this id
      // throws ClassCastException here, rather than the NullPointerException used for missing
      // views.
      MasterPassEditText editTextCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardNumber == null) {
        break missingId;
      }

      id = R.id.editTextCvv;
      MasterPassEditText editTextCvv = ViewBindings.findChildViewById(rootView, id);
      if (editTextCvv == null) {
        break missingId;
      }

      id = R.id.editTextExpireDate;
      MaskEditText editTextExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextExpireDate == null) {
        break missingId;
      }

      id = R.id.headerWebview;
      WebView headerWebview = ViewBindings.findChildViewById(rootView, id);
      if (headerWebview == null) {
        break missingId;
      }

      id = R.id.headerWebviewCloseButton;
      ImageView headerWebviewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (headerWebviewCloseButton == null) {
        break missingId;
      }

      id = R.id.headerWebviewContainer;
      ConstraintLayout headerWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerWebviewContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageViewCollapse;
      ImageView imageViewCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollapse == null) {
        break missingId;
      }

      id = R.id.imageViewCollapse2;
      ImageView imageViewCollapse2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollapse2 == null) {
        break missingId;
      }

      id = R.id.imageViewIconCvv;
      ImageView imageViewIconCvv = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconCvv == null) {
        break missingId;
      }

      id = R.id.imageViewPaymentMethodImage;
      ImageView imageViewPaymentMethodImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaymentMethodImage == null) {
        break missingId;
      }

      id = R.id.imageViewVposArrow;
      ImageView imageViewVposArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVposArrow == null) {
        break missingId;
      }

      id = R.id.imageViewVposDifferentRadio;
      ImageView imageViewVposDifferentRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVposDifferentRadio == null) {
        break missingId;
      }

      id = R.id.imageViewVposRadio;
      ImageView imageViewVposRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVposRadio == null) {
        break missingId;
      }

      id = R.id.installmentContainer;
      ConstraintLayout installmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (installmentContainer == null) {
        break missingId;
      }

      id = R.id.installmentMessageContainer;
      RelativeLayout installmentMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (installmentMessageContainer == null) {
        break missingId;
      }

      id = R.id.lineCardSubView;
      View lineCardSubView = ViewBindings.findChildViewById(rootView, id);
      if (lineCardSubView == null) {
        break missingId;
      }

      id = R.id.masterpassCardContainerView;
      LinearLayout masterpassCardContainerView = ViewBindings.findChildViewById(rootView, id);
      if (masterpassCardContainerView == null) {
        break missingId;
      }

      id = R.id.masterpassCloseButton;
      ImageView masterpassCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (masterpassCloseButton == null) {
        break missingId;
      }

      id = R.id.masterpassSaveContainer;
      LinearLayout masterpassSaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (masterpassSaveContainer == null) {
        break missingId;
      }

      id = R.id.masterpassView;
      ConstraintLayout masterpassView = ViewBindings.findChildViewById(rootView, id);
      if (masterpassView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCampaign;
      RecyclerView recyclerViewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCampaign == null) {
        break missingId;
      }

      id = R.id.recyclerViewMasterpassCards;
      RecyclerView recyclerViewMasterpassCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMasterpassCards == null) {
        break missingId;
      }

      id = R.id.recyclerViewPaymentMethods;
      RecyclerView recyclerViewPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentMethods == null) {
        break missingId;
      }

      id = R.id.recyclerViewTotal;
      RecyclerView recyclerViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTotal == null) {
        break missingId;
      }

      id = R.id.recyclerViewTotal2;
      RecyclerView recyclerViewTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTotal2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secure3dButton;
      LinearLayout secure3dButton = ViewBindings.findChildViewById(rootView, id);
      if (secure3dButton == null) {
        break missingId;
      }

      id = R.id.spinnerInstallment;
      Spinner spinnerInstallment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInstallment == null) {
        break missingId;
      }

      id = R.id.textViewContinue;
      TextView textViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinue == null) {
        break missingId;
      }

      id = R.id.textViewContinue2;
      TextView textViewContinue2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinue2 == null) {
        break missingId;
      }

      id = R.id.textViewDebtCheque;
      TextView textViewDebtCheque = ViewBindings.findChildViewById(rootView, id);
      if (textViewDebtCheque == null) {
        break missingId;
      }

      id = R.id.textViewDebtVoucher;
      TextView textViewDebtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (textViewDebtVoucher == null) {
        break missingId;
      }

      id = R.id.textViewInstallment;
      TextView textViewInstallment = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallment == null) {
        break missingId;
      }

      id = R.id.textViewInstallmentMessage;
      TextView textViewInstallmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallmentMessage == null) {
        break missingId;
      }

      id = R.id.textViewMasterpassDesc;
      TextView textViewMasterpassDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewMasterpassDesc == null) {
        break missingId;
      }

      id = R.id.textViewMasterpassTitle;
      TextView textViewMasterpassTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMasterpassTitle == null) {
        break missingId;
      }

      id = R.id.textViewPriceTotalText;
      TextView textViewPriceTotalText = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTotalText == null) {
        break missingId;
      }

      id = R.id.textViewPriceTotalText2;
      TextView textViewPriceTotalText2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTotalText2 == null) {
        break missingId;
      }

      id = R.id.textViewPriceTotalTitle;
      TextView textViewPriceTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTotalTitle == null) {
        break missingId;
      }

      id = R.id.textViewPriceTotalTitle2;
      TextView textViewPriceTotalTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTotalTitle2 == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice2;
      TextView textViewTotalPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice2 == null) {
        break missingId;
      }

      id = R.id.textViewVPos;
      TextView textViewVPos = ViewBindings.findChildViewById(rootView, id);
      if (textViewVPos == null) {
        break missingId;
      }

      id = R.id.totalCollapse;
      LinearLayout totalCollapse = ViewBindings.findChildViewById(rootView, id);
      if (totalCollapse == null) {
        break missingId;
      }

      id = R.id.totalCollapse2;
      LinearLayout totalCollapse2 = ViewBindings.findChildViewById(rootView, id);
      if (totalCollapse2 == null) {
        break missingId;
      }

      id = R.id.vPosClickView;
      ConstraintLayout vPosClickView = ViewBindings.findChildViewById(rootView, id);
      if (vPosClickView == null) {
        break missingId;
      }

      id = R.id.vPosContainerSubView;
      LinearLayout vPosContainerSubView = ViewBindings.findChildViewById(rootView, id);
      if (vPosContainerSubView == null) {
        break missingId;
      }

      id = R.id.vPosContainerView;
      LinearLayout vPosContainerView = ViewBindings.findChildViewById(rootView, id);
      if (vPosContainerView == null) {
        break missingId;
      }

      id = R.id.voucherWebView;
      WebView voucherWebView = ViewBindings.findChildViewById(rootView, id);
      if (voucherWebView == null) {
        break missingId;
      }

      id = R.id.webViewCampaign;
      WebView webViewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (webViewCampaign == null) {
        break missingId;
      }

      id = R.id.webViewCampaignContainer;
      ConstraintLayout webViewCampaignContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewCampaignContainer == null) {
        break missingId;
      }

      id = R.id.whatIsMasterpassBottom;
      LinearLayout whatIsMasterpassBottom = ViewBindings.findChildViewById(rootView, id);
      if (whatIsMasterpassBottom == null) {
        break missingId;
      }

      // The last lookup: getting past this check means every required id resolved. The order of
      // checks only decides which missing view is reported; with both btnContinue and
      // whatIsMasterpassTop absent, the message names btnContinue, because the block exits at the
      // first failure.
      id = R.id.whatIsMasterpassTop;
      LinearLayout whatIsMasterpassTop = ViewBindings.findChildViewById(rootView, id);
      if (whatIsMasterpassTop == null) {
        break missingId;
      }

      // Every local is non-null at this point. The argument list must keep the constructor's
      // parameter order, and rootView is cast to RelativeLayout only now, after all child lookups.
      return new FragmentNewPaymentMethodsBinding((RelativeLayout) rootView, btnContinue,
          btnContinue2, btnGetMasterpassCard, campaignCloseButton, cardContainerView,
          checkBox3dSecure, checkBoxDebtCheque, checkBoxDebtChequeClick,
          checkBoxDebtChequeContainer, checkBoxDebtVoucher, checkBoxDebtVoucherClick,
          checkBoxDebtVoucherContainer, checkBoxWantToSave, checkBoxWantToSaveContainer,
          containerBottomContinue, containerBottomContinue2, containerView, contentTotals,
          contentTotals2, differentCardContainerView, differentCardSubView, differentCardWhiteLine,
          editTextCardName, editTextCardNumber, editTextCvv, editTextExpireDate, headerWebview,
          headerWebviewCloseButton, headerWebviewContainer, icon, imageViewCollapse,
          imageViewCollapse2, imageViewIconCvv, imageViewPaymentMethodImage, imageViewVposArrow,
          imageViewVposDifferentRadio, imageViewVposRadio, installmentContainer,
          installmentMessageContainer, lineCardSubView, masterpassCardContainerView,
          masterpassCloseButton, masterpassSaveContainer, masterpassView, recyclerViewCampaign,
          recyclerViewMasterpassCards, recyclerViewPaymentMethods, recyclerViewTotal,
          recyclerViewTotal2, scrollView, secure3dButton, spinnerInstallment, textViewContinue,
          textViewContinue2, textViewDebtCheque, textViewDebtVoucher, textViewInstallment,
          textViewInstallmentMessage, textViewMasterpassDesc, textViewMasterpassTitle,
          textViewPriceTotalText, textViewPriceTotalText2, textViewPriceTotalTitle,
          textViewPriceTotalTitle2, textViewTotalPrice, textViewTotalPrice2, textViewVPos,
          totalCollapse, totalCollapse2, vPosClickView, vPosContainerSubView, vPosContainerView,
          voucherWebView, webViewCampaign, webViewCampaignContainer, whatIsMasterpassBottom,
          whatIsMasterpassTop);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing
    // btnContinue is reported as "com.telnedex.kitapyurdu:id/btnContinue". The id comes from the
    // last assignment before the break, so it always names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract: callers either get a
    // fully bound instance or an exception naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
