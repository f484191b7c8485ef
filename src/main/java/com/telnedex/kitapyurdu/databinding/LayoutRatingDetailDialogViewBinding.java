/*
 * Binds the rating detail dialog layout, a ConstraintLayout root with a progress container and a
 * rating list, to typed fields. inflate builds the tree and hands its root to bind. bind checks
 * the two child views in order, throws naming the first one missing, and otherwise builds the
 * binding through the private constructor.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.ratingList.RatingListView;

public final class LayoutRatingDetailDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final RatingListView ratingListView;

  private LayoutRatingDetailDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainView, @NonNull LinearLayout progressContainer,
      @NonNull RatingListView ratingListView) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressContainer = progressContainer;
    this.ratingListView = ratingListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingDetailDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingDetailDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root itself; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_rating_detail_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingDetailDialogViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout mainView = (ConstraintLayout) rootView;
      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // Reached only when progressContainer was found, so if both children are absent the
      // exception names progressContainer.
      id = R.id.ratingListView;
      RatingListView ratingListView = ViewBindings.findChildViewById(rootView, id);
      if (ratingListView == null) {
        break missingId;
      }

      return new LayoutRatingDetailDialogViewBinding((ConstraintLayout) rootView, mainView,
          progressContainer, ratingListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
