/*
 * Gives typed, final references to the twenty views of the order summary layout, which has a
 * RelativeLayout root. Among these views are a CheckBox, a ScrollView, a plain Button and an
 * FButton. inflate creates the layout from R.layout.layout_order_summary and hands it to bind,
 * which also serves callers that already hold the view tree. bind checks each id in a fixed
 * sequence and builds the instance only when every one is found. The first absent id ends the
 * search and is reported in a NullPointerException.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

/**
 * Every field is looked up by id, and none is set to the root itself, so rootView is reachable
 * only through getRoot.
 */
public final class LayoutOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addresses;

  /**
   * Found by R.id.aggreement. Its spelling differs from agreementCheckBox and agreementTextView,
   * and each of the three is a separate lookup.
   */
  @NonNull
  public final RelativeLayout aggreement;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final LinearLayout cargo;

  @NonNull
  public final FButton continueButton;

  @NonNull
  public final ScrollView orderSummaryScrollView;

  @NonNull
  public final LinearLayout payment;

  @NonNull
  public final LinearLayout pckg;

  @NonNull
  public final LinearLayout preInfo;

  @NonNull
  public final LinearLayout products;

  @NonNull
  public final LinearLayout saleAggrement;

  @NonNull
  public final TextView textViewCampaignsCaught;

  @NonNull
  public final TextView textViewCampaignsMissing;

  @NonNull
  public final TextView titleProducts;

  @NonNull
  public final LinearLayout totals;

  @NonNull
  public final RelativeLayout transferInfo;

  /**
   * Typed as android.widget.Button here, whereas the order-complete binding types its
   * transferInfoButton as FButton. Each binding casts the found view to its own declared type.
   */
  @NonNull
  public final Button transferInfoButton;

  @NonNull
  public final LinearLayout viewCampaignsCaught;

  @NonNull
  public final LinearLayout viewCampaignsMissing;

  /**
   * Stores the arguments without checks. Only bind calls it, after confirming that each view was
   * found.
   */
  private LayoutOrderSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addresses, @NonNull RelativeLayout aggreement,
      @NonNull CheckBox agreementCheckBox, @NonNull TextView agreementTextView,
      @NonNull LinearLayout cargo, @NonNull FButton continueButton,
      @NonNull ScrollView orderSummaryScrollView, @NonNull LinearLayout payment,
      @NonNull LinearLayout pckg, @NonNull LinearLayout preInfo, @NonNull LinearLayout products,
      @NonNull LinearLayout saleAggrement, @NonNull TextView textViewCampaignsCaught,
      @NonNull TextView textViewCampaignsMissing, @NonNull TextView titleProducts,
      @NonNull LinearLayout totals, @NonNull RelativeLayout transferInfo,
      @NonNull Button transferInfoButton, @NonNull LinearLayout viewCampaignsCaught,
      @NonNull LinearLayout viewCampaignsMissing) {
    this.rootView = rootView;
    this.addresses = addresses;
    this.aggreement = aggreement;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementTextView = agreementTextView;
    this.cargo = cargo;
    this.continueButton = continueButton;
    this.orderSummaryScrollView = orderSummaryScrollView;
    this.payment = payment;
    this.pckg = pckg;
    this.preInfo = preInfo;
    this.products = products;
    this.saleAggrement = saleAggrement;
    this.textViewCampaignsCaught = textViewCampaignsCaught;
    this.textViewCampaignsMissing = textViewCampaignsMissing;
    this.titleProducts = titleProducts;
    this.totals = totals;
    this.transferInfo = transferInfo;
    this.transferInfoButton = transferInfoButton;
    this.viewCampaignsCaught = viewCampaignsCaught;
    this.viewCampaignsMissing = viewCampaignsMissing;
  }

  /**
   * Returns the root that bind received, cast to RelativeLayout. When the binding came from
   * inflate, this is never the parent passed there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned view is the layout
    // root that bind needs rather than parent.
    View root = inflater.inflate(R.layout.layout_order_summary, parent, false);
    // parent must be non-null on this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any RelativeLayout root that contains these ids. The root is cast only in the final
   * constructor call, so a wrong root type shows up as ClassCastException only after all twenty
   * lookups pass.
   */
  @NonNull
  public static LayoutOrderSummaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set, for the error below.
    int id;
    // With only saleAggrement and totals absent, the checks stop at saleAggrement. The message
    // names that view, and totals is never looked up.
    missingId: {
      id = R.id.addresses;
      LinearLayout addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.aggreement;
      RelativeLayout aggreement = ViewBindings.findChildViewById(rootView, id);
      if (aggreement == null) {
        break missingId;
      }

      id = R.id.agreementCheckBox;
      // The declared type drives the cast of the result from findChildViewById. A view with this
      // id that is not a CheckBox throws ClassCastException instead of breaking out of the block.
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.cargo;
      LinearLayout cargo = ViewBindings.findChildViewById(rootView, id);
      if (cargo == null) {
        break missingId;
      }

      id = R.id.continueButton;
      FButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.orderSummaryScrollView;
      ScrollView orderSummaryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryScrollView == null) {
        break missingId;
      }

      id = R.id.payment;
      LinearLayout payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.pckg;
      LinearLayout pckg = ViewBindings.findChildViewById(rootView, id);
      if (pckg == null) {
        break missingId;
      }

      id = R.id.preInfo;
      LinearLayout preInfo = ViewBindings.findChildViewById(rootView, id);
      if (preInfo == null) {
        break missingId;
      }

      id = R.id.products;
      LinearLayout products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.saleAggrement;
      LinearLayout saleAggrement = ViewBindings.findChildViewById(rootView, id);
      if (saleAggrement == null) {
        break missingId;
      }

      id = R.id.textViewCampaignsCaught;
      TextView textViewCampaignsCaught = ViewBindings.findChildViewById(rootView, id);
      if (textViewCampaignsCaught == null) {
        break missingId;
      }

      id = R.id.textViewCampaignsMissing;
      TextView textViewCampaignsMissing = ViewBindings.findChildViewById(rootView, id);
      if (textViewCampaignsMissing == null) {
        break missingId;
      }

      id = R.id.titleProducts;
      TextView titleProducts = ViewBindings.findChildViewById(rootView, id);
      if (titleProducts == null) {
        break missingId;
      }

      id = R.id.totals;
      LinearLayout totals = ViewBindings.findChildViewById(rootView, id);
      if (totals == null) {
        break missingId;
      }

      id = R.id.transferInfo;
      RelativeLayout transferInfo = ViewBindings.findChildViewById(rootView, id);
      if (transferInfo == null) {
        break missingId;
      }

      id = R.id.transferInfoButton;
      Button transferInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoButton == null) {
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

      // Only reached when all twenty views were found, so every field of the result is non-null.
      return new LayoutOrderSummaryBinding((RelativeLayout) rootView, addresses, aggreement,
          agreementCheckBox, agreementTextView, cargo, continueButton, orderSummaryScrollView,
          payment, pckg, preInfo, products, saleAggrement, textViewCampaignsCaught,
          textViewCampaignsMissing, titleProducts, totals, transferInfo, transferInfoButton,
          viewCampaignsCaught, viewCampaignsMissing);
    }
    // id names the first lookup that returned null. getResourceName gives the "package:id/name"
    // form, for example "com.telnedex.kitapyurdu:id/pckg".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so no caller gets a partly bound summary.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
