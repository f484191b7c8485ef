/*
 * Wraps the component_cart_info layout, whose root must be a ConstraintLayout, into one object
 * holding final references to six child views. The inflate overloads inflate the layout and hand
 * its root to bind. bind looks up each child in a fixed order, then either returns a complete
 * binding through the private constructor or throws with the resource name of the first id it
 * could not find.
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

public final class ComponentCartInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. When inflate was not asked to attach it, the caller decides where this
   * view goes.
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

  @NonNull
  public final TextView textViewText;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Reachable only from bind, so all six child references it stores have already been checked for
   * null.
   */
  private ComponentCartInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull TextView textViewCargoName, @NonNull TextView textViewOverLine,
      @NonNull TextView textViewText, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.textViewCargoName = textViewCargoName;
    this.textViewOverLine = textViewOverLine;
    this.textViewText = textViewText;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps LayoutInflater from attaching the view. Attaching is done by addView below,
    // and only when the caller asks for it.
    View root = inflater.inflate(R.layout.component_cart_info, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCartInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id. For
    // instance, a missing textViewCargoName leaves id equal to R.id.textViewCargoName, and the
    // error names that view.
    missingId: {
      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.textViewCargoName;
      TextView textViewCargoName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCargoName == null) {
        break missingId;
      }

      id = R.id.textViewOverLine;
      TextView textViewOverLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverLine == null) {
        break missingId;
      }

      id = R.id.textViewText;
      TextView textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all six
      // children exist.
      return new ComponentCartInfoBinding((ConstraintLayout) rootView, leftContainer,
          rightContainer, textViewCargoName, textViewOverLine, textViewText, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
