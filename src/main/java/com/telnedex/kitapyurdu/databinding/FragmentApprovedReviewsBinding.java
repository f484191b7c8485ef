/*
 * Binds the approved reviews fragment layout, whose root is a CoordinatorLayout, to twelve typed
 * child fields. The inflate methods load R.layout.fragment_approved_reviews, attach it to a parent
 * only on request and pass the root to bind. bind resolves each child by id in a fixed order,
 * stopping at the first one not found. It then throws a NullPointerException carrying that id's
 * resource name, so a binding exists only when every child view is present.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentApprovedReviewsBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final LinearLayout layoutFilterResultView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout reviewTypeButton;

  @NonNull
  public final ProgressBar smallProgress;

  @NonNull
  public final LinearLayout sortButton;

  @NonNull
  public final TextView textViewFilterResultTitle;

  @NonNull
  public final TextView textViewReviewCount;

  @NonNull
  public final TextView textViewReviewTypeButton;

  @NonNull
  public final TextView textViewSortButton;

  @NonNull
  public final LinearLayout topBanner;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Private; bind calls it only after all twelve lookups have returned non-null views.
   */
  private FragmentApprovedReviewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull LinearLayout layoutFilterResultView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout reviewTypeButton,
      @NonNull ProgressBar smallProgress, @NonNull LinearLayout sortButton,
      @NonNull TextView textViewFilterResultTitle, @NonNull TextView textViewReviewCount,
      @NonNull TextView textViewReviewTypeButton, @NonNull TextView textViewSortButton,
      @NonNull LinearLayout topBanner, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.layoutFilterResultView = layoutFilterResultView;
    this.recyclerView = recyclerView;
    this.reviewTypeButton = reviewTypeButton;
    this.smallProgress = smallProgress;
    this.sortButton = sortButton;
    this.textViewFilterResultTitle = textViewFilterResultTitle;
    this.textViewReviewCount = textViewReviewCount;
    this.textViewReviewTypeButton = textViewReviewTypeButton;
    this.textViewSortButton = textViewSortButton;
    this.topBanner = topBanner;
    this.topView = topView;
  }

  /**
   * Returns the CoordinatorLayout type so callers can use it without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and receives no parent layout params.
   */
  @NonNull
  public static FragmentApprovedReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovedReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false yields layout params fitted to that
    // parent without adding the root yet.
    View root = inflater.inflate(R.layout.fragment_approved_reviews, parent, false);
    // parent.addView runs only in this branch, so parent may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovedReviewsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still names the view that could not be
    // found.
    int id;
    // Order matters for the error: the first lookup that returns null ends the block, and later
    // views are not checked.
    missingId: {
      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.layoutFilterResultView;
      LinearLayout layoutFilterResultView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterResultView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviewTypeButton;
      LinearLayout reviewTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewTypeButton == null) {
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

      id = R.id.textViewFilterResultTitle;
      TextView textViewFilterResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterResultTitle == null) {
        break missingId;
      }

      id = R.id.textViewReviewCount;
      TextView textViewReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewCount == null) {
        break missingId;
      }

      id = R.id.textViewReviewTypeButton;
      TextView textViewReviewTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewTypeButton == null) {
        break missingId;
      }

      id = R.id.textViewSortButton;
      TextView textViewSortButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortButton == null) {
        break missingId;
      }

      id = R.id.topBanner;
      LinearLayout topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twelve children were
      // found.
      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws a ClassCastException.
      return new FragmentApprovedReviewsBinding((CoordinatorLayout) rootView, containerView,
          layoutFilterResultView, recyclerView, reviewTypeButton, smallProgress, sortButton,
          textViewFilterResultTitle, textViewReviewCount, textViewReviewTypeButton,
          textViewSortButton, topBanner, topView);
    }
    // For example, if smallProgress is missing while containerView through reviewTypeButton were
    // found, id holds R.id.smallProgress and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
