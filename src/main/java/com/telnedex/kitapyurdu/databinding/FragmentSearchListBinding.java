/*
 * Binds the fragment_search_list layout: twelve directly typed child views, plus three included
 * layouts (bottomProgress, initialProgress and titleProgress), each wrapped in a ProgressBinding.
 * bind walks the fifteen ids in a fixed order. For an include it finds the include's root view and
 * passes it to ProgressBinding.bind before moving on. The first missing id stops the walk with a
 * NullPointerException naming that resource, so an instance exists only when all fifteen were
 * found.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included layout. The three ProgressBinding fields are separate
   * instances, each bound to its own include root.
   */
  @NonNull
  public final ProgressBinding bottomProgress;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnVoiceSearch;

  /**
   * emptySearchResult, mainChildLayout and searchLayout are ConstraintLayouts inside the
   * ConstraintLayout root. Each is found by its own id, not by its position.
   */
  @NonNull
  public final ConstraintLayout emptySearchResult;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBinding initialProgress;

  @NonNull
  public final ConstraintLayout mainChildLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * recyclerView and recyclerViewSearchResult are two distinct RecyclerViews, looked up under the
   * ids recycler_view and recycler_view_search_result.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearchResult;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView titleList;

  @NonNull
  public final ProgressBinding titleProgress;

  /**
   * Private, so instances come only from bind once every view and include binding exists. It
   * stores the references without checks.
   */
  private FragmentSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBinding bottomProgress, @NonNull ImageView btnClear,
      @NonNull ImageView btnVoiceSearch, @NonNull ConstraintLayout emptySearchResult,
      @NonNull TextView emptyText, @NonNull ProgressBinding initialProgress,
      @NonNull ConstraintLayout mainChildLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSearchResult,
      @NonNull EditText searchEditText, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView textViewInfo, @NonNull TextView titleList,
      @NonNull ProgressBinding titleProgress) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.btnClear = btnClear;
    this.btnVoiceSearch = btnVoiceSearch;
    this.emptySearchResult = emptySearchResult;
    this.emptyText = emptyText;
    this.initialProgress = initialProgress;
    this.mainChildLayout = mainChildLayout;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.recyclerViewSearchResult = recyclerViewSearchResult;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.textViewInfo = textViewInfo;
    this.titleList = titleList;
    this.titleProgress = titleProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params. Attaching is done below instead of by the
    // inflater, so the returned root is the inflated layout.
    View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since the parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, including the three include roots, so the throw after the
    // block can name whichever id failed.
    int id;
    // Failed lookups break out of this labeled block, and only the final return leaves it
    // otherwise. If both btnClear and titleProgress are missing, the message names btnClear,
    // because it is checked earlier.
    missingId: {
      id = R.id.bottomProgress;
      View bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }
      // The include is bound right after its root is found, before btnClear is searched. An
      // exception thrown inside ProgressBinding.bind is not caught here and skips the missing-id
      // message.
      ProgressBinding binding_bottomProgress = ProgressBinding.bind(bottomProgress);

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_voice_search;
      ImageView btnVoiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceSearch == null) {
        break missingId;
      }

      id = R.id.emptySearchResult;
      ConstraintLayout emptySearchResult = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResult == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.initialProgress;
      // This method checks only the include's root. It makes no lookups inside the included layout
      // itself.
      View initialProgress = ViewBindings.findChildViewById(rootView, id);
      if (initialProgress == null) {
        break missingId;
      }
      ProgressBinding binding_initialProgress = ProgressBinding.bind(initialProgress);

      id = R.id.mainChildLayout;
      ConstraintLayout mainChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainChildLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_search_result;
      RecyclerView recyclerViewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResult == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.titleList;
      TextView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      id = R.id.titleProgress;
      View titleProgress = ViewBindings.findChildViewById(rootView, id);
      if (titleProgress == null) {
        break missingId;
      }
      ProgressBinding binding_titleProgress = ProgressBinding.bind(titleProgress);

      // Reached only when all fifteen lookups succeeded. The three include bindings are passed in
      // place of their root views, and the root must be a ConstraintLayout for the cast.
      return new FragmentSearchListBinding((ConstraintLayout) rootView, binding_bottomProgress,
          btnClear, btnVoiceSearch, emptySearchResult, emptyText, binding_initialProgress,
          mainChildLayout, nestedScrollView, recyclerView, recyclerViewSearchResult, searchEditText,
          searchLayout, textViewInfo, titleList, binding_titleProgress);
    }
    // Converts the numeric id of the failed step into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
