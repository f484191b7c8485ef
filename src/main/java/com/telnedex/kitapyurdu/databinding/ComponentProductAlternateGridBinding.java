/*
 * Binds the component_product_alternate_grid layout: a FlowLayout and a relation-name label under
 * a ConstraintLayout root. Both inflate overloads end in bind, which looks up the two children in
 * order; if either is absent it throws a NullPointerException naming that view's resource id, so
 * an instance always has both fields set.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.nex3z.flowlayout.FlowLayout;

public final class ComponentProductAlternateGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout alternateFlowLayout;

  @NonNull
  public final TextView textViewRelationName;

  private ComponentProductAlternateGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout alternateFlowLayout, @NonNull TextView textViewRelationName) {
    this.rootView = rootView;
    this.alternateFlowLayout = alternateFlowLayout;
    this.textViewRelationName = textViewRelationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductAlternateGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductAlternateGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens separately, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_product_alternate_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductAlternateGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // The FlowLayout is checked first; if it is missing, the label is never looked up and the
    // FlowLayout's id is reported.
    missingId: {
      id = R.id.alternateFlowLayout;
      FlowLayout alternateFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (alternateFlowLayout == null) {
        break missingId;
      }

      id = R.id.textViewRelationName;
      TextView textViewRelationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelationName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ComponentProductAlternateGridBinding((ConstraintLayout) rootView,
          alternateFlowLayout, textViewRelationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
