/*
 * Builds the cart header view tree from its layout resource and keeps typed references to its
 * LinearLayout root and three child views in final fields. Both inflate overloads end in bind.
 * bind resolves every child by id, so a binding object exists only when all three views were
 * found. Callers then set the cart name and product count text through the public fields and place
 * the header through getRoot.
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

public final class LayoutCartHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartNameTextView;

  @NonNull
  public final LinearLayout productCountContainerView;

  @NonNull
  public final TextView productCountTextView;

  private LayoutCartHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cartNameTextView, @NonNull LinearLayout productCountContainerView,
      @NonNull TextView productCountTextView) {
    this.rootView = rootView;
    this.cartNameTextView = cartNameTextView;
    this.productCountContainerView = productCountContainerView;
    this.productCountTextView = productCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left to
    // the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cart_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one, so a break reports the
    // first view not found. For example, if the name text is found but the container is not, id
    // holds R.id.productCountContainerView when the block exits.
    missingId: {
      id = R.id.cartNameTextView;
      TextView cartNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartNameTextView == null) {
        break missingId;
      }

      id = R.id.productCountContainerView;
      LinearLayout productCountContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productCountContainerView == null) {
        break missingId;
      }

      id = R.id.productCountTextView;
      TextView productCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (productCountTextView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCartHeaderBinding((LinearLayout) rootView, cartNameTextView,
          productCountContainerView, productCountTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view in a readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
