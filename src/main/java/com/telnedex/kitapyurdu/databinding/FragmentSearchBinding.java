/*
 * Binds the twelve child views of the fragment_search layout to typed fields under a
 * ConstraintLayout root. These include a SearchView, two FlowLayout containers with their headers,
 * a ProgressBar, a NestedScrollView and a RecyclerView. inflate inflates the layout and passes its
 * root to bind. bind looks up each id in a fixed order, stops at the first one that is missing and
 * throws with its resource name. Only when all twelve are found does it build an instance, whose
 * public fields are therefore non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.viewComponents.searchView.SearchView;
import com.nex3z.flowlayout.FlowLayout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearOldSearches;

  /**
   * Typed as the project's FButton, so the view under this id must be an FButton or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FButton myLibButtonView;

  @NonNull
  public final LinearLayout myLibView;

  @NonNull
  public final RelativeLayout oldSearchHeader;

  @NonNull
  public final FlowLayout oldSearchList;

  @NonNull
  public final LinearLayout popularSearchHeader;

  @NonNull
  public final FlowLayout popularSearchList;

  @NonNull
  public final ProgressBar progressPopular;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView searchListView;

  /**
   * This is the project's own SearchView class, not android.widget.SearchView. The import decides
   * which type the lookup result is cast to.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout suggestionSearchLayout;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearOldSearches, @NonNull FButton myLibButtonView,
      @NonNull LinearLayout myLibView, @NonNull RelativeLayout oldSearchHeader,
      @NonNull FlowLayout oldSearchList, @NonNull LinearLayout popularSearchHeader,
      @NonNull FlowLayout popularSearchList, @NonNull ProgressBar progressPopular,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView searchListView,
      @NonNull SearchView searchView, @NonNull LinearLayout suggestionSearchLayout) {
    this.rootView = rootView;
    this.clearOldSearches = clearOldSearches;
    this.myLibButtonView = myLibButtonView;
    this.myLibView = myLibView;
    this.oldSearchHeader = oldSearchHeader;
    this.oldSearchList = oldSearchList;
    this.popularSearchHeader = popularSearchHeader;
    this.popularSearchList = popularSearchList;
    this.progressPopular = progressPopular;
    this.scrollView = scrollView;
    this.searchListView = searchListView;
    this.searchView = searchView;
    this.suggestionSearchLayout = suggestionSearchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and nothing is
    // attached. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attaching is kept false here and done
    // below, so the root returned is the inflated layout.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // This branch dereferences the parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that a break leaves the id of the view that could not be found.
    int id;
    // Lookups run in the listed order and stop at the first failure. If both scrollView and
    // searchView are missing, the message names scrollView, which is checked first.
    missingId: {
      id = R.id.clearOldSearches;
      TextView clearOldSearches = ViewBindings.findChildViewById(rootView, id);
      if (clearOldSearches == null) {
        break missingId;
      }

      id = R.id.myLibButtonView;
      FButton myLibButtonView = ViewBindings.findChildViewById(rootView, id);
      if (myLibButtonView == null) {
        break missingId;
      }

      id = R.id.myLibView;
      LinearLayout myLibView = ViewBindings.findChildViewById(rootView, id);
      if (myLibView == null) {
        break missingId;
      }

      id = R.id.oldSearchHeader;
      RelativeLayout oldSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (oldSearchHeader == null) {
        break missingId;
      }

      id = R.id.oldSearchList;
      FlowLayout oldSearchList = ViewBindings.findChildViewById(rootView, id);
      if (oldSearchList == null) {
        break missingId;
      }

      id = R.id.popularSearchHeader;
      LinearLayout popularSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (popularSearchHeader == null) {
        break missingId;
      }

      id = R.id.popularSearchList;
      FlowLayout popularSearchList = ViewBindings.findChildViewById(rootView, id);
      if (popularSearchList == null) {
        break missingId;
      }

      id = R.id.progressPopular;
      ProgressBar progressPopular = ViewBindings.findChildViewById(rootView, id);
      if (progressPopular == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchListView;
      RecyclerView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.suggestionSearchLayout;
      LinearLayout suggestionSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionSearchLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new FragmentSearchBinding((ConstraintLayout) rootView, clearOldSearches, myLibButtonView,
          myLibView, oldSearchHeader, oldSearchList, popularSearchHeader, popularSearchList,
          progressPopular, scrollView, searchListView, searchView, suggestionSearchLayout);
    }
    // Converts the failing numeric id into its resource name for the message. The local variable
    // may reuse the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
