/*
 * Gives typed, final references to the views of the order-complete layout, so callers can reach
 * them without repeated id lookups. A caller gets an instance from inflate, which builds
 * R.layout.layout_order_complete and hands its root to bind, or by calling bind directly on a view
 * tree it already has. bind looks up twenty-two child views by id and reuses the root itself as
 * containerView. It stops at the first view that is absent and throws; otherwise it passes every
 * view to the private constructor. The fields are final, so the references never change, but the
 * views they point to can still be changed.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * non-null once an instance exists, because bind refuses to build one with any lookup missing.
 */
public final class LayoutOrderCompleteBinding implements ViewBinding {
  /**
   * Same object as containerView. bind passes the cast root for both, so getRoot and containerView
   * return one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnShowInMaps;

  @NonNull
  public final ScrollView buyItFromStoreView;

  @NonNull
  public final LinearLayout codesContainerView;

  /**
   * Not looked up by id. bind sets it to the root view, so it refers to the same RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final FButton continueButton;

  @NonNull
  public final FButton continueButton2;

  @NonNull
  public final ImageView imageViewQrCode;

  @NonNull
  public final ScrollView normalView;

  @NonNull
  public final TextView orderCompleteMessageTextView;

  @NonNull
  public final FButton orderListButton;

  @NonNull
  public final FButton orderListButton2;

  @NonNull
  public final TextView orderWarningMessageTextView;

  @NonNull
  public final TextView textViewDeliveryAddress;

  @NonNull
  public final TextView textViewDeliveryCorporation;

  @NonNull
  public final TextView textViewDeliveryTitle;

  @NonNull
  public final TextView textViewOrderNo;

  @NonNull
  public final TextView textViewOrderNoTitle;

  @NonNull
  public final TextView textViewTracking;

  @NonNull
  public final TextView textViewTrackingTitle;

  @NonNull
  public final TextView textViewWorkingHours;

  @NonNull
  public final FButton transferInfoButton;

  @NonNull
  public final WebView webViewBuyIt;

  @NonNull
  public final WebView webViewNormal;

  /**
   * Private, so instances come only from bind, which has already made sure each argument was
   * found. The constructor itself does no checking.
   */
  private LayoutOrderCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnShowInMaps, @NonNull ScrollView buyItFromStoreView,
      @NonNull LinearLayout codesContainerView, @NonNull RelativeLayout containerView,
      @NonNull FButton continueButton, @NonNull FButton continueButton2,
      @NonNull ImageView imageViewQrCode, @NonNull ScrollView normalView,
      @NonNull TextView orderCompleteMessageTextView, @NonNull FButton orderListButton,
      @NonNull FButton orderListButton2, @NonNull TextView orderWarningMessageTextView,
      @NonNull TextView textViewDeliveryAddress, @NonNull TextView textViewDeliveryCorporation,
      @NonNull TextView textViewDeliveryTitle, @NonNull TextView textViewOrderNo,
      @NonNull TextView textViewOrderNoTitle, @NonNull TextView textViewTracking,
      @NonNull TextView textViewTrackingTitle, @NonNull TextView textViewWorkingHours,
      @NonNull FButton transferInfoButton, @NonNull WebView webViewBuyIt,
      @NonNull WebView webViewNormal) {
    this.rootView = rootView;
    this.btnShowInMaps = btnShowInMaps;
    this.buyItFromStoreView = buyItFromStoreView;
    this.codesContainerView = codesContainerView;
    this.containerView = containerView;
    this.continueButton = continueButton;
    this.continueButton2 = continueButton2;
    this.imageViewQrCode = imageViewQrCode;
    this.normalView = normalView;
    this.orderCompleteMessageTextView = orderCompleteMessageTextView;
    this.orderListButton = orderListButton;
    this.orderListButton2 = orderListButton2;
    this.orderWarningMessageTextView = orderWarningMessageTextView;
    this.textViewDeliveryAddress = textViewDeliveryAddress;
    this.textViewDeliveryCorporation = textViewDeliveryCorporation;
    this.textViewDeliveryTitle = textViewDeliveryTitle;
    this.textViewOrderNo = textViewOrderNo;
    this.textViewOrderNoTitle = textViewOrderNoTitle;
    this.textViewTracking = textViewTracking;
    this.textViewTrackingTitle = textViewTrackingTitle;
    this.textViewWorkingHours = textViewWorkingHours;
    this.transferInfoButton = transferInfoButton;
    this.webViewBuyIt = webViewBuyIt;
    this.webViewNormal = webViewNormal;
  }

  /**
   * Returns the root captured at bind time. When the binding came from inflate, this is the
   * inflated layout's top view, never the parent passed to inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the top element are not turned into
   * LayoutParams and nothing is attached. The caller adds the root to a hierarchy later.
   */
  @NonNull
  public static LayoutOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // while returning the layout's own root. With true it would return parent instead, which bind
    // could not use, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_order_complete, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout holding the required ids, whether it was
   * inflated here or elsewhere.
   */
  @NonNull
  public static LayoutOrderCompleteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set, for the error below.
    int id;
    // Lookups run in a fixed order. If both textViewOrderNo and webViewNormal were absent, id
    // would hold R.id.textViewOrderNo at the break, and only that name would be reported.
    missingId: {
      id = R.id.btnShowInMaps;
      // findChildViewById is generic, so the target type is inferred from the variable. A view
      // found with this id but of another class throws ClassCastException on assignment instead of
      // returning null.
      LinearLayout btnShowInMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnShowInMaps == null) {
        break missingId;
      }

      id = R.id.buyItFromStoreView;
      ScrollView buyItFromStoreView = ViewBindings.findChildViewById(rootView, id);
      if (buyItFromStoreView == null) {
        break missingId;
      }

      id = R.id.codesContainerView;
      LinearLayout codesContainerView = ViewBindings.findChildViewById(rootView, id);
      if (codesContainerView == null) {
        break missingId;
      }

      // The root itself serves as containerView. This cast throws ClassCastException if rootView
      // is not a RelativeLayout, before any of the later lookups run.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.continueButton;
      FButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueButton2;
      FButton continueButton2 = ViewBindings.findChildViewById(rootView, id);
      if (continueButton2 == null) {
        break missingId;
      }

      id = R.id.imageViewQrCode;
      ImageView imageViewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQrCode == null) {
        break missingId;
      }

      id = R.id.normalView;
      ScrollView normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.orderCompleteMessageTextView;
      TextView orderCompleteMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteMessageTextView == null) {
        break missingId;
      }

      id = R.id.orderListButton;
      FButton orderListButton = ViewBindings.findChildViewById(rootView, id);
      if (orderListButton == null) {
        break missingId;
      }

      id = R.id.orderListButton2;
      FButton orderListButton2 = ViewBindings.findChildViewById(rootView, id);
      if (orderListButton2 == null) {
        break missingId;
      }

      id = R.id.orderWarningMessageTextView;
      TextView orderWarningMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderWarningMessageTextView == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryAddress;
      TextView textViewDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryCorporation;
      TextView textViewDeliveryCorporation = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryCorporation == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryTitle;
      TextView textViewDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.textViewOrderNo;
      TextView textViewOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderNo == null) {
        break missingId;
      }

      id = R.id.textViewOrderNoTitle;
      TextView textViewOrderNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderNoTitle == null) {
        break missingId;
      }

      id = R.id.textViewTracking;
      TextView textViewTracking = ViewBindings.findChildViewById(rootView, id);
      if (textViewTracking == null) {
        break missingId;
      }

      id = R.id.textViewTrackingTitle;
      TextView textViewTrackingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrackingTitle == null) {
        break missingId;
      }

      id = R.id.textViewWorkingHours;
      TextView textViewWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingHours == null) {
        break missingId;
      }

      id = R.id.transferInfoButton;
      FButton transferInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoButton == null) {
        break missingId;
      }

      id = R.id.webViewBuyIt;
      WebView webViewBuyIt = ViewBindings.findChildViewById(rootView, id);
      if (webViewBuyIt == null) {
        break missingId;
      }

      id = R.id.webViewNormal;
      WebView webViewNormal = ViewBindings.findChildViewById(rootView, id);
      if (webViewNormal == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. rootView is cast again for the private
      // rootView field, so it is the same object as containerView.
      return new LayoutOrderCompleteBinding((RelativeLayout) rootView, btnShowInMaps,
          buyItFromStoreView, codesContainerView, containerView, continueButton, continueButton2,
          imageViewQrCode, normalView, orderCompleteMessageTextView, orderListButton,
          orderListButton2, orderWarningMessageTextView, textViewDeliveryAddress,
          textViewDeliveryCorporation, textViewDeliveryTitle, textViewOrderNo, textViewOrderNoTitle,
          textViewTracking, textViewTrackingTitle, textViewWorkingHours, transferInfoButton,
          webViewBuyIt, webViewNormal);
    }
    // id still holds the last value assigned, which is the lookup that failed. getResourceName
    // turns it into a readable name such as "com.telnedex.kitapyurdu:id/webViewNormal" instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
