/*
 * Binds the product list layout, a RelativeLayout root holding a grid and a recycler view,
 * empty-state views, sort and filter controls, progress indicators and two FButton actions.
 * inflate produces the view tree, and bind resolves nineteen required children by ID in a fixed
 * order, returning a binding only when every one is found. One child, softProgress, is wrapped by
 * ProgressBinding, so its field holds that nested binding instead of a raw view. A failed lookup
 * throws with the name of the first missing ID.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class LayoutListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ConstraintLayout filterButton;

  @NonNull
  public final ConstraintLayout filterSortLayout;

  @NonNull
  public final FButton goProducts;

  @NonNull
  public final GridView grid;

  @NonNull
  public final ImageView imageViewBuyNow;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the nested binding for the progress view; that view's own children are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final ProgressBinding softProgress;

  @NonNull
  public final LinearLayout sortButton;

  @NonNull
  public final TextView sortButtonText;

  @NonNull
  public final FButton submitList;

  @NonNull
  public final TextView textViewDeliveryFilterCount;

  @NonNull
  public final TextView textViewDeliveryTitle;

  @NonNull
  public final TextView textViewFilterCount;

  @NonNull
  public final TextView textViewFilterLabel;

  @NonNull
  public final ConstraintLayout viewFilterDeliveryPoints;

  /**
   * Receives every view already resolved by bind; construction happens only there, so the view
   * fields are never null.
   */
  private LayoutListBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar bottomProgress,
      @NonNull TextView empty, @NonNull RelativeLayout emptyView,
      @NonNull ConstraintLayout filterButton, @NonNull ConstraintLayout filterSortLayout,
      @NonNull FButton goProducts, @NonNull GridView grid, @NonNull ImageView imageViewBuyNow,
      @NonNull ImageView imageViewFilter, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBinding softProgress, @NonNull LinearLayout sortButton,
      @NonNull TextView sortButtonText, @NonNull FButton submitList,
      @NonNull TextView textViewDeliveryFilterCount, @NonNull TextView textViewDeliveryTitle,
      @NonNull TextView textViewFilterCount, @NonNull TextView textViewFilterLabel,
      @NonNull ConstraintLayout viewFilterDeliveryPoints) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.empty = empty;
    this.emptyView = emptyView;
    this.filterButton = filterButton;
    this.filterSortLayout = filterSortLayout;
    this.goProducts = goProducts;
    this.grid = grid;
    this.imageViewBuyNow = imageViewBuyNow;
    this.imageViewFilter = imageViewFilter;
    this.recyclerView = recyclerView;
    this.softProgress = softProgress;
    this.sortButton = sortButton;
    this.sortButtonText = sortButtonText;
    this.submitList = submitList;
    this.textViewDeliveryFilterCount = textViewDeliveryFilterCount;
    this.textViewDeliveryTitle = textViewDeliveryTitle;
    this.textViewFilterCount = textViewFilterCount;
    this.textViewFilterLabel = textViewFilterLabel;
    this.viewFilterDeliveryPoints = viewFilterDeliveryPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root is inflated detached and
    // without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching there would make it return the parent rather
    // than the layout root that bind needs. Attaching is done afterwards with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, and the first null stops the scan.
      // If grid and submitList were both absent, only grid would be reported.
      id = R.id.bottomProgress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ConstraintLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterSortLayout;
      ConstraintLayout filterSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterSortLayout == null) {
        break missingId;
      }

      id = R.id.goProducts;
      FButton goProducts = ViewBindings.findChildViewById(rootView, id);
      if (goProducts == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.imageViewBuyNow;
      ImageView imageViewBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBuyNow == null) {
        break missingId;
      }

      id = R.id.imageViewFilter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      // The ID is recycler_view while the field is recyclerView, so searching the layout for the
      // field name finds nothing.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.softProgress;
      // Fetched as a plain View, since only ProgressBinding.bind below interprets it.
      View softProgress = ViewBindings.findChildViewById(rootView, id);
      if (softProgress == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any exception it raises stops
      // bind before sortButton and later IDs are checked.
      ProgressBinding binding_softProgress = ProgressBinding.bind(softProgress);

      id = R.id.sortButton;
      LinearLayout sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.sortButtonText;
      TextView sortButtonText = ViewBindings.findChildViewById(rootView, id);
      if (sortButtonText == null) {
        break missingId;
      }

      id = R.id.submitList;
      FButton submitList = ViewBindings.findChildViewById(rootView, id);
      if (submitList == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryFilterCount;
      TextView textViewDeliveryFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryFilterCount == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryTitle;
      TextView textViewDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.textViewFilterCount;
      TextView textViewFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterCount == null) {
        break missingId;
      }

      id = R.id.textViewFilterLabel;
      TextView textViewFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterLabel == null) {
        break missingId;
      }

      id = R.id.viewFilterDeliveryPoints;
      ConstraintLayout viewFilterDeliveryPoints = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterDeliveryPoints == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the four TextViews from textViewDeliveryFilterCount on, so a swap would still
      // compile but bind the wrong views. The root cast throws ClassCastException for any root
      // that is not a RelativeLayout.
      return new LayoutListBinding((RelativeLayout) rootView, bottomProgress, empty, emptyView,
          filterButton, filterSortLayout, goProducts, grid, imageViewBuyNow, imageViewFilter,
          recyclerView, binding_softProgress, sortButton, sortButtonText, submitList,
          textViewDeliveryFilterCount, textViewDeliveryTitle, textViewFilterCount,
          textViewFilterLabel, viewFilterDeliveryPoints);
    }
    // id holds the last attempted lookup, which is the one that came back null; getResourceName
    // converts that integer into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
