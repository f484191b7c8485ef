/*
 * Keeps typed references to four views of the fragment_filter_detail layout, whose root is a
 * ConstraintLayout: a clear button image, a search EditText, a RecyclerView and the search
 * container. Each inflate method inflates the layout and hands the root to bind. bind looks up the
 * four ids in order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentFilterDetailBinding implements ViewBinding {
  /**
   * Holds the root view passed to bind, cast to ConstraintLayout, and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final EditText editTextSearch;

  /**
   * The field keeps the spelling recylerView of its layout id, so code must use that spelling.
   */
  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final RelativeLayout searchContainerView;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private FragmentFilterDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClearSearch, @NonNull EditText editTextSearch,
      @NonNull RecyclerView recylerView, @NonNull RelativeLayout searchContainerView) {
    this.rootView = rootView;
    this.btnClearSearch = btnClearSearch;
    this.editTextSearch = editTextSearch;
    this.recylerView = recylerView;
    this.searchContainerView = searchContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params. A true attachToParent triggers addView, so
   * parent must then be non-null.
   */
  @NonNull
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first null result. For example, if editTextSearch and
   * searchContainerView are both missing, only editTextSearch is reported. A root that is not a
   * ConstraintLayout fails the final cast.
   */
  @NonNull
  public static FragmentFilterDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnClearSearch;
      ImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.searchContainerView;
      RelativeLayout searchContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerView == null) {
        break missingId;
      }

      return new FragmentFilterDetailBinding((ConstraintLayout) rootView, btnClearSearch,
          editTextSearch, recylerView, searchContainerView);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
