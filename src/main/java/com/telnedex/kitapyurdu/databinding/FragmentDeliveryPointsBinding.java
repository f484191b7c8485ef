/*
 * Keeps typed references to the views of the fragment_delivery_points layout, a screen that
 * includes a city Spinner, a search EditText and a RecyclerView. Both inflate methods end in bind,
 * which resolves twelve ids in a fixed order and builds the binding only when every one is found.
 * A missing id stops the lookups and raises a NullPointerException carrying that id's resource
 * name. The root must be a ConstraintLayout and is returned by getRoot.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentDeliveryPointsBinding implements ViewBinding {
  /**
   * Holds the root view received by bind, narrowed to ConstraintLayout, and is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the layout id btn_clear, so the field name and the id differ. Renaming the id in
   * the layout also means changing the R.id reference in bind.
   */
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final LinearLayout buyItFromStoreView;

  @NonNull
  public final RelativeLayout citiesContainerView;

  @NonNull
  public final Spinner citySpinner;

  @NonNull
  public final LinearLayout clearFilterView;

  @NonNull
  public final RelativeLayout deliverySearchContainerView;

  @NonNull
  public final EditText editTextSearchDeliveryPoint;

  @NonNull
  public final ImageView imageViewBuyItFromStoreSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewBuyItFromSubmit;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private FragmentDeliveryPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClear, @NonNull LinearLayout buyItFromStoreView,
      @NonNull RelativeLayout citiesContainerView, @NonNull Spinner citySpinner,
      @NonNull LinearLayout clearFilterView,
      @NonNull RelativeLayout deliverySearchContainerView,
      @NonNull EditText editTextSearchDeliveryPoint,
      @NonNull ImageView imageViewBuyItFromStoreSubmit, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewBuyItFromSubmit, @NonNull TextView textViewProductName,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.buyItFromStoreView = buyItFromStoreView;
    this.citiesContainerView = citiesContainerView;
    this.citySpinner = citySpinner;
    this.clearFilterView = clearFilterView;
    this.deliverySearchContainerView = deliverySearchContainerView;
    this.editTextSearchDeliveryPoint = editTextSearchDeliveryPoint;
    this.imageViewBuyItFromStoreSubmit = imageViewBuyItFromStoreSubmit;
    this.recyclerView = recyclerView;
    this.textViewBuyItFromSubmit = textViewBuyItFromSubmit;
    this.textViewProductName = textViewProductName;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind; this is the view to place into a
   * container or return as a fragment's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout params from a parent and the
   * caller decides where getRoot() goes.
   */
  @NonNull
  public static FragmentDeliveryPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params, since attach is false there; addView
   * then attaches the root when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentDeliveryPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order written, so the first absent view is the one reported. For
   * example, if citySpinner and recyclerView are both missing, the message names citySpinner. A
   * root that is not a ConstraintLayout fails the cast with ClassCastException after all twelve
   * lookups succeed.
   */
  @NonNull
  public static FragmentDeliveryPointsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // A break from this labeled block carries out the id of the lookup that failed. Normal
    // completion is impossible because the block ends in a return.
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.buyItFromStoreView;
      LinearLayout buyItFromStoreView = ViewBindings.findChildViewById(rootView, id);
      if (buyItFromStoreView == null) {
        break missingId;
      }

      id = R.id.citiesContainerView;
      RelativeLayout citiesContainerView = ViewBindings.findChildViewById(rootView, id);
      if (citiesContainerView == null) {
        break missingId;
      }

      id = R.id.citySpinner;
      Spinner citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.clearFilterView;
      LinearLayout clearFilterView = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterView == null) {
        break missingId;
      }

      id = R.id.deliverySearchContainerView;
      RelativeLayout deliverySearchContainerView = ViewBindings.findChildViewById(rootView, id);
      if (deliverySearchContainerView == null) {
        break missingId;
      }

      id = R.id.editTextSearchDeliveryPoint;
      EditText editTextSearchDeliveryPoint = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchDeliveryPoint == null) {
        break missingId;
      }

      id = R.id.imageViewBuyItFromStoreSubmit;
      ImageView imageViewBuyItFromStoreSubmit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBuyItFromStoreSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewBuyItFromSubmit;
      TextView textViewBuyItFromSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyItFromSubmit == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentDeliveryPointsBinding((ConstraintLayout) rootView, btnClear,
          buyItFromStoreView, citiesContainerView, citySpinner, clearFilterView,
          deliverySearchContainerView, editTextSearchDeliveryPoint, imageViewBuyItFromStoreSubmit,
          recyclerView, textViewBuyItFromSubmit, textViewProductName, textViewTitle);
    }
    // The numeric id is turned into its full resource name so the exception message shows which
    // view the layout lacks. The local String reuses the label's name, which Java permits because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
