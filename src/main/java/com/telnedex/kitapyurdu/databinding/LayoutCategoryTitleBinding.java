/*
 * Builds the category title layout from its resource and keeps its RelativeLayout root, a
 * container reference and the title TextView in final fields. inflate creates the tree and passes
 * it to bind. bind needs only one lookup, because the container is the root itself.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView textViewTitle;

  private LayoutCategoryTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // containerView is the root cast, not looked up, so containerView and getRoot return the
      // same RelativeLayout and can never trigger a missing-view error. A root of any other type
      // throws ClassCastException here.
      RelativeLayout containerView = (RelativeLayout) rootView;

      // id is assigned only here, before the single lookup, which is also the only path that can
      // break out, so the message always names textViewTitle.
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new LayoutCategoryTitleBinding((RelativeLayout) rootView, containerView,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
