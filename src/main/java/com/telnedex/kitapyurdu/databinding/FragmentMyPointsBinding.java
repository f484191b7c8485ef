/*
 * Binds the fragment_my_points layout to typed fields, one of them a nested ProgressBinding built
 * from a child view. inflate builds the tree and calls bind. bind finds three ids in order, wraps
 * the first in its own binding and passes everything to the private constructor. The first missing
 * id aborts the binding with an exception naming it.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentMyPointsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, so code reaches the progress layout's children
   * through this field's own members.
   */
  @NonNull
  public final ProgressBinding myPointsMainProgress;

  @NonNull
  public final ProgressBar myPointsPaginationProgress;

  @NonNull
  public final RecyclerView recyclerViewMyPointList;

  private FragmentMyPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBinding myPointsMainProgress,
      @NonNull ProgressBar myPointsPaginationProgress,
      @NonNull RecyclerView recyclerViewMyPointList) {
    this.rootView = rootView;
    this.myPointsMainProgress = myPointsMainProgress;
    this.myPointsPaginationProgress = myPointsPaginationProgress;
    this.recyclerViewMyPointList = recyclerViewMyPointList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPointsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.myPointsMainProgress;
      // Looked up as a plain View, since it is only passed on to ProgressBinding.bind and never
      // stored itself.
      View myPointsMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (myPointsMainProgress == null) {
        break missingId;
      }
      // Runs before the remaining two lookups. ProgressBinding.bind therefore sees this view even
      // when a later id is missing, in which case this nested binding is discarded when bind
      // throws.
      ProgressBinding binding_myPointsMainProgress = ProgressBinding.bind(myPointsMainProgress);

      id = R.id.myPointsPaginationProgress;
      ProgressBar myPointsPaginationProgress = ViewBindings.findChildViewById(rootView, id);
      if (myPointsPaginationProgress == null) {
        break missingId;
      }

      id = R.id.recyclerViewMyPointList;
      RecyclerView recyclerViewMyPointList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyPointList == null) {
        break missingId;
      }

      return new FragmentMyPointsBinding((ConstraintLayout) rootView, binding_myPointsMainProgress,
          myPointsPaginationProgress, recyclerViewMyPointList);
    }
    // Only a break reaches this line, so id is the first missing id. With
    // myPointsPaginationProgress absent, for example, the message ends in
    // id/myPointsPaginationProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
