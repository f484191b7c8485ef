/*
 * Binds the order summary layout, a ConstraintLayout root with thirty-one required descendants,
 * and exposes each as a public final field: six LinearLayouts, two ConstraintLayouts, a
 * RelativeLayout, a CheckBox, two AddressViews, four RecyclerViews, a NestedScrollView, eleven
 * TextViews, two WebViews and a nested ProgressBinding. Both inflate overloads inflate
 * R.layout.fragment_order_summary and pass the result to bind, which is also the entry point for a
 * tree inflated elsewhere. bind resolves the ids one by one in the same order as the constructor
 * parameters and throws at the first missing one, so a returned binding never carries a null
 * field.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Instances come only from bind, since the constructor is private, so there is no way to build one
 * with views missing.
 */
public final class FragmentOrderSummaryBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers reach the root only through the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field below, this is set once in the constructor and never reassigned, and it
   * refers into the tree rooted at rootView.
   */
  @NonNull
  public final LinearLayout agreementContainerView;

  @NonNull
  public final LinearLayout allCampaignView;

  /**
   * AddressView is a view type from another package of the project; bind requires the view with id
   * billAddressView to be an instance of it.
   */
  @NonNull
  public final AddressView billAddressView;

  @NonNull
  public final RelativeLayout btnContinue;

  @NonNull
  public final CheckBox checkBoxAgreement;

  @NonNull
  public final ConstraintLayout checkboxContainer;

  @NonNull
  public final AddressView deliveryAddressView;

  @NonNull
  public final LinearLayout deliveryOptionContainer;

  @NonNull
  public final ConstraintLayout installmentContainerView;

  /**
   * Holds a binding for an included layout rather than a View; the included tree's own views are
   * reached through this object.
   */
  @NonNull
  public final ProgressBinding progress;

  @NonNull
  public final RecyclerView recyclerViewCaughtCampaigns;

  @NonNull
  public final RecyclerView recyclerViewMissingCampaigns;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final RecyclerView recyclerViewTotals;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout shippingPackageView;

  @NonNull
  public final TextView textViewAgreementDesc;

  @NonNull
  public final TextView textViewAgreementError;

  @NonNull
  public final TextView textViewCargoName;

  @NonNull
  public final TextView textViewDeliveryTime;

  @NonNull
  public final TextView textViewInstallment;

  @NonNull
  public final TextView textViewInstallmentTitle;

  @NonNull
  public final TextView textViewPaymentType;

  @NonNull
  public final TextView textViewPreInfo;

  @NonNull
  public final TextView textViewSaleAgreement;

  @NonNull
  public final TextView textViewShippingPackage;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final LinearLayout viewCampaignsCaught;

  @NonNull
  public final LinearLayout viewCampaignsMissing;

  /**
   * Inflation constructs both WebViews along with the rest of the tree, so every binding of this
   * layout creates two WebView instances whether or not they are shown.
   */
  @NonNull
  public final WebView webViewPreInfo;

  @NonNull
  public final WebView webViewSaleAgreement;

  private FragmentOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agreementContainerView, @NonNull LinearLayout allCampaignView,
      @NonNull AddressView billAddressView, @NonNull RelativeLayout btnContinue,
      @NonNull CheckBox checkBoxAgreement, @NonNull ConstraintLayout checkboxContainer,
      @NonNull AddressView deliveryAddressView, @NonNull LinearLayout deliveryOptionContainer,
      @NonNull ConstraintLayout installmentContainerView, @NonNull ProgressBinding progress,
      @NonNull RecyclerView recyclerViewCaughtCampaigns,
      @NonNull RecyclerView recyclerViewMissingCampaigns, @NonNull RecyclerView recyclerViewProducts,
      @NonNull RecyclerView recyclerViewTotals, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout shippingPackageView, @NonNull TextView textViewAgreementDesc,
      @NonNull TextView textViewAgreementError, @NonNull TextView textViewCargoName,
      @NonNull TextView textViewDeliveryTime, @NonNull TextView textViewInstallment,
      @NonNull TextView textViewInstallmentTitle, @NonNull TextView textViewPaymentType,
      @NonNull TextView textViewPreInfo, @NonNull TextView textViewSaleAgreement,
      @NonNull TextView textViewShippingPackage, @NonNull TextView textViewTotal,
      @NonNull LinearLayout viewCampaignsCaught, @NonNull LinearLayout viewCampaignsMissing,
      @NonNull WebView webViewPreInfo, @NonNull WebView webViewSaleAgreement) {
    this.rootView = rootView;
    this.agreementContainerView = agreementContainerView;
    this.allCampaignView = allCampaignView;
    this.billAddressView = billAddressView;
    this.btnContinue = btnContinue;
    this.checkBoxAgreement = checkBoxAgreement;
    this.checkboxContainer = checkboxContainer;
    this.deliveryAddressView = deliveryAddressView;
    this.deliveryOptionContainer = deliveryOptionContainer;
    this.installmentContainerView = installmentContainerView;
    this.progress = progress;
    this.recyclerViewCaughtCampaigns = recyclerViewCaughtCampaigns;
    this.recyclerViewMissingCampaigns = recyclerViewMissingCampaigns;
    this.recyclerViewProducts = recyclerViewProducts;
    this.recyclerViewTotals = recyclerViewTotals;
    this.scrollView = scrollView;
    this.shippingPackageView = shippingPackageView;
    this.textViewAgreementDesc = textViewAgreementDesc;
    this.textViewAgreementError = textViewAgreementError;
    this.textViewCargoName = textViewCargoName;
    this.textViewDeliveryTime = textViewDeliveryTime;
    this.textViewInstallment = textViewInstallment;
    this.textViewInstallmentTitle = textViewInstallmentTitle;
    this.textViewPaymentType = textViewPaymentType;
    this.textViewPreInfo = textViewPreInfo;
    this.textViewSaleAgreement = textViewSaleAgreement;
    this.textViewShippingPackage = textViewShippingPackage;
    this.textViewTotal = textViewTotal;
    this.viewCampaignsCaught = viewCampaignsCaught;
    this.viewCampaignsMissing = viewCampaignsMissing;
    this.webViewPreInfo = webViewPreInfo;
    this.webViewSaleAgreement = webViewSaleAgreement;
  }

  /**
   * Declared as ConstraintLayout, narrower than the View that ViewBinding declares, so callers get
   * the layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: with no parent the inflater cannot build LayoutParams for the root
    // from its XML layout attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root itself; parent, when
    // given, only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_order_summary, parent, false);
    // Attaching by hand keeps the return value the binding's own root; with attachToParent true, a
    // null parent fails here with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind repeats every id lookup, so inflate costs one tree inflation plus thirty-one searches.
    return bind(root);
  }

  /**
   * bind inflates nothing and only searches the given tree, so it works on a view inflated by any
   * caller as long as the tree matches this layout.
   */
  @NonNull
  public static FragmentOrderSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it is still in scope after a break, when it names the
    // view that was not found.
    int id;
    // Each failed lookup leaves this block with break missingId; only the final return leaves it
    // any other way.
    missingId: {
      id = R.id.agreementContainerView;
      // Each typed assignment casts the found view, so a view with the right id but a different
      // class ends in ClassCastException rather than the missing-view message below.
      LinearLayout agreementContainerView = ViewBindings.findChildViewById(rootView, id);
      if (agreementContainerView == null) {
        break missingId;
      }

      id = R.id.allCampaignView;
      LinearLayout allCampaignView = ViewBindings.findChildViewById(rootView, id);
      if (allCampaignView == null) {
        break missingId;
      }

      id = R.id.billAddressView;
      AddressView billAddressView = ViewBindings.findChildViewById(rootView, id);
      if (billAddressView == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      RelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBoxAgreement;
      CheckBox checkBoxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgreement == null) {
        break missingId;
      }

      id = R.id.checkboxContainer;
      ConstraintLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.deliveryAddressView;
      AddressView deliveryAddressView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressView == null) {
        break missingId;
      }

      id = R.id.deliveryOptionContainer;
      LinearLayout deliveryOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionContainer == null) {
        break missingId;
      }

      id = R.id.installmentContainerView;
      ConstraintLayout installmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (installmentContainerView == null) {
        break missingId;
      }

      // The included layout is found as a plain View by its include id and then wrapped, so a
      // missing include is reported with R.id.progress like any other view.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // ProgressBinding.bind runs before the remaining lookups, and nothing here catches what it
      // throws, so a fault inside the included layout surfaces from this call even if later views
      // are also missing.
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      // If every view from agreementContainerView through the progress include is found but
      // recyclerViewCaughtCampaigns is not, id is R.id.recyclerViewCaughtCampaigns at the break
      // and none of the twenty later ids are searched.
      id = R.id.recyclerViewCaughtCampaigns;
      RecyclerView recyclerViewCaughtCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCaughtCampaigns == null) {
        break missingId;
      }

      id = R.id.recyclerViewMissingCampaigns;
      RecyclerView recyclerViewMissingCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMissingCampaigns == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shippingPackageView;
      LinearLayout shippingPackageView = ViewBindings.findChildViewById(rootView, id);
      if (shippingPackageView == null) {
        break missingId;
      }

      id = R.id.textViewAgreementDesc;
      TextView textViewAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgreementDesc == null) {
        break missingId;
      }

      id = R.id.textViewAgreementError;
      TextView textViewAgreementError = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgreementError == null) {
        break missingId;
      }

      id = R.id.textViewCargoName;
      TextView textViewCargoName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCargoName == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryTime;
      TextView textViewDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryTime == null) {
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

      id = R.id.textViewPaymentType;
      TextView textViewPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentType == null) {
        break missingId;
      }

      id = R.id.textViewPreInfo;
      TextView textViewPreInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreInfo == null) {
        break missingId;
      }

      id = R.id.textViewSaleAgreement;
      TextView textViewSaleAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleAgreement == null) {
        break missingId;
      }

      id = R.id.textViewShippingPackage;
      TextView textViewShippingPackage = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingPackage == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.viewCampaignsCaught;
      LinearLayout viewCampaignsCaught = ViewBindings.findChildViewById(rootView, id);
      if (viewCampaignsCaught == null) {
        break missingId;
      }

      id = R.id.viewCampaignsMissing;
      LinearLayout viewCampaignsMissing = ViewBindings.findChildViewById(rootView, id);
      if (viewCampaignsMissing == null) {
        break missingId;
      }

      id = R.id.webViewPreInfo;
      WebView webViewPreInfo = ViewBindings.findChildViewById(rootView, id);
      if (webViewPreInfo == null) {
        break missingId;
      }

      // This is the last lookup; checking ids in the same order as the fields only fixes which id
      // is reported when a layout lacks several views.
      id = R.id.webViewSaleAgreement;
      WebView webViewSaleAgreement = ViewBindings.findChildViewById(rootView, id);
      if (webViewSaleAgreement == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if the root of the given tree is another type.
      return new FragmentOrderSummaryBinding((ConstraintLayout) rootView, agreementContainerView,
          allCampaignView, billAddressView, btnContinue, checkBoxAgreement, checkboxContainer,
          deliveryAddressView, deliveryOptionContainer, installmentContainerView, binding_progress,
          recyclerViewCaughtCampaigns, recyclerViewMissingCampaigns, recyclerViewProducts,
          recyclerViewTotals, scrollView, shippingPackageView, textViewAgreementDesc,
          textViewAgreementError, textViewCargoName, textViewDeliveryTime, textViewInstallment,
          textViewInstallmentTitle, textViewPaymentType, textViewPreInfo, textViewSaleAgreement,
          textViewShippingPackage, textViewTotal, viewCampaignsCaught, viewCampaignsMissing,
          webViewPreInfo, webViewSaleAgreement);
    }
    // Example message: "Missing required view with ID: com.telnedex.kitapyurdu:id/webViewPreInfo".
    // It is thrown as NullPointerException, so callers catching a narrower type will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
