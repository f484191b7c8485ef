/*
 * Binds the fragment_my_favorites layout, rooted in a CoordinatorLayout, to sixteen public fields:
 * an AppBarLayout, a RelativeLayout, a ConstraintLayout, four LinearLayouts, two RecyclerViews, a
 * SwipeRefreshLayout, a CardView, a ProgressBar, three TextViews and a nested ProgressBinding. The
 * inflate overloads create the tree and hand its root to bind. bind looks up each child by ID in a
 * fixed order and stops at the first one that is absent. The view under mainProgress is not stored
 * directly but wrapped by ProgressBinding.bind, so callers reach it through a nested binding. Once
 * construction succeeds, all fields are final and non-null.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telnedex.kitapyurdu.R;

public final class FragmentMyFavoritesBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the CoordinatorLayout that bind casts the given view to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout bigEditButton;

  @NonNull
  public final LinearLayout editButton;

  @NonNull
  public final ConstraintLayout headerView;

  /**
   * Holds a nested binding rather than a View. bind builds it from the view found under
   * R.id.mainProgress.
   */
  @NonNull
  public final ProgressBinding mainProgress;

  @NonNull
  public final RecyclerView recyclerViewTags;

  @NonNull
  public final LinearLayout recyclerViewTagsContainerView;

  /**
   * The products list and the SwipeRefreshLayout below are separate lookups. Each searches the
   * tree under the root, so both IDs must exist in the layout whatever their nesting.
   */
  @NonNull
  public final RecyclerView recylerViewProducts;

  @NonNull
  public final SwipeRefreshLayout recylerViewProductsSwipeResfreshLayout;

  @NonNull
  public final CardView refreshButton;

  @NonNull
  public final LinearLayout selectAllTagButton;

  @NonNull
  public final ProgressBar smallProgress;

  @NonNull
  public final LinearLayout sortButton;

  @NonNull
  public final TextView textViewEditButton;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewSelectAllTag;

  /**
   * Private, so an instance exists only after bind has found every view. Arguments follow the same
   * order as the lookups in bind.
   */
  private FragmentMyFavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout bigEditButton,
      @NonNull LinearLayout editButton, @NonNull ConstraintLayout headerView,
      @NonNull ProgressBinding mainProgress, @NonNull RecyclerView recyclerViewTags,
      @NonNull LinearLayout recyclerViewTagsContainerView,
      @NonNull RecyclerView recylerViewProducts,
      @NonNull SwipeRefreshLayout recylerViewProductsSwipeResfreshLayout,
      @NonNull CardView refreshButton, @NonNull LinearLayout selectAllTagButton,
      @NonNull ProgressBar smallProgress, @NonNull LinearLayout sortButton,
      @NonNull TextView textViewEditButton, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewSelectAllTag) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bigEditButton = bigEditButton;
    this.editButton = editButton;
    this.headerView = headerView;
    this.mainProgress = mainProgress;
    this.recyclerViewTags = recyclerViewTags;
    this.recyclerViewTagsContainerView = recyclerViewTagsContainerView;
    this.recylerViewProducts = recylerViewProducts;
    this.recylerViewProductsSwipeResfreshLayout = recylerViewProductsSwipeResfreshLayout;
    this.refreshButton = refreshButton;
    this.selectAllTagButton = selectAllTagButton;
    this.smallProgress = smallProgress;
    this.sortButton = sortButton;
    this.textViewEditButton = textViewEditButton;
    this.textViewEmpty = textViewEmpty;
    this.textViewSelectAllTag = textViewSelectAllTag;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns exactly the view that bind received, typed as CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the inflater returns the CoordinatorLayout root. A parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_favorites, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order. The first null jumps past the return to the
      // exception below, so no later view is searched.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bigEditButton;
      RelativeLayout bigEditButton = ViewBindings.findChildViewById(rootView, id);
      if (bigEditButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      LinearLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.mainProgress;
      // Typed as a plain View because it is only handed on to ProgressBinding.bind, which supplies
      // the typed access.
      View mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }
      // Built only after the null check, so ProgressBinding.bind is never given a null view.
      ProgressBinding binding_mainProgress = ProgressBinding.bind(mainProgress);

      id = R.id.recyclerViewTags;
      RecyclerView recyclerViewTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTags == null) {
        break missingId;
      }

      id = R.id.recyclerViewTagsContainerView;
      LinearLayout recyclerViewTagsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTagsContainerView == null) {
        break missingId;
      }

      id = R.id.recylerViewProducts;
      RecyclerView recylerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewProducts == null) {
        break missingId;
      }

      id = R.id.recylerViewProductsSwipeResfreshLayout;
      // Assigning the result to a concrete type casts the found view. A view with this ID but
      // another type would raise ClassCastException, not the missing-ID exception.
      SwipeRefreshLayout recylerViewProductsSwipeResfreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewProductsSwipeResfreshLayout == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      CardView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.selectAllTagButton;
      LinearLayout selectAllTagButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTagButton == null) {
        break missingId;
      }

      id = R.id.smallProgress;
      ProgressBar smallProgress = ViewBindings.findChildViewById(rootView, id);
      if (smallProgress == null) {
        break missingId;
      }

      id = R.id.sortButton;
      LinearLayout sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.textViewEditButton;
      TextView textViewEditButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditButton == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewSelectAllTag;
      TextView textViewSelectAllTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectAllTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a
      // CoordinatorLayout.
      return new FragmentMyFavoritesBinding((CoordinatorLayout) rootView, appBarLayout,
          bigEditButton, editButton, headerView, binding_mainProgress, recyclerViewTags,
          recyclerViewTagsContainerView, recylerViewProducts, recylerViewProductsSwipeResfreshLayout,
          refreshButton, selectAllTagButton, smallProgress, sortButton, textViewEditButton,
          textViewEmpty, textViewSelectAllTag);
    }
    // If sortButton and textViewEmpty are both absent, only sortButton is named, since it is
    // searched first. getResourceName gives the package:type/entry form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
