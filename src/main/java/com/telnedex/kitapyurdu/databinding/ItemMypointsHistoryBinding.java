/*
 * Binds one history card row made of a CardView root, imageViewArrow and three TextViews
 * (textViewPoint, textViewPointDate, textViewPointDescription). bind checks the image and then the
 * three text views under the root in that fixed order, and throws on the first one that is absent.
 * The card field is the root itself, reached by a cast. Both inflate overloads end in bind, so
 * every instance carries five non-null public references.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ItemMypointsHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it,
   * because the id lookup never examines the root.
   */
  @NonNull
  public final CardView cardViewPointHistory;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final TextView textViewPoint;

  @NonNull
  public final TextView textViewPointDate;

  @NonNull
  public final TextView textViewPointDescription;

  /**
   * bind passes the same view as the first two arguments.
   */
  private ItemMypointsHistoryBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewPointHistory, @NonNull ImageView imageViewArrow,
      @NonNull TextView textViewPoint, @NonNull TextView textViewPointDate,
      @NonNull TextView textViewPointDescription) {
    this.rootView = rootView;
    this.cardViewPointHistory = cardViewPointHistory;
    this.imageViewArrow = imageViewArrow;
    this.textViewPoint = textViewPoint;
    this.textViewPointDate = textViewPointDate;
    this.textViewPointDescription = textViewPointDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMypointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMypointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mypoints_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView; otherwise the first line in the block throws ClassCastException
   * before any id is checked.
   */
  @NonNull
  public static ItemMypointsHistoryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // No id is assigned for this step. The later read of id still satisfies Java's
      // definite-assignment rules, because every break comes after an assignment to id.
      CardView cardViewPointHistory = (CardView) rootView;

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.textViewPoint;
      TextView textViewPoint = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoint == null) {
        break missingId;
      }

      id = R.id.textViewPointDate;
      TextView textViewPointDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointDate == null) {
        break missingId;
      }

      id = R.id.textViewPointDescription;
      TextView textViewPointDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointDescription == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so getRoot() and cardViewPointHistory
      // return the same card.
      return new ItemMypointsHistoryBinding((CardView) rootView, cardViewPointHistory,
          imageViewArrow, textViewPoint, textViewPointDate, textViewPointDescription);
    }
    // Example: if only textViewPointDate is absent, imageViewArrow and textViewPoint pass and id
    // is set to R.id.textViewPointDate, so the message ends in :id/textViewPointDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
