/*
 * Binds a header row whose LinearLayout root holds one required TextView. inflate creates the
 * layout and passes it to bind. bind either returns a binding with the root and
 * textviewPointHistoryHeader set, or throws a NullPointerException carrying the missing id's
 * resource name.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ItemMypointsHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up below the root, so the root itself can never satisfy this id.
   */
  @NonNull
  public final TextView textviewPointHistoryHeader;

  private ItemMypointsHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewPointHistoryHeader) {
    this.rootView = rootView;
    this.textviewPointHistoryHeader = textviewPointHistoryHeader;
  }

  /**
   * Typed as LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMypointsHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMypointsHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument defers attachment to the explicit step below; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mypoints_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMypointsHistoryHeaderBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.textviewPointHistoryHeader;
      TextView textviewPointHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewPointHistoryHeader == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout.
      return new ItemMypointsHistoryHeaderBinding((LinearLayout) rootView,
          textviewPointHistoryHeader);
    }
    // Only the single lookup can fail, so the message always names textviewPointHistoryHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
