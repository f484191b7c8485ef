/*
 * Gives typed access to an empty-state card row made of a CardView root and one TextView. bind
 * must find textViewEmptyPointHistoryData under the root, or it throws a NullPointerException
 * naming that id. inflate builds the layout and routes through bind, so both entry paths apply the
 * same check.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ItemMypointsEmptyDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id below the root; non-null whenever construction succeeds.
   */
  @NonNull
  public final TextView textViewEmptyPointHistoryData;

  private ItemMypointsEmptyDataBinding(@NonNull CardView rootView,
      @NonNull TextView textViewEmptyPointHistoryData) {
    this.rootView = rootView;
    this.textViewEmptyPointHistoryData = textViewEmptyPointHistoryData;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMypointsEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied; the container that
    // later holds the root supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMypointsEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mypoints_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMypointsEmptyDataBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.textViewEmptyPointHistoryData;
      TextView textViewEmptyPointHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyPointHistoryData == null) {
        break missingId;
      }

      // The root is cast to CardView, so a different root type makes this line throw
      // ClassCastException instead of the missing-view error.
      return new ItemMypointsEmptyDataBinding((CardView) rootView, textViewEmptyPointHistoryData);
    }
    // Example: without the TextView, id is still R.id.textViewEmptyPointHistoryData and the
    // message ends in :id/textViewEmptyPointHistoryData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
