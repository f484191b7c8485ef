/*
 * Binds the horizontal selection layout by inflating it, or taking an already inflated root, and
 * finding six required child views by ID. The views are kept in final public fields for callers.
 * Both inflate overloads end in bind, which either returns a complete binding or throws, so a
 * constructed instance never holds a null child view. The root is kept private and is reached only
 * through getRoot, typed as a ConstraintLayout.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutHorizontalSelectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView editCartsTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ConstraintLayout selectionHeaderView;

  @NonNull
  public final HorizontalScrollView selectionScrollView;

  @NonNull
  public final LinearLayout selectionScrollViewContent;

  private LayoutHorizontalSelectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView editCartsTextView,
      @NonNull TextView headerTextView, @NonNull ConstraintLayout selectionHeaderView,
      @NonNull HorizontalScrollView selectionScrollView,
      @NonNull LinearLayout selectionScrollViewContent) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.editCartsTextView = editCartsTextView;
    this.headerTextView = headerTextView;
    this.selectionHeaderView = selectionHeaderView;
    this.selectionScrollView = selectionScrollView;
    this.selectionScrollViewContent = selectionScrollViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root's layout
    // params are built for it, and attaching is done by hand below. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_horizontal_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalSelectionViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.editCartsTextView;
      TextView editCartsTextView = ViewBindings.findChildViewById(rootView, id);
      if (editCartsTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.selectionHeaderView;
      ConstraintLayout selectionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (selectionHeaderView == null) {
        break missingId;
      }

      id = R.id.selectionScrollView;
      HorizontalScrollView selectionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (selectionScrollView == null) {
        break missingId;
      }

      id = R.id.selectionScrollViewContent;
      LinearLayout selectionScrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (selectionScrollViewContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutHorizontalSelectionViewBinding((ConstraintLayout) rootView, contentView,
          editCartsTextView, headerTextView, selectionHeaderView, selectionScrollView,
          selectionScrollViewContent);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into the readable
    // package:type/name form, e.g. one ending in id/editCartsTextView when that view is absent but
    // contentView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
