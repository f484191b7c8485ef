/*
 * Binds the component_categorized_item layout: a ConstraintLayout root and four children, namely a
 * LinearLayout, an ImageView, a RelativeLayout and a TextView. Callers either inflate through one
 * of the two inflate methods or bind an existing view. Either way, bind runs the child lookups in
 * order and returns a binding only when all four are found; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentCategorizedItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView tagArrow;

  @NonNull
  public final RelativeLayout tagContainer;

  @NonNull
  public final TextView textViewListTagName;

  /**
   * bind is its only caller, so every argument has been found and checked for null before it
   * arrives.
   */
  private ComponentCategorizedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView tagArrow,
      @NonNull RelativeLayout tagContainer, @NonNull TextView textViewListTagName) {
    this.rootView = rootView;
    this.container = container;
    this.tagArrow = tagArrow;
    this.tagContainer = tagContainer;
    this.textViewListTagName = textViewListTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCategorizedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCategorizedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; parent only supplies layout params, and addView below
    // attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.component_categorized_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCategorizedItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any break leads to the throw with id naming the failed lookup. For example, if container and
    // tagArrow are found but tagContainer is not, the message names R.id.tagContainer's resource.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tagArrow;
      ImageView tagArrow = ViewBindings.findChildViewById(rootView, id);
      if (tagArrow == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      RelativeLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.textViewListTagName;
      TextView textViewListTagName = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTagName == null) {
        break missingId;
      }

      // The cast of the root is checked last, so a non-ConstraintLayout root raises
      // ClassCastException only once every child has been found.
      return new ComponentCategorizedItemBinding((ConstraintLayout) rootView, container, tagArrow,
          tagContainer, textViewListTagName);
    }
    // The resource name is read from the root's Resources, so the message shows a readable id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
