/*
 * Binds the views of the fragment_my_library_main layout to typed fields, so callers can reach
 * them without repeated lookups. Both inflate overloads build the layout's view tree and pass it
 * to bind. bind looks up twenty required child views by id in a fixed order and passes them to the
 * private constructor. The first id that cannot be found aborts the whole binding with an
 * exception that names it. The resulting object holds only final references and has no other
 * state, so one binding belongs to one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.searchView.SearchView;

public final class FragmentMyLibraryMainBinding implements ViewBinding {

  /**
   * The top-level view the binding was built from. bind casts it to ConstraintLayout and getRoot
   * returns it, so callers get the layout's root with its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set only by the constructor. bind never calls the constructor
   * while any lookup result is null, so the NonNull annotations hold for every binding it creates.
   */
  @NonNull
  public final LinearLayout addBookButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout bigEditButton;

  @NonNull
  public final LinearLayout closeSearchButton;

  @NonNull
  public final LinearLayout editButton;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final RelativeLayout mainProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewShelfs;

  @NonNull
  public final LinearLayout recyclerViewShelfsContainerView;

  @NonNull
  public final RecyclerView recylerViewProducts;

  @NonNull
  public final SwipeRefreshLayout recylerViewProductsSwipeResfreshLayout;

  @NonNull
  public final CardView refreshButton;

  @NonNull
  public final LinearLayout searchButton;

  /**
   * Typed as the app's own SearchView class from its viewComponents package. The view under this
   * id must be that class or a subclass, or the lookup's assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ConstraintLayout searchViewContainer;

  @NonNull
  public final ProgressBar smallProgress;

  @NonNull
  public final LinearLayout sortButton;

  @NonNull
  public final TextView textViewEditButton;

  @NonNull
  public final TextView textViewEmpty;

  /**
   * Private, so bind is the only way to build an instance. The arguments are positional and six of
   * them are LinearLayouts, so swapping two same-typed arguments in the call from bind would still
   * compile while wiring the wrong view to a field.
   */
  private FragmentMyLibraryMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addBookButton, @NonNull AppBarLayout appBarLayout,
      @NonNull RelativeLayout bigEditButton, @NonNull LinearLayout closeSearchButton,
      @NonNull LinearLayout editButton, @NonNull ConstraintLayout headerView,
      @NonNull RelativeLayout mainProgress, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewShelfs,
      @NonNull LinearLayout recyclerViewShelfsContainerView,
      @NonNull RecyclerView recylerViewProducts,
      @NonNull SwipeRefreshLayout recylerViewProductsSwipeResfreshLayout,
      @NonNull CardView refreshButton, @NonNull LinearLayout searchButton,
      @NonNull SearchView searchView, @NonNull ConstraintLayout searchViewContainer,
      @NonNull ProgressBar smallProgress, @NonNull LinearLayout sortButton,
      @NonNull TextView textViewEditButton, @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.addBookButton = addBookButton;
    this.appBarLayout = appBarLayout;
    this.bigEditButton = bigEditButton;
    this.closeSearchButton = closeSearchButton;
    this.editButton = editButton;
    this.headerView = headerView;
    this.mainProgress = mainProgress;
    this.progressBar = progressBar;
    this.recyclerViewShelfs = recyclerViewShelfs;
    this.recyclerViewShelfsContainerView = recyclerViewShelfsContainerView;
    this.recylerViewProducts = recylerViewProducts;
    this.recylerViewProductsSwipeResfreshLayout = recylerViewProductsSwipeResfreshLayout;
    this.refreshButton = refreshButton;
    this.searchButton = searchButton;
    this.searchView = searchView;
    this.searchViewContainer = searchViewContainer;
    this.smallProgress = smallProgress;
    this.sortButton = sortButton;
    this.textViewEditButton = textViewEditButton;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLibraryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLibraryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. Had the inflater attached the view itself, it
    // would return the parent instead of the layout root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_my_library_main, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException. The
      // one-argument overload avoids that by always passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLibraryMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // Each lookup is followed by a break on null, so the order of the steps below is the order in
    // which missing views are reported. If both editButton and sortButton were absent, only
    // editButton would be named, because the lookups after it never run.
    missingId: {
      id = R.id.addBookButton;
      // findChildViewById searches the root's descendants for the id and returns null when nothing
      // matches. Its result is cast to the declared type, so a view of another class under this id
      // throws a ClassCastException instead of reaching the null check.
      LinearLayout addBookButton = ViewBindings.findChildViewById(rootView, id);
      if (addBookButton == null) {
        break missingId;
      }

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

      id = R.id.closeSearchButton;
      LinearLayout closeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchButton == null) {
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
      RelativeLayout mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewShelfs;
      RecyclerView recyclerViewShelfs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShelfs == null) {
        break missingId;
      }

      id = R.id.recyclerViewShelfsContainerView;
      LinearLayout recyclerViewShelfsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShelfsContainerView == null) {
        break missingId;
      }

      id = R.id.recylerViewProducts;
      RecyclerView recylerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewProducts == null) {
        break missingId;
      }

      id = R.id.recylerViewProductsSwipeResfreshLayout;
      SwipeRefreshLayout recylerViewProductsSwipeResfreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewProductsSwipeResfreshLayout == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      CardView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The resource id is search_button while the field is searchButton. A rename in the layout
      // must be matched here, or R.id.search_button no longer exists and the build fails.
      id = R.id.search_button;
      LinearLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewContainer;
      ConstraintLayout searchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchViewContainer == null) {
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

      // Reached only when all twenty lookups succeeded. The cast requires the layout's top element
      // to be a ConstraintLayout, so a root of another ViewGroup type that still contains every id
      // fails here after all the lookups have run.
      return new FragmentMyLibraryMainBinding((ConstraintLayout) rootView, addBookButton,
          appBarLayout, bigEditButton, closeSearchButton, editButton, headerView, mainProgress,
          progressBar, recyclerViewShelfs, recyclerViewShelfsContainerView, recylerViewProducts,
          recylerViewProductsSwipeResfreshLayout, refreshButton, searchButton, searchView,
          searchViewContainer, smallProgress, sortButton, textViewEditButton, textViewEmpty);
    }
    // Only a break reaches this line, so id holds the first missing view's id. getResourceName
    // turns it into package:id/name text, for example a name ending in id/headerView for
    // R.id.headerView, so the message is readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a resource exception, so code
    // catching by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
