/*
 * Binds the four required child views of the order filter layout, whose root is a
 * ConstraintLayout, into final fields. inflate builds the layout and passes its root to bind. bind
 * looks up each child in turn and either constructs the binding or throws, naming the first id it
 * did not find.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutOrderFilterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout filterButton;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final TextView textViewFilterLabel;

  @NonNull
  public final TextView textViewOrderCount;

  private LayoutOrderFilterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterButton, @NonNull ImageView imageViewFilter,
      @NonNull TextView textViewFilterLabel, @NonNull TextView textViewOrderCount) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.imageViewFilter = imageViewFilter;
    this.textViewFilterLabel = textViewFilterLabel;
    this.textViewOrderCount = textViewOrderCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root with LayoutParams
    // from parent. addView below attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_order_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderFilterViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set, for the error below.
    int id;
    // If imageViewFilter and textViewOrderCount were both missing, the break leaves id at
    // R.id.imageViewFilter, the earlier of the two.
    missingId: {
      id = R.id.filterButton;
      ConstraintLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.imageViewFilter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.textViewFilterLabel;
      TextView textViewFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterLabel == null) {
        break missingId;
      }

      id = R.id.textViewOrderCount;
      TextView textViewOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderCount == null) {
        break missingId;
      }

      // This cast needs the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new LayoutOrderFilterViewBinding((ConstraintLayout) rootView, filterButton,
          imageViewFilter, textViewFilterLabel, textViewOrderCount);
    }
    // getResourceName turns the int id into the package:id/name form, for example
    // com.telnedex.kitapyurdu:id/textViewOrderCount, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
