/*
 * Inflates or adopts the order list view tree and exposes its RelativeLayout root plus a
 * RecyclerView, a ProgressBar and a TextView as final fields. Each inflate overload builds the
 * tree and passes it to bind, which checks the three ids in a fixed order and throws on the first
 * one that is absent.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar smallProgress;

  @NonNull
  public final TextView textViewEmpty;

  private FragmentOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar smallProgress,
      @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smallProgress = smallProgress;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    // Adding the root here rather than through the inflater keeps the inflated root, not the
    // parent, as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the id that failed: if
    // recyclerView is found but smallProgress is not, the message names smallProgress and
    // textViewEmpty is never searched.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smallProgress;
      ProgressBar smallProgress = ViewBindings.findChildViewById(rootView, id);
      if (smallProgress == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null; the cast assumes the layout root is a
      // RelativeLayout.
      return new FragmentOrderListBinding((RelativeLayout) rootView, recyclerView, smallProgress,
          textViewEmpty);
    }
    // getResourceName gives "package:type/entry", e.g. "com.telnedex.kitapyurdu:id/smallProgress"
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
