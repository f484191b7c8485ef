/*
 * Binds the two child views of the fragment_review_detail layout, a ProgressBar and a
 * ReviewComponent, to typed fields under a ConstraintLayout root. inflate inflates the layout and
 * passes its root to bind. bind looks up fragmentProgressBar and then reviewDetail, throws with
 * the resource name of the first one that is missing, and builds an instance only when both are
 * found.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.reviewReply.ReviewComponent;

public final class FragmentReviewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fragmentProgressBar;

  @NonNull
  public final ReviewComponent reviewDetail;

  private FragmentReviewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fragmentProgressBar, @NonNull ReviewComponent reviewDetail) {
    this.rootView = rootView;
    this.fragmentProgressBar = fragmentProgressBar;
    this.reviewDetail = reviewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so a null parent is
    // fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the throw after the block reports the view that was missing.
    // For example, if only reviewDetail is absent, the message carries reviewDetail's resource
    // name.
    int id;
    missingId: {
      id = R.id.fragmentProgressBar;
      ProgressBar fragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.reviewDetail;
      ReviewComponent reviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (reviewDetail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentReviewDetailBinding((ConstraintLayout) rootView, fragmentProgressBar,
          reviewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
