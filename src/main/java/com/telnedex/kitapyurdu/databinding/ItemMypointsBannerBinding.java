/*
 * Binds a banner card row made of a CardView root and one FrameLayout child found by id. inflate
 * builds the layout and hands it to bind, which either returns a binding with both references set
 * or throws a NullPointerException naming the missing id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ItemMypointsBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only child reference held; it can never be the root, because the id lookup skips the root.
   */
  @NonNull
  public final FrameLayout myPointsBanneFrame;

  private ItemMypointsBannerBinding(@NonNull CardView rootView,
      @NonNull FrameLayout myPointsBanneFrame) {
    this.rootView = rootView;
    this.myPointsBanneFrame = myPointsBanneFrame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMypointsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMypointsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes LayoutParams; a true attachToParent then
    // requires a non-null parent for the explicit addView.
    View root = inflater.inflate(R.layout.item_mypoints_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMypointsBannerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.myPointsBanneFrame;
      FrameLayout myPointsBanneFrame = ViewBindings.findChildViewById(rootView, id);
      if (myPointsBanneFrame == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a CardView.
      return new ItemMypointsBannerBinding((CardView) rootView, myPointsBanneFrame);
    }
    // Reached only through the break, so id still holds R.id.myPointsBanneFrame and the message
    // ends in :id/myPointsBanneFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
