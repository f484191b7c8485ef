/*
 * Holds typed, non-null references to the views of the order detail layout so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or calls bind on a root that was already inflated. bind
 * resolves each required id beneath the root in a fixed order and constructs the object only when
 * all of them were found; otherwise it throws, naming the first missing id. The result is
 * immutable: every field is final and set once by the private constructor, and getRoot hands back
 * the root layout.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.addressView.AddressView;

/**
 * Implements ViewBinding so that generic code can obtain the root through getRoot. The constructor
 * is private, so the static inflate and bind methods are the only entry points. Any instance a
 * caller holds has therefore already passed every lookup in bind.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed through getRoot. Its type is
   * RelativeLayout because bind casts the view it is given to RelativeLayout before constructing.
   * A root of any other type makes that cast throw ClassCastException once all child lookups have
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddressView billingAddressView;

  @NonNull
  public final RelativeLayout btnCancelOrder;

  @NonNull
  public final LinearLayout btnSupport;

  @NonNull
  public final RelativeLayout buttonBankTransferInfo;

  @NonNull
  public final ConstraintLayout buttonCancelContainer;

  @NonNull
  public final LinearLayout buttonCancelProduct;

  @NonNull
  public final LinearLayout buttonCargoFollow;

  @NonNull
  public final RelativeLayout buttonPreInformation;

  @NonNull
  public final LinearLayout buttonRefund;

  @NonNull
  public final ConstraintLayout buttonRefundContainer;

  @NonNull
  public final RelativeLayout buttonResendConfirmationCode;

  @NonNull
  public final RelativeLayout buttonTermsAndConditions;

  @NonNull
  public final ConstraintLayout buttonValidateOrder;

  @NonNull
  public final ImageView cargoIcon;

  @NonNull
  public final TextView cargoText;

  @NonNull
  public final TextView caughtCampaignsTitle;

  @NonNull
  public final LinearLayout confirmationContainerView;

  @NonNull
  public final AddressView deliveryAddressView;

  @NonNull
  public final EditText editTextSmsConfirmation;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout infoContainerView;

  @NonNull
  public final ConstraintLayout installmentContainerView;

  /**
   * Resolved from the snake-case id option_one_waiting_product. Each field name is the camel-case
   * form of its R.id entry, which is how to find the lookup in bind that fills a given field.
   */
  @NonNull
  public final LinearLayout optionOneWaitingProduct;

  @NonNull
  public final ImageView optionOneWaitingProductImage;

  @NonNull
  public final LinearLayout optionTwoWaitingProduct;

  @NonNull
  public final ImageView optionTwoWaitingProductImage;

  @NonNull
  public final LinearLayout orderHistoryContainer;

  @NonNull
  public final TextView orderSolutionActionText;

  @NonNull
  public final LinearLayout orderSolutionBankInfoContainer;

  @NonNull
  public final TextView orderSolutionBankInfoTitle;

  @NonNull
  public final TextView orderSolutionBottomInfo;

  @NonNull
  public final LinearLayout orderSolutionContainer;

  @NonNull
  public final TextView orderSolutionDesc;

  @NonNull
  public final TextView orderSolutionOptionOneText;

  @NonNull
  public final TextView orderSolutionOptionTwoText;

  @NonNull
  public final TextView orderSolutionTitle;

  /**
   * Only the reference is stored. No settings, client or URL are applied to this WebView here, so
   * any configuration is up to the code using the binding.
   */
  @NonNull
  public final WebView orderStatusWebview;

  /**
   * This class attaches no adapter or layout manager to any of the RecyclerView fields. Whatever
   * the layout resource itself does not declare must be supplied by the code using the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewCaughtCampaigns;

  @NonNull
  public final RecyclerView recyclerViewOrderHistory;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final RecyclerView recyclerViewTotals;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sendAvailableProductsNowButton;

  @NonNull
  public final TableRow tableRowDeliveryOption;

  @NonNull
  public final TableRow tableRowOrderDate;

  @NonNull
  public final TableRow tableRowOrderNo;

  @NonNull
  public final TableRow tableRowPaymentType;

  @NonNull
  public final TextView textViewCancelOrderButton;

  @NonNull
  public final TextView textViewDeliveryOption;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewInstallment;

  @NonNull
  public final TextView textViewInstallmentTitle;

  @NonNull
  public final TextView textViewOrderDate;

  @NonNull
  public final TextView textViewOrderNo;

  @NonNull
  public final TextView textViewOrderStatus;

  @NonNull
  public final TextView textViewOrderStatusDetail;

  @NonNull
  public final TextView textViewPaymentType;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final TextView textViewTotalTitle;

  @NonNull
  public final LinearLayout viewCampaignsCaught;

  @NonNull
  public final ConstraintLayout viewOrderStatus;

  private FragmentOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AddressView billingAddressView, @NonNull RelativeLayout btnCancelOrder,
      @NonNull LinearLayout btnSupport, @NonNull RelativeLayout buttonBankTransferInfo,
      @NonNull ConstraintLayout buttonCancelContainer, @NonNull LinearLayout buttonCancelProduct,
      @NonNull LinearLayout buttonCargoFollow, @NonNull RelativeLayout buttonPreInformation,
      @NonNull LinearLayout buttonRefund, @NonNull ConstraintLayout buttonRefundContainer,
      @NonNull RelativeLayout buttonResendConfirmationCode,
      @NonNull RelativeLayout buttonTermsAndConditions, @NonNull ConstraintLayout buttonValidateOrder,
      @NonNull ImageView cargoIcon, @NonNull TextView cargoText,
      @NonNull TextView caughtCampaignsTitle, @NonNull LinearLayout confirmationContainerView,
      @NonNull AddressView deliveryAddressView, @NonNull EditText editTextSmsConfirmation,
      @NonNull ImageView imageViewInfo, @NonNull ImageView img,
      @NonNull ConstraintLayout infoContainerView,
      @NonNull ConstraintLayout installmentContainerView,
      @NonNull LinearLayout optionOneWaitingProduct,
      @NonNull ImageView optionOneWaitingProductImage,
      @NonNull LinearLayout optionTwoWaitingProduct,
      @NonNull ImageView optionTwoWaitingProductImage,
      @NonNull LinearLayout orderHistoryContainer, @NonNull TextView orderSolutionActionText,
      @NonNull LinearLayout orderSolutionBankInfoContainer,
      @NonNull TextView orderSolutionBankInfoTitle, @NonNull TextView orderSolutionBottomInfo,
      @NonNull LinearLayout orderSolutionContainer, @NonNull TextView orderSolutionDesc,
      @NonNull TextView orderSolutionOptionOneText, @NonNull TextView orderSolutionOptionTwoText,
      @NonNull TextView orderSolutionTitle, @NonNull WebView orderStatusWebview,
      @NonNull RecyclerView recyclerViewCaughtCampaigns,
      @NonNull RecyclerView recyclerViewOrderHistory, @NonNull RecyclerView recyclerViewProducts,
      @NonNull RecyclerView recyclerViewTotals, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout sendAvailableProductsNowButton,
      @NonNull TableRow tableRowDeliveryOption, @NonNull TableRow tableRowOrderDate,
      @NonNull TableRow tableRowOrderNo, @NonNull TableRow tableRowPaymentType,
      @NonNull TextView textViewCancelOrderButton, @NonNull TextView textViewDeliveryOption,
      @NonNull TextView textViewInfo, @NonNull TextView textViewInstallment,
      @NonNull TextView textViewInstallmentTitle, @NonNull TextView textViewOrderDate,
      @NonNull TextView textViewOrderNo, @NonNull TextView textViewOrderStatus,
      @NonNull TextView textViewOrderStatusDetail, @NonNull TextView textViewPaymentType,
      @NonNull TextView textViewTotal, @NonNull TextView textViewTotalTitle,
      @NonNull LinearLayout viewCampaignsCaught, @NonNull ConstraintLayout viewOrderStatus) {
    this.rootView = rootView;
    this.billingAddressView = billingAddressView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnSupport = btnSupport;
    this.buttonBankTransferInfo = buttonBankTransferInfo;
    this.buttonCancelContainer = buttonCancelContainer;
    this.buttonCancelProduct = buttonCancelProduct;
    this.buttonCargoFollow = buttonCargoFollow;
    this.buttonPreInformation = buttonPreInformation;
    this.buttonRefund = buttonRefund;
    this.buttonRefundContainer = buttonRefundContainer;
    this.buttonResendConfirmationCode = buttonResendConfirmationCode;
    this.buttonTermsAndConditions = buttonTermsAndConditions;
    this.buttonValidateOrder = buttonValidateOrder;
    this.cargoIcon = cargoIcon;
    this.cargoText = cargoText;
    this.caughtCampaignsTitle = caughtCampaignsTitle;
    this.confirmationContainerView = confirmationContainerView;
    this.deliveryAddressView = deliveryAddressView;
    this.editTextSmsConfirmation = editTextSmsConfirmation;
    this.imageViewInfo = imageViewInfo;
    this.img = img;
    this.infoContainerView = infoContainerView;
    this.installmentContainerView = installmentContainerView;
    this.optionOneWaitingProduct = optionOneWaitingProduct;
    this.optionOneWaitingProductImage = optionOneWaitingProductImage;
    this.optionTwoWaitingProduct = optionTwoWaitingProduct;
    this.optionTwoWaitingProductImage = optionTwoWaitingProductImage;
    this.orderHistoryContainer = orderHistoryContainer;
    this.orderSolutionActionText = orderSolutionActionText;
    this.orderSolutionBankInfoContainer = orderSolutionBankInfoContainer;
    this.orderSolutionBankInfoTitle = orderSolutionBankInfoTitle;
    this.orderSolutionBottomInfo = orderSolutionBottomInfo;
    this.orderSolutionContainer = orderSolutionContainer;
    this.orderSolutionDesc = orderSolutionDesc;
    this.orderSolutionOptionOneText = orderSolutionOptionOneText;
    this.orderSolutionOptionTwoText = orderSolutionOptionTwoText;
    this.orderSolutionTitle = orderSolutionTitle;
    this.orderStatusWebview = orderStatusWebview;
    this.recyclerViewCaughtCampaigns = recyclerViewCaughtCampaigns;
    this.recyclerViewOrderHistory = recyclerViewOrderHistory;
    this.recyclerViewProducts = recyclerViewProducts;
    this.recyclerViewTotals = recyclerViewTotals;
    this.scrollView = scrollView;
    this.sendAvailableProductsNowButton = sendAvailableProductsNowButton;
    this.tableRowDeliveryOption = tableRowDeliveryOption;
    this.tableRowOrderDate = tableRowOrderDate;
    this.tableRowOrderNo = tableRowOrderNo;
    this.tableRowPaymentType = tableRowPaymentType;
    this.textViewCancelOrderButton = textViewCancelOrderButton;
    this.textViewDeliveryOption = textViewDeliveryOption;
    this.textViewInfo = textViewInfo;
    this.textViewInstallment = textViewInstallment;
    this.textViewInstallmentTitle = textViewInstallmentTitle;
    this.textViewOrderDate = textViewOrderDate;
    this.textViewOrderNo = textViewOrderNo;
    this.textViewOrderStatus = textViewOrderStatus;
    this.textViewOrderStatusDetail = textViewOrderStatusDetail;
    this.textViewPaymentType = textViewPaymentType;
    this.textViewTotal = textViewTotal;
    this.textViewTotalTitle = textViewTotalTitle;
    this.viewCampaignsCaught = viewCampaignsCaught;
    this.viewOrderStatus = viewOrderStatus;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the concrete
   * layout without casting. It returns the same view object that was passed to bind, so the
   * returned root is the one whose descendants the public fields refer to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload without a parent: it delegates with a null parent and attachToParent
   * false. The returned root is detached, and with no parent LayoutInflater cannot build
   * LayoutParams, so the layout_ attributes on the root element are ignored. The caller must add
   * getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_order_detail and binds it. parent may be null only when
   * attachToParent is false, because with true the code calls addView on parent directly.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attaching, so that inflate returns the
    // layout root rather than parent. Passing parent still lets LayoutInflater build LayoutParams
    // of the parent's type from the root's layout_ attributes. Attaching is then done explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // Attaching happens before bind. If bind then throws for a missing view, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all lookup and validation to bind, so both inflate paths and direct bind calls
    // share the same checks and the same failure message.
    return bind(root);
  }

  /**
   * Resolves each required child id beneath rootView and returns a binding only when all of them
   * are present. Call it directly when the layout was inflated elsewhere; rootView must be this
   * layout's root, since it is cast to RelativeLayout. Lookups stop at the first missing id:
   * nothing is returned partially, and no later ids are searched.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    // The labeled block replaces a separate throw after each lookup. Every failed check breaks out
    // with id still set to the failing view's id, and the single throw after the block reports it.
    // Reaching the return at the end of the block means every lookup succeeded, and the throw is
    // skipped.
    missingId: {
      // id is reassigned before each lookup rather than inlined, because after a break it is the
      // only record of which lookup failed. For example, if billingAddressView is found but
      // R.id.btnCancelOrder is not, id holds R.id.btnCancelOrder when the block is left, and the
      // message names that entry.
      id = R.id.billingAddressView;
      // ViewBindings.findChildViewById searches the descendants of rootView through each of its
      // children in turn and returns the first match, or null. It never matches rootView itself.
      // If rootView is not a ViewGroup it returns null at once, so this very first check fails.
      // The generic result is cast to the declared local type at this assignment.
      AddressView billingAddressView = ViewBindings.findChildViewById(rootView, id);
      // A null result counts as a missing view. Every lookup in this method ends in this same
      // check, so every field is treated as required.
      if (billingAddressView == null) {
        break missingId;
      }

      id = R.id.btnCancelOrder;
      RelativeLayout btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      LinearLayout btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.buttonBankTransferInfo;
      RelativeLayout buttonBankTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonBankTransferInfo == null) {
        break missingId;
      }

      id = R.id.buttonCancelContainer;
      ConstraintLayout buttonCancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelContainer == null) {
        break missingId;
      }

      id = R.id.buttonCancelProduct;
      LinearLayout buttonCancelProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelProduct == null) {
        break missingId;
      }

      id = R.id.buttonCargoFollow;
      LinearLayout buttonCargoFollow = ViewBindings.findChildViewById(rootView, id);
      if (buttonCargoFollow == null) {
        break missingId;
      }

      id = R.id.buttonPreInformation;
      RelativeLayout buttonPreInformation = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreInformation == null) {
        break missingId;
      }

      id = R.id.buttonRefund;
      LinearLayout buttonRefund = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefund == null) {
        break missingId;
      }

      id = R.id.buttonRefundContainer;
      ConstraintLayout buttonRefundContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefundContainer == null) {
        break missingId;
      }

      id = R.id.buttonResendConfirmationCode;
      RelativeLayout buttonResendConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonResendConfirmationCode == null) {
        break missingId;
      }

      id = R.id.buttonTermsAndConditions;
      RelativeLayout buttonTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.buttonValidateOrder;
      ConstraintLayout buttonValidateOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidateOrder == null) {
        break missingId;
      }

      id = R.id.cargoIcon;
      ImageView cargoIcon = ViewBindings.findChildViewById(rootView, id);
      if (cargoIcon == null) {
        break missingId;
      }

      id = R.id.cargoText;
      TextView cargoText = ViewBindings.findChildViewById(rootView, id);
      if (cargoText == null) {
        break missingId;
      }

      id = R.id.caughtCampaignsTitle;
      TextView caughtCampaignsTitle = ViewBindings.findChildViewById(rootView, id);
      if (caughtCampaignsTitle == null) {
        break missingId;
      }

      id = R.id.confirmationContainerView;
      LinearLayout confirmationContainerView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationContainerView == null) {
        break missingId;
      }

      id = R.id.deliveryAddressView;
      AddressView deliveryAddressView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressView == null) {
        break missingId;
      }

      id = R.id.editTextSmsConfirmation;
      EditText editTextSmsConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (editTextSmsConfirmation == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.infoContainerView;
      ConstraintLayout infoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerView == null) {
        break missingId;
      }

      id = R.id.installmentContainerView;
      ConstraintLayout installmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (installmentContainerView == null) {
        break missingId;
      }

      id = R.id.option_one_waiting_product;
      LinearLayout optionOneWaitingProduct = ViewBindings.findChildViewById(rootView, id);
      if (optionOneWaitingProduct == null) {
        break missingId;
      }

      id = R.id.option_one_waiting_product_image;
      ImageView optionOneWaitingProductImage = ViewBindings.findChildViewById(rootView, id);
      if (optionOneWaitingProductImage == null) {
        break missingId;
      }

      id = R.id.option_two_waiting_product;
      LinearLayout optionTwoWaitingProduct = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoWaitingProduct == null) {
        break missingId;
      }

      id = R.id.option_two_waiting_product_image;
      ImageView optionTwoWaitingProductImage = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoWaitingProductImage == null) {
        break missingId;
      }

      id = R.id.orderHistoryContainer;
      LinearLayout orderHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryContainer == null) {
        break missingId;
      }

      id = R.id.orderSolutionActionText;
      TextView orderSolutionActionText = ViewBindings.findChildViewById(rootView, id);
      if (orderSolutionActionText == null) {
        break missingId;
      }

      id = R.id.orderSolutionBankInfoContainer;
      LinearLayout orderSolutionBankInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSolutionBankInfoContainer == null) {
        break missingId;
      }

      id = R.id.orderSolutionBankInfoTitle;
      TextView orderSolutionBankInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSolutionBankInfoTitle == null) {
        break missingId;
      }

      id = R.id.orderSolutionBottomInfo;
      TextView orderSolutionBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderSolutionBottomInfo == null) {
        break missingId;
      }

      id = R.id.orderSolutionContainer;
      LinearLayout orderSolutionContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSolutionContainer == null) {
        break missingId;
      }

      id = R.id.orderSolutionDesc;
      TextView orderSolutionDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderSolutionDesc == null) {
        break missingId;
      }

      id = R.id.orderSolutionOptionOneText;
      TextView orderSolutionOptionOneText = ViewBindings.findChildViewById(rootView, id);
      if (orderSolutionOptionOneText == null) {
        break missingId;
      }

      id = R.id.orderSolutionOptionTwoText;
      TextView orderSolutionOptionTwoText = ViewBindings.findChildViewById(rootView, id);
      if (orderSolutionOptionTwoText == null) {
        break missingId;
      }

      id = R.id.orderSolutionTitle;
      TextView orderSolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSolutionTitle == null) {
        break missingId;
      }

      id = R.id.orderStatusWebview;
      WebView orderStatusWebview = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusWebview == null) {
        break missingId;
      }

      id = R.id.recyclerViewCaughtCampaigns;
      RecyclerView recyclerViewCaughtCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCaughtCampaigns == null) {
        break missingId;
      }

      id = R.id.recyclerViewOrderHistory;
      RecyclerView recyclerViewOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderHistory == null) {
        break missingId;
      }

      id = R.id.recyclerViewProducts;
      RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      id = R.id.recyclerViewTotals;
      RecyclerView recyclerViewTotals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTotals == null) {
        break missingId;
      }

      // scrollView is looked up like any other child. Because the root itself is never matched,
      // this id must belong to a descendant of rootView, not to the root.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_available_products_now_button;
      LinearLayout sendAvailableProductsNowButton = ViewBindings.findChildViewById(rootView, id);
      if (sendAvailableProductsNowButton == null) {
        break missingId;
      }

      // The local type must match the view's real class. The unchecked generic result of
      // findChildViewById is cast at this assignment, so a view under this id that is not a
      // TableRow throws ClassCastException here rather than the missing-view exception.
      id = R.id.tableRowDeliveryOption;
      TableRow tableRowDeliveryOption = ViewBindings.findChildViewById(rootView, id);
      if (tableRowDeliveryOption == null) {
        break missingId;
      }

      id = R.id.tableRowOrderDate;
      TableRow tableRowOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tableRowOrderDate == null) {
        break missingId;
      }

      id = R.id.tableRowOrderNo;
      TableRow tableRowOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tableRowOrderNo == null) {
        break missingId;
      }

      id = R.id.tableRowPaymentType;
      TableRow tableRowPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tableRowPaymentType == null) {
        break missingId;
      }

      id = R.id.textViewCancelOrderButton;
      TextView textViewCancelOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelOrderButton == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryOption;
      TextView textViewDeliveryOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryOption == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewInstallment;
      TextView textViewInstallment = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallment == null) {
        break missingId;
      }

      id = R.id.textViewInstallmentTitle;
      TextView textViewInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.textViewOrderDate;
      TextView textViewOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDate == null) {
        break missingId;
      }

      id = R.id.textViewOrderNo;
      TextView textViewOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderNo == null) {
        break missingId;
      }

      id = R.id.textViewOrderStatus;
      TextView textViewOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderStatus == null) {
        break missingId;
      }

      id = R.id.textViewOrderStatusDetail;
      TextView textViewOrderStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderStatusDetail == null) {
        break missingId;
      }

      id = R.id.textViewPaymentType;
      TextView textViewPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentType == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewTotalTitle;
      TextView textViewTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalTitle == null) {
        break missingId;
      }

      id = R.id.viewCampaignsCaught;
      LinearLayout viewCampaignsCaught = ViewBindings.findChildViewById(rootView, id);
      if (viewCampaignsCaught == null) {
        break missingId;
      }

      // This is the last required lookup. Ids are checked in the same order as the field
      // declarations, and that order decides which id is reported when several are missing: only
      // the first one in the sequence reaches the message.
      id = R.id.viewOrderStatus;
      ConstraintLayout viewOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderStatus == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found. A root of the wrong type with an
      // absent child still reports the missing id; with all children present it fails with
      // ClassCastException. The arguments must follow the constructor's parameter order, because a
      // transposition of same-typed neighbours would compile and bind views to the wrong fields.
      return new FragmentOrderDetailBinding((RelativeLayout) rootView, billingAddressView,
          btnCancelOrder, btnSupport, buttonBankTransferInfo, buttonCancelContainer,
          buttonCancelProduct, buttonCargoFollow, buttonPreInformation, buttonRefund,
          buttonRefundContainer, buttonResendConfirmationCode, buttonTermsAndConditions,
          buttonValidateOrder, cargoIcon, cargoText, caughtCampaignsTitle,
          confirmationContainerView, deliveryAddressView, editTextSmsConfirmation, imageViewInfo,
          img, infoContainerView, installmentContainerView, optionOneWaitingProduct,
          optionOneWaitingProductImage, optionTwoWaitingProduct, optionTwoWaitingProductImage,
          orderHistoryContainer, orderSolutionActionText, orderSolutionBankInfoContainer,
          orderSolutionBankInfoTitle, orderSolutionBottomInfo, orderSolutionContainer,
          orderSolutionDesc, orderSolutionOptionOneText, orderSolutionOptionTwoText,
          orderSolutionTitle, orderStatusWebview, recyclerViewCaughtCampaigns,
          recyclerViewOrderHistory, recyclerViewProducts, recyclerViewTotals, scrollView,
          sendAvailableProductsNowButton, tableRowDeliveryOption, tableRowOrderDate,
          tableRowOrderNo, tableRowPaymentType, textViewCancelOrderButton, textViewDeliveryOption,
          textViewInfo, textViewInstallment, textViewInstallmentTitle, textViewOrderDate,
          textViewOrderNo, textViewOrderStatus, textViewOrderStatusDetail, textViewPaymentType,
          textViewTotal, textViewTotalTitle, viewCampaignsCaught, viewOrderStatus);
    }
    // Reached only through a break, so id is the id of the failing lookup. getResourceName turns
    // it into the package:type/entry form, so in the case traced above the message ends in
    // id/btnCancelOrder. If the id has no resource entry, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so handlers that catch only state or argument
    // exceptions do not intercept it. The message carries the resource name resolved on the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
