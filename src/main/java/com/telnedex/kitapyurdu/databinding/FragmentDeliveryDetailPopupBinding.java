/*
 * Keeps typed references to the views of the fragment_delivery_detail_popup layout, whose root is
 * a ConstraintLayout. Callers either inflate the layout through one of the inflate methods, which
 * end in bind, or pass an already inflated root to bind directly. bind looks up twelve child views
 * by id in a fixed order and calls the private constructor only after all of them are found, so
 * every field of a built instance is set. If any id is absent, no instance is made and a
 * NullPointerException names the first id that was missing.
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

public final class FragmentDeliveryDetailPopupBinding implements ViewBinding {
  /**
   * Holds the root view that was passed to bind, already cast to ConstraintLayout, and is
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout acceptCashContainer;

  @NonNull
  public final LinearLayout btnShowInMaps;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView imageViewMaps;

  @NonNull
  public final LinearLayout infoContainerView;

  @NonNull
  public final TextView textViewDeliveryAddress;

  @NonNull
  public final TextView textViewDeliveryCorporation;

  @NonNull
  public final TextView textViewDeliveryCorporationTitle;

  @NonNull
  public final TextView textViewDeliveryTitle;

  @NonNull
  public final TextView textViewMaps;

  @NonNull
  public final TextView textViewWorkingHours;

  @NonNull
  public final TextView textViewWorkingHoursTitle;

  private FragmentDeliveryDetailPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout acceptCashContainer, @NonNull LinearLayout btnShowInMaps,
      @NonNull ImageView buttonClose, @NonNull ImageView imageViewMaps,
      @NonNull LinearLayout infoContainerView, @NonNull TextView textViewDeliveryAddress,
      @NonNull TextView textViewDeliveryCorporation,
      @NonNull TextView textViewDeliveryCorporationTitle, @NonNull TextView textViewDeliveryTitle,
      @NonNull TextView textViewMaps, @NonNull TextView textViewWorkingHours,
      @NonNull TextView textViewWorkingHoursTitle) {
    this.rootView = rootView;
    this.acceptCashContainer = acceptCashContainer;
    this.btnShowInMaps = btnShowInMaps;
    this.buttonClose = buttonClose;
    this.imageViewMaps = imageViewMaps;
    this.infoContainerView = infoContainerView;
    this.textViewDeliveryAddress = textViewDeliveryAddress;
    this.textViewDeliveryCorporation = textViewDeliveryCorporation;
    this.textViewDeliveryCorporationTitle = textViewDeliveryCorporationTitle;
    this.textViewDeliveryTitle = textViewDeliveryTitle;
    this.textViewMaps = textViewMaps;
    this.textViewWorkingHours = textViewWorkingHours;
    this.textViewWorkingHoursTitle = textViewWorkingHoursTitle;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout rather than the plain View that
   * ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not turned into
   * parent layout params and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDeliveryDetailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it supplies layout params while
   * attaching is left to addView below. When attachToParent is true, parent must therefore be
   * non-null.
   */
  @NonNull
  public static FragmentDeliveryDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_detail_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required view is looked up in the order below, and the first null result ends the search.
   * For example, if both btnShowInMaps and textViewMaps are absent, the error names only
   * btnShowInMaps. rootView must be a ConstraintLayout, or the cast in the return statement fails
   * with ClassCastException.
   */
  @NonNull
  public static FragmentDeliveryDetailPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Any break leaves id holding the lookup that failed. The block can only be left by a break or
    // by the return at its end, so the code after it runs only on failure.
    missingId: {
      id = R.id.acceptCashContainer;
      RelativeLayout acceptCashContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceptCashContainer == null) {
        break missingId;
      }

      id = R.id.btnShowInMaps;
      LinearLayout btnShowInMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnShowInMaps == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageViewMaps;
      ImageView imageViewMaps = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMaps == null) {
        break missingId;
      }

      id = R.id.infoContainerView;
      LinearLayout infoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerView == null) {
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

      id = R.id.textViewDeliveryCorporationTitle;
      TextView textViewDeliveryCorporationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryCorporationTitle == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryTitle;
      TextView textViewDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.textViewMaps;
      TextView textViewMaps = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaps == null) {
        break missingId;
      }

      id = R.id.textViewWorkingHours;
      TextView textViewWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingHours == null) {
        break missingId;
      }

      id = R.id.textViewWorkingHoursTitle;
      TextView textViewWorkingHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingHoursTitle == null) {
        break missingId;
      }

      return new FragmentDeliveryDetailPopupBinding((ConstraintLayout) rootView,
          acceptCashContainer, btnShowInMaps, buttonClose, imageViewMaps, infoContainerView,
          textViewDeliveryAddress, textViewDeliveryCorporation, textViewDeliveryCorporationTitle,
          textViewDeliveryTitle, textViewMaps, textViewWorkingHours, textViewWorkingHoursTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The local String may share the block label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
