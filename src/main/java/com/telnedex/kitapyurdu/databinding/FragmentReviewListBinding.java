/*
 * Binds the fragment_review_list layout: a RecyclerView, plus an included layout that is wrapped
 * in its own ProgressBinding rather than held as a raw view. bind finds the include's root by id
 * and binds it through ProgressBinding.bind, then finds the RecyclerView. A missing id at either
 * step ends in a NullPointerException naming that resource.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentReviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, so callers reach the included layout's views through fullProgress
   * instead of through this class.
   */
  @NonNull
  public final ProgressBinding fullProgress;

  @NonNull
  public final RecyclerView reviewListRecyclerView;

  private FragmentReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBinding fullProgress, @NonNull RecyclerView reviewListRecyclerView) {
    this.rootView = rootView;
    this.fullProgress = fullProgress;
    this.reviewListRecyclerView = reviewListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the parent is dereferenced below. The
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.fragment_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fullProgress;
      View fullProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullProgress == null) {
        break missingId;
      }
      // The include is bound before the RecyclerView is looked up. An exception raised inside this
      // call is not caught here, so it bypasses the missing-id message below.
      ProgressBinding binding_fullProgress = ProgressBinding.bind(fullProgress);

      id = R.id.reviewListRecyclerView;
      RecyclerView reviewListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListRecyclerView == null) {
        break missingId;
      }

      return new FragmentReviewListBinding((ConstraintLayout) rootView, binding_fullProgress,
          reviewListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
