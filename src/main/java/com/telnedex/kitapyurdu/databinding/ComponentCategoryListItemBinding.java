/*
 * Binds the component_category_list_item layout, whose root is a LinearLayout. Three children are
 * looked up by id, and the root is also stored as containerView. The inflate overloads hand the
 * inflated root to bind. bind returns a holder when the three lookups succeed and otherwise
 * throws, naming the first missing id.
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

public final class ComponentCategoryListItemBinding implements ViewBinding {
  /**
   * Refers to the same object as containerView, so getRoot and containerView return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final LinearLayout lnTextview;

  @NonNull
  public final TextView textViewAll;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as containerView.
   */
  private ComponentCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView category, @NonNull LinearLayout containerView,
      @NonNull LinearLayout lnTextview, @NonNull TextView textViewAll) {
    this.rootView = rootView;
    this.category = category;
    this.containerView = containerView;
    this.lnTextview = lnTextview;
    this.textViewAll = textViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.component_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCategoryListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break after any failed lookup leaves id naming that view; a missing lnTextview, for
    // example, reports R.id.lnTextview.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // The root view itself serves as the container view.
      LinearLayout containerView = (LinearLayout) rootView;

      id = R.id.lnTextview;
      LinearLayout lnTextview = ViewBindings.findChildViewById(rootView, id);
      if (lnTextview == null) {
        break missingId;
      }

      id = R.id.textViewAll;
      TextView textViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewAll == null) {
        break missingId;
      }

      return new ComponentCategoryListItemBinding((LinearLayout) rootView, category, containerView,
          lnTextview, textViewAll);
    }
    // Reached only by a break; resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
