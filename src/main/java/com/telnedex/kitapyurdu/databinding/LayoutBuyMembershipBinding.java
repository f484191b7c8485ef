/*
 * Gives typed access to the eleven views of the buy-membership layout: five WebViews, two
 * FButtons, a Button, a CheckBox, an ImageView and a LinearLayout, all under a RelativeLayout
 * root. Each inflate overload inflates the layout resource and hands the result to bind. bind
 * resolves every view in a fixed order and builds the instance only when none is missing, so each
 * public field is non-null for the binding's whole life. The fields are final, so a binding always
 * refers to the one inflated tree it was built from.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class LayoutBuyMembershipBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. The cast in bind requires the layout's top-level view
   * to be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView AutoRenewalStatusWebView;

  @NonNull
  public final FButton BuyPointButton;

  @NonNull
  public final Button ChangeAutoRenewalStatusButton;

  @NonNull
  public final WebView CustomerMembershipWebViewAutoRenewal;

  @NonNull
  public final WebView DescriptionWebView;

  @NonNull
  public final FButton HowToGainPointButton;

  @NonNull
  public final WebView MissingPointsWebView;

  @NonNull
  public final LinearLayout Part2;

  @NonNull
  public final WebView TotalPointsWebView;

  @NonNull
  public final ImageView backimg;

  @NonNull
  public final CheckBox checkBoxAutoRenew;

  /**
   * Reachable only from bind, which passes views that have already passed their null checks.
   */
  private LayoutBuyMembershipBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView AutoRenewalStatusWebView, @NonNull FButton BuyPointButton,
      @NonNull Button ChangeAutoRenewalStatusButton,
      @NonNull WebView CustomerMembershipWebViewAutoRenewal, @NonNull WebView DescriptionWebView,
      @NonNull FButton HowToGainPointButton, @NonNull WebView MissingPointsWebView,
      @NonNull LinearLayout Part2, @NonNull WebView TotalPointsWebView,
      @NonNull ImageView backimg, @NonNull CheckBox checkBoxAutoRenew) {
    this.rootView = rootView;
    this.AutoRenewalStatusWebView = AutoRenewalStatusWebView;
    this.BuyPointButton = BuyPointButton;
    this.ChangeAutoRenewalStatusButton = ChangeAutoRenewalStatusButton;
    this.CustomerMembershipWebViewAutoRenewal = CustomerMembershipWebViewAutoRenewal;
    this.DescriptionWebView = DescriptionWebView;
    this.HowToGainPointButton = HowToGainPointButton;
    this.MissingPointsWebView = MissingPointsWebView;
    this.Part2 = Part2;
    this.TotalPointsWebView = TotalPointsWebView;
    this.backimg = backimg;
    this.checkBoxAutoRenew = checkBoxAutoRenew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because true would make inflate return the parent rather
    // than the layout root that bind must search and cast. The parent, when given, still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.layout_buy_membership, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in NullPointerException here, so callers
      // that attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyMembershipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.AutoRenewalStatusWebView;
      // findChildViewById returns null for an absent id rather than throwing, and the check below
      // turns that into a break. The lookups continue in declaration order through
      // checkBoxAutoRenew.
      WebView AutoRenewalStatusWebView = ViewBindings.findChildViewById(rootView, id);
      if (AutoRenewalStatusWebView == null) {
        break missingId;
      }

      id = R.id.BuyPointButton;
      FButton BuyPointButton = ViewBindings.findChildViewById(rootView, id);
      if (BuyPointButton == null) {
        break missingId;
      }

      id = R.id.ChangeAutoRenewalStatusButton;
      Button ChangeAutoRenewalStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (ChangeAutoRenewalStatusButton == null) {
        break missingId;
      }

      id = R.id.CustomerMembershipWebViewAutoRenewal;
      WebView CustomerMembershipWebViewAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (CustomerMembershipWebViewAutoRenewal == null) {
        break missingId;
      }

      id = R.id.DescriptionWebView;
      WebView DescriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (DescriptionWebView == null) {
        break missingId;
      }

      id = R.id.HowToGainPointButton;
      FButton HowToGainPointButton = ViewBindings.findChildViewById(rootView, id);
      if (HowToGainPointButton == null) {
        break missingId;
      }

      id = R.id.MissingPointsWebView;
      WebView MissingPointsWebView = ViewBindings.findChildViewById(rootView, id);
      if (MissingPointsWebView == null) {
        break missingId;
      }

      id = R.id.Part2;
      LinearLayout Part2 = ViewBindings.findChildViewById(rootView, id);
      if (Part2 == null) {
        break missingId;
      }

      id = R.id.TotalPointsWebView;
      WebView TotalPointsWebView = ViewBindings.findChildViewById(rootView, id);
      if (TotalPointsWebView == null) {
        break missingId;
      }

      id = R.id.backimg;
      ImageView backimg = ViewBindings.findChildViewById(rootView, id);
      if (backimg == null) {
        break missingId;
      }

      id = R.id.checkBoxAutoRenew;
      CheckBox checkBoxAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAutoRenew == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Any single failure breaks out before this
      // constructor runs, so no partly filled binding is ever created.
      return new LayoutBuyMembershipBinding((RelativeLayout) rootView, AutoRenewalStatusWebView,
          BuyPointButton, ChangeAutoRenewalStatusButton, CustomerMembershipWebViewAutoRenewal,
          DescriptionWebView, HowToGainPointButton, MissingPointsWebView, Part2, TotalPointsWebView,
          backimg, checkBoxAutoRenew);
    }
    // id keeps the value of the lookup that failed. For example, if backimg is absent, the ten
    // earlier views were found, checkBoxAutoRenew was never looked up, and the message ends in the
    // resource name <package>:id/backimg. The String reuses the label's name legally, since labels
    // have their own namespace in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
