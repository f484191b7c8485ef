/*
 * Gives typed access to eight views of the cart layout, whose root is a RelativeLayout. These
 * include two RelativeLayouts, an FButton, three TextViews, a TableLayout and a LinearLayout. Each
 * inflate overload inflates the layout resource and funnels into bind. bind resolves every view in
 * order and creates the instance only when all exist, so every public field is non-null.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class LayoutCartBinding implements ViewBinding {
  /**
   * Exposed through getRoot, narrowed to RelativeLayout. This matches the cast in bind, which
   * throws ClassCastException if the layout's root class differs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cartContentLayout;

  @NonNull
  public final FButton confirmBasketButton;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TableLayout priceTable;

  @NonNull
  public final LinearLayout productList;

  @NonNull
  public final TextView warningText;

  /**
   * Private: only bind calls it, and only with references that have passed their null checks.
   */
  private LayoutCartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cartContentLayout, @NonNull FButton confirmBasketButton,
      @NonNull TextView countLabel, @NonNull TextView messageText,
      @NonNull RelativeLayout priceLayout, @NonNull TableLayout priceTable,
      @NonNull LinearLayout productList, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.cartContentLayout = cartContentLayout;
    this.confirmBasketButton = confirmBasketButton;
    this.countLabel = countLabel;
    this.messageText = messageText;
    this.priceLayout = priceLayout;
    this.priceTable = priceTable;
    this.productList = productList;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because true would return the parent, which bind would wrongly search
    // and cast. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_cart, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cartContentLayout;
      // Lookups run in declaration order through warningText, each returning null rather than
      // throwing when its id is absent below rootView.
      RelativeLayout cartContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartContentLayout == null) {
        break missingId;
      }

      id = R.id.confirmBasketButton;
      FButton confirmBasketButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmBasketButton == null) {
        break missingId;
      }

      id = R.id.countLabel;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceTable;
      TableLayout priceTable = ViewBindings.findChildViewById(rootView, id);
      if (priceTable == null) {
        break missingId;
      }

      id = R.id.productList;
      LinearLayout productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Runs only after all eight views are found, so no binding with a null field can exist.
      return new LayoutCartBinding((RelativeLayout) rootView, cartContentLayout,
          confirmBasketButton, countLabel, messageText, priceLayout, priceTable, productList,
          warningText);
    }
    // For example, if cartContentLayout, confirmBasketButton and countLabel are found but
    // messageText is not, id holds R.id.messageText. The remaining four lookups are skipped, and
    // the message ends in <package>:id/messageText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
