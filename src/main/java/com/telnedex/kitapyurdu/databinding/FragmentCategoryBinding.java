/*
 * Gives typed access to the eight views of the fragment_category layout under a ConstraintLayout
 * root. These are two TextViews, a RelativeLayout, two LinearLayouts, two RecyclerViews and the
 * app's own SearchView. Both inflate overloads build the tree and pass it to bind. bind checks
 * every child in a fixed order, then either constructs the binding or throws naming the first
 * absent ID.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.searchView.SearchView;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allCategoriesLabel;

  @NonNull
  public final RelativeLayout btnGoToProduct;

  @NonNull
  public final LinearLayout btnGoToProductContainer;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView rootRecyclerViewCategory;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout searchViewContainer;

  @NonNull
  public final TextView textViewEmpty;

  /**
   * Only bind calls this, after all eight lookups succeeded, so every public field refers to a
   * view in the tree rooted at rootView.
   */
  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allCategoriesLabel, @NonNull RelativeLayout btnGoToProduct,
      @NonNull LinearLayout btnGoToProductContainer, @NonNull RecyclerView recyclerViewCategory,
      @NonNull RecyclerView rootRecyclerViewCategory, @NonNull SearchView searchView,
      @NonNull LinearLayout searchViewContainer, @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.allCategoriesLabel = allCategoriesLabel;
    this.btnGoToProduct = btnGoToProduct;
    this.btnGoToProductContainer = btnGoToProductContainer;
    this.recyclerViewCategory = recyclerViewCategory;
    this.rootRecyclerViewCategory = rootRecyclerViewCategory;
    this.searchView = searchView;
    this.searchViewContainer = searchViewContainer;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching happens below and, when requested,
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, which fixes which ID appears in the
      // error when more than one is missing.
      id = R.id.allCategoriesLabel;
      TextView allCategoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (allCategoriesLabel == null) {
        break missingId;
      }

      id = R.id.btnGoToProduct;
      RelativeLayout btnGoToProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToProduct == null) {
        break missingId;
      }

      id = R.id.btnGoToProductContainer;
      LinearLayout btnGoToProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToProductContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategory;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.rootRecyclerViewCategory;
      // recyclerViewCategory and rootRecyclerViewCategory are distinct IDs; both must be present,
      // and the former is checked first.
      RecyclerView rootRecyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (rootRecyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.searchView;
      // SearchView here is the app's own class from viewComponents, not android.widget.SearchView,
      // so the view under this ID must be of that class.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewContainer;
      LinearLayout searchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchViewContainer == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException
      // here.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, allCategoriesLabel,
          btnGoToProduct, btnGoToProductContainer, recyclerViewCategory, rootRecyclerViewCategory,
          searchView, searchViewContainer, textViewEmpty);
    }
    // Example: if only textViewEmpty is absent, the first seven checks pass, the eighth breaks,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
