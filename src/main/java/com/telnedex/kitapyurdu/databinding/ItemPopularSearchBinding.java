/*
 * Wraps one inflated row layout in a holder of typed view fields. inflate builds the tree from the
 * layout resource and passes it to bind, which checks the single required TextView child and
 * builds the holder, or throws naming the missing id. The root LinearLayout is stored twice, in
 * root and rootView, as the same object.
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

public final class ItemPopularSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtPopularSearch;

  private ItemPopularSearchBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull TextView txtPopularSearch) {
    this.root = root;
    this.rootView = rootView;
    this.txtPopularSearch = txtPopularSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPopularSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so parent only supplies layout params. The addView
    // below does the attaching, and with attachToParent true but a null parent it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_popular_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when the child exists.
      LinearLayout rootView_ = (LinearLayout) rootView;
      id = R.id.txtPopularSearch;
      TextView txtPopularSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtPopularSearch == null) {
        break missingId;
      }

      return new ItemPopularSearchBinding((LinearLayout) rootView, rootView_, txtPopularSearch);
    }
    // getResourceName yields the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
