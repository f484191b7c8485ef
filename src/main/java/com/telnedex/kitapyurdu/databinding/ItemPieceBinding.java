/*
 * Binds a LinearLayout row holding an ImageView and the pieceText TextView. inflate creates the
 * layout and passes it to bind. bind resolves imageView and then pieceText under the root, and
 * throws on the first missing id. On success, both fields and the root are non-null.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ItemPieceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by R.id.imageView; the root itself is never returned, even if it carried
   * that id.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView pieceText;

  private ItemPieceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView pieceText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pieceText = pieceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent only as a source of LayoutParams; when attachToParent is
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_piece, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPieceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // If both children are absent, imageView is checked first and is the one reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pieceText;
      TextView pieceText = ViewBindings.findChildViewById(rootView, id);
      if (pieceText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new ItemPieceBinding((LinearLayout) rootView, imageView, pieceText);
    }
    // Example: a layout with imageView but no pieceText produces a message ending in
    // :id/pieceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
