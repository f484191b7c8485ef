/*
 * Gives typed access to the views of the fragment_bundle_product_list layout: a RelativeLayout
 * root holding a RecyclerView and a ProgressBar. Both inflate overloads create the view tree and
 * hand it to bind. bind resolves each required child, then either builds the binding through the
 * private constructor or throws naming the first ID it could not find.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentBundleProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bundleRecyclerView;

  @NonNull
  public final ProgressBar smallProgress;

  /**
   * Reachable only from bind, which calls it after every lookup succeeded, so neither public field
   * is ever null.
   */
  private FragmentBundleProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bundleRecyclerView, @NonNull ProgressBar smallProgress) {
    this.rootView = rootView;
    this.bundleRecyclerView = bundleRecyclerView;
    this.smallProgress = smallProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBundleProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBundleProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater derive layout params from it without
    // attaching. Attaching, if asked for, happens next, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bundle_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBundleProductListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      id = R.id.bundleRecyclerView;
      RecyclerView bundleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bundleRecyclerView == null) {
        break missingId;
      }

      id = R.id.smallProgress;
      ProgressBar smallProgress = ViewBindings.findChildViewById(rootView, id);
      if (smallProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new FragmentBundleProductListBinding((RelativeLayout) rootView, bundleRecyclerView,
          smallProgress);
    }
    // Example: if both children are absent, the message names bundleRecyclerView, because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
