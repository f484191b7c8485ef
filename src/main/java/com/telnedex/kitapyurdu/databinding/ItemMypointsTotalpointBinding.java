/*
 * Wraps a total-points card row: a CardView root and the textViewTotalPoints TextView found
 * beneath it. Construction goes only through bind, reached either directly or after inflate. bind
 * fails with a NullPointerException naming the id if the TextView is absent.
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

public final class ItemMypointsTotalpointBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Non-null once bound, since bind rejects a layout without it.
   */
  @NonNull
  public final TextView textViewTotalPoints;

  private ItemMypointsTotalpointBinding(@NonNull CardView rootView,
      @NonNull TextView textViewTotalPoints) {
    this.rootView = rootView;
    this.textViewTotalPoints = textViewTotalPoints;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent to supply LayoutParams and no attachment.
   */
  @NonNull
  public static ItemMypointsTotalpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMypointsTotalpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mypoints_totalpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMypointsTotalpointBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.textViewTotalPoints;
      TextView textViewTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPoints == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException for a root of any other type.
      return new ItemMypointsTotalpointBinding((CardView) rootView, textViewTotalPoints);
    }
    // Example: with the TextView removed, the message is "Missing required view with ID: "
    // followed by a package-qualified name ending in :id/textViewTotalPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
