/*
 * Binds the total component layout: a ConstraintLayout root with left and right LinearLayout
 * containers and four labels for a title, an over line, a price and a cargo name. inflate creates
 * the views and hands the root to bind. bind finds each child below the root in a fixed order; it
 * stops at the first missing one and throws, or else builds the holder. Instances cannot change
 * and can only be obtained through inflate or bind.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentTotalBinding implements ViewBinding {
  /**
   * getRoot() returns this with the narrower ConstraintLayout type, so callers can use it without
   * a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView textViewCargoName;

  @NonNull
  public final TextView textViewOverLine;

  /**
   * This shares its id name with the price label in the summary product binding. Each binding
   * searches only its own root, so the two never collide at lookup.
   */
  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTitle;

  private ComponentTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull TextView textViewCargoName, @NonNull TextView textViewOverLine,
      @NonNull TextView textViewPrice, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.textViewCargoName = textViewCargoName;
    this.textViewOverLine = textViewOverLine;
    this.textViewPrice = textViewPrice;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attachment, so the caller must add getRoot()
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTotalBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The two containers are checked before the labels. If leftContainer is absent, nothing else
      // is inspected.
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, R.id.leftContainer);
      if (leftContainer == null) {
        id = R.id.leftContainer;
        break missingId;
      }

      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, R.id.rightContainer);
      if (rightContainer == null) {
        id = R.id.rightContainer;
        break missingId;
      }

      TextView textViewCargoName = ViewBindings.findChildViewById(rootView, R.id.textViewCargoName);
      if (textViewCargoName == null) {
        id = R.id.textViewCargoName;
        break missingId;
      }

      TextView textViewOverLine = ViewBindings.findChildViewById(rootView, R.id.textViewOverLine);
      if (textViewOverLine == null) {
        id = R.id.textViewOverLine;
        break missingId;
      }

      TextView textViewPrice = ViewBindings.findChildViewById(rootView, R.id.textViewPrice);
      if (textViewPrice == null) {
        id = R.id.textViewPrice;
        break missingId;
      }

      TextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
      if (textViewTitle == null) {
        id = R.id.textViewTitle;
        break missingId;
      }

      // This line is only reached when every lookup is non-null. A root that is not a
      // ConstraintLayout throws ClassCastException here, after all the id checks have passed.
      return new ComponentTotalBinding((ConstraintLayout) rootView, leftContainer, rightContainer,
          textViewCargoName, textViewOverLine, textViewPrice, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
