/*
 * Holds typed references to the views of the component_product_alternate layout: a collapse button
 * with its image, a RecyclerView and a relation-name label, all under a LinearLayout root. Callers
 * get an instance from one of the two inflate overloads, both of which end in bind, or by calling
 * bind on a view tree that already exists. bind resolves every required child before it constructs
 * the object, so a returned instance never holds a missing view.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentProductAlternateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout collapseButton;

  @NonNull
  public final ImageView collapseImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewRelationName;

  /**
   * Private, so instances come only from bind, which has already found each argument.
   */
  private ComponentProductAlternateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout collapseButton, @NonNull ImageView collapseImageView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewRelationName) {
    this.rootView = rootView;
    this.collapseButton = collapseButton;
    this.collapseImageView = collapseImageView;
    this.recyclerView = recyclerView;
    this.textViewRelationName = textViewRelationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductAlternateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductAlternateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params; attaching is done
    // separately below. With attachToParent true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.component_product_alternate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductAlternateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Children are checked in field order and id always holds the one just tried. If both
    // collapseButton and recyclerView are absent, the block is left with id equal to
    // R.id.collapseButton, so that is the view reported.
    missingId: {
      id = R.id.collapseButton;
      ConstraintLayout collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.collapseImageView;
      ImageView collapseImageView = ViewBindings.findChildViewById(rootView, id);
      if (collapseImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewRelationName;
      TextView textViewRelationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelationName == null) {
        break missingId;
      }

      // Even after every child is found, the cast throws ClassCastException if the given root is
      // not a LinearLayout.
      return new ComponentProductAlternateBinding((LinearLayout) rootView, collapseButton,
          collapseImageView, recyclerView, textViewRelationName);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/textViewRelationName when that label is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
