/*
 * Binds a layout with a FrameLayout root to its two required children, a button and a scroll view.
 * inflate inflates the layout and delegates to bind. bind looks up both ids and either returns an
 * instance or throws naming the missing one.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutOrderCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonOrderCancel;

  @NonNull
  public final ScrollView mainScrollView;

  private LayoutOrderCancelBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonOrderCancel, @NonNull ScrollView mainScrollView) {
    this.rootView = rootView;
    this.buttonOrderCancel = buttonOrderCancel;
    this.mainScrollView = mainScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params at this point; attachment happens in
    // addView, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.layout_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderCancelBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // If both views are missing, the error names buttonOrderCancel, since it is looked up first.
      id = R.id.buttonOrderCancel;
      Button buttonOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderCancel == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout.
      return new LayoutOrderCancelBinding((FrameLayout) rootView, buttonOrderCancel, mainScrollView);
    }
    // id is the one whose lookup just failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
