/*
 * Binds the tag view layout, a ConstraintLayout root with two spacer views, an arrow image, a
 * RelativeLayout container and a tag name label. inflate inflates the layout and forwards the root
 * to bind. bind finds the five children beneath the root in declaration order, then either returns
 * the holder or throws, naming the first missing id. All references are fixed at construction, and
 * the class holds no other state.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as a plain View, so callers get no widget-specific methods on it, and bind
   * accepts any view type with this id.
   */
  @NonNull
  public final View leftMargin;

  @NonNull
  public final View rightMargin;

  @NonNull
  public final ImageView tagArrow;

  @NonNull
  public final RelativeLayout tagContainer;

  @NonNull
  public final TextView textViewListTagName;

  private ComponentTagViewBinding(@NonNull ConstraintLayout rootView, @NonNull View leftMargin,
      @NonNull View rightMargin, @NonNull ImageView tagArrow,
      @NonNull RelativeLayout tagContainer, @NonNull TextView textViewListTagName) {
    this.rootView = rootView;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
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
  public static ComponentTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTagViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findChildViewById only looks beneath the root, so giving the root itself one of these ids
      // would not satisfy the check.
      View leftMargin = ViewBindings.findChildViewById(rootView, R.id.leftMargin);
      if (leftMargin == null) {
        id = R.id.leftMargin;
        break missingId;
      }

      View rightMargin = ViewBindings.findChildViewById(rootView, R.id.rightMargin);
      if (rightMargin == null) {
        id = R.id.rightMargin;
        break missingId;
      }

      ImageView tagArrow = ViewBindings.findChildViewById(rootView, R.id.tagArrow);
      if (tagArrow == null) {
        id = R.id.tagArrow;
        break missingId;
      }

      RelativeLayout tagContainer = ViewBindings.findChildViewById(rootView, R.id.tagContainer);
      if (tagContainer == null) {
        id = R.id.tagContainer;
        break missingId;
      }

      TextView textViewListTagName = ViewBindings.findChildViewById(rootView, R.id.textViewListTagName);
      if (textViewListTagName == null) {
        id = R.id.textViewListTagName;
        break missingId;
      }

      return new ComponentTagViewBinding((ConstraintLayout) rootView, leftMargin, rightMargin,
          tagArrow, tagContainer, textViewListTagName);
    }
    // getResourceName turns the id into a package:type/entry string for the message. A
    // NullPointerException is thrown instead of returning a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
