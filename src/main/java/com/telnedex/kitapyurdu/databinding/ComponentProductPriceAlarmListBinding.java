/*
 * Binds the views of the component_product_price_alarm_list layout to typed, final fields, so
 * callers reach each child without their own lookups. Both inflate overloads lead into bind. bind
 * looks up eighteen child ids in a fixed order and stops at the first one that is absent. Only
 * when every id is found does it pass the views, with the root cast to LinearLayout, to the
 * private constructor. A missing id ends in a NullPointerException that names it, so an instance
 * never holds a null field, and nothing in it changes after construction.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telnedex.kitapyurdu.view.FButton;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final and
 * is assigned exactly once there.
 */
public final class ComponentProductPriceAlarmListBinding implements ViewBinding {
  /**
   * The layout root is kept private and handed out through getRoot. bind casts it to LinearLayout,
   * so a layout whose root is another type fails with ClassCastException, but only after all
   * eighteen child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnGoToProduct;

  @NonNull
  public final FButton btnPriceHistory;

  /**
   * This is a LinearLayout, not an FButton like the two fields above. If its tag in the layout
   * changes, this type and the matching local in bind must change too. Otherwise the assignment
   * from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnRemove;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final LinearLayout currentPriceDiscountContainerView;

  @NonNull
  public final LinearLayout currentPriceNoDiscountContainerView;

  /**
   * It is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View greyLine;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productImageContainerView;

  @NonNull
  public final RelativeLayout ribbonContainerView;

  @NonNull
  public final TextView textViewCurrentPriceDiscount;

  @NonNull
  public final TextView textViewCurrentPriceDiscountTitle;

  @NonNull
  public final TextView textViewCurrentPriceNoDiscount;

  @NonNull
  public final TextView textViewCurrentPriceNoDiscountTitle;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewOldPrice;

  @NonNull
  public final TextView textViewOldPriceTitle;

  @NonNull
  public final TextView textViewProductName;

  /**
   * It takes views that are already resolved and non-null and checks none of them itself.
   * Null-safety of the fields rests entirely on bind's checks before this call.
   */
  private ComponentProductPriceAlarmListBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnGoToProduct, @NonNull FButton btnPriceHistory,
      @NonNull LinearLayout btnRemove, @NonNull ConstraintLayout containerView,
      @NonNull LinearLayout currentPriceDiscountContainerView,
      @NonNull LinearLayout currentPriceNoDiscountContainerView, @NonNull View greyLine,
      @NonNull ImageView productImage, @NonNull RelativeLayout productImageContainerView,
      @NonNull RelativeLayout ribbonContainerView,
      @NonNull TextView textViewCurrentPriceDiscount,
      @NonNull TextView textViewCurrentPriceDiscountTitle,
      @NonNull TextView textViewCurrentPriceNoDiscount,
      @NonNull TextView textViewCurrentPriceNoDiscountTitle, @NonNull TextView textViewDiscount,
      @NonNull TextView textViewOldPrice, @NonNull TextView textViewOldPriceTitle,
      @NonNull TextView textViewProductName) {
    this.rootView = rootView;
    this.btnGoToProduct = btnGoToProduct;
    this.btnPriceHistory = btnPriceHistory;
    this.btnRemove = btnRemove;
    this.containerView = containerView;
    this.currentPriceDiscountContainerView = currentPriceDiscountContainerView;
    this.currentPriceNoDiscountContainerView = currentPriceNoDiscountContainerView;
    this.greyLine = greyLine;
    this.productImage = productImage;
    this.productImageContainerView = productImageContainerView;
    this.ribbonContainerView = ribbonContainerView;
    this.textViewCurrentPriceDiscount = textViewCurrentPriceDiscount;
    this.textViewCurrentPriceDiscountTitle = textViewCurrentPriceDiscountTitle;
    this.textViewCurrentPriceNoDiscount = textViewCurrentPriceNoDiscount;
    this.textViewCurrentPriceNoDiscountTitle = textViewCurrentPriceNoDiscountTitle;
    this.textViewDiscount = textViewDiscount;
    this.textViewOldPrice = textViewOldPrice;
    this.textViewOldPriceTitle = textViewOldPriceTitle;
    this.textViewProductName = textViewProductName;
  }

  /**
   * The return type is narrowed from ViewBinding's View to LinearLayout, so callers can use
   * LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * It inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. It is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ComponentProductPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only so the inflater can build the root's layout params; attaching
   * is a separate step below. Passing attachToParent as true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ComponentProductPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than
    // parent. bind needs that root as its argument.
    View root = inflater.inflate(R.layout.component_product_price_alarm_list, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs. If bind then throws for a missing id, the
      // view stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * It also works on a view inflated elsewhere, as long as all eighteen ids are found beneath it.
   * The lookups run in the same order as the field declarations.
   */
  @NonNull
  public static ComponentProductPriceAlarmListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Example: if btnGoToProduct is found but btnPriceHistory is not, id holds
      // R.id.btnPriceHistory when the break runs. That is the name in the exception, even if later
      // ids are also absent.
      id = R.id.btnGoToProduct;
      FButton btnGoToProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToProduct == null) {
        // break leaves the labelled block and skips the return. Control falls to the throw after
        // the block, with id still set to the lookup that failed.
        break missingId;
      }

      id = R.id.btnPriceHistory;
      FButton btnPriceHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceHistory == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      LinearLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.currentPriceDiscountContainerView;
      LinearLayout currentPriceDiscountContainerView = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceDiscountContainerView == null) {
        break missingId;
      }

      id = R.id.currentPriceNoDiscountContainerView;
      LinearLayout currentPriceNoDiscountContainerView = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceNoDiscountContainerView == null) {
        break missingId;
      }

      id = R.id.greyLine;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageContainerView;
      RelativeLayout productImageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainerView == null) {
        break missingId;
      }

      id = R.id.ribbonContainerView;
      RelativeLayout ribbonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (ribbonContainerView == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPriceDiscount;
      TextView textViewCurrentPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPriceDiscount == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPriceDiscountTitle;
      TextView textViewCurrentPriceDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPriceDiscountTitle == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPriceNoDiscount;
      TextView textViewCurrentPriceNoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPriceNoDiscount == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPriceNoDiscountTitle;
      TextView textViewCurrentPriceNoDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPriceNoDiscountTitle == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewOldPrice;
      TextView textViewOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOldPrice == null) {
        break missingId;
      }

      id = R.id.textViewOldPriceTitle;
      TextView textViewOldPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOldPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      // This is reached only when every one of the eighteen lookups returned non-null.
      return new ComponentProductPriceAlarmListBinding((LinearLayout) rootView, btnGoToProduct,
          btnPriceHistory, btnRemove, containerView, currentPriceDiscountContainerView,
          currentPriceNoDiscountContainerView, greyLine, productImage, productImageContainerView,
          ribbonContainerView, textViewCurrentPriceDiscount, textViewCurrentPriceDiscountTitle,
          textViewCurrentPriceNoDiscount, textViewCurrentPriceNoDiscountTitle, textViewDiscount,
          textViewOldPrice, textViewOldPriceTitle, textViewProductName);
    }
    // Turns the numeric id into its resource name, such as com.telnedex.kitapyurdu:id/btnRemove,
    // so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A layout missing any required id fails here at bind time rather
    // than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
