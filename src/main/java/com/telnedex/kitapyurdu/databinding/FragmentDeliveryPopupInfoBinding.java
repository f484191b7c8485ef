/*
 * Keeps typed references to three views of the fragment_delivery_popup_info layout, whose root is
 * a ConstraintLayout. The inflate methods inflate the layout and hand the root to bind, which
 * resolves buttonClose, lnBuyNowProductList and textViewDesc in that order. bind returns a binding
 * only when all three are found, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentDeliveryPopupInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final LinearLayout lnBuyNowProductList;

  @NonNull
  public final TextView textViewDesc;

  /**
   * Called only from bind, after each view has been checked to be non-null.
   */
  private FragmentDeliveryPopupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull LinearLayout lnBuyNowProductList,
      @NonNull TextView textViewDesc) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.lnBuyNowProductList = lnBuyNowProductList;
    this.textViewDesc = textViewDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no parent layout params are applied and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static FragmentDeliveryPopupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater itself never attaches.
   */
  @NonNull
  public static FragmentDeliveryPopupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_popup_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If buttonClose is present but lnBuyNowProductList is not, the search stops there and
   * textViewDesc is never looked up. rootView must be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static FragmentDeliveryPopupInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.lnBuyNowProductList;
      LinearLayout lnBuyNowProductList = ViewBindings.findChildViewById(rootView, id);
      if (lnBuyNowProductList == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      return new FragmentDeliveryPopupInfoBinding((ConstraintLayout) rootView, buttonClose,
          lnBuyNowProductList, textViewDesc);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
