/*
 * Binds the component_child_tag_view layout, holding its LinearLayout root and one nested
 * LinearLayout found by id. Both inflate overloads create the view and hand it to bind, which
 * either returns the binding or throws naming the missing id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentChildTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childTagContainerView;

  private ComponentChildTagViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childTagContainerView) {
    this.rootView = rootView;
    this.childTagContainerView = childTagContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChildTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChildTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because with true the inflater would return the parent rather than
    // the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.component_child_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChildTagViewBinding bind(@NonNull View rootView) {
    int id = R.id.childTagContainerView;
    // The lookup searches under rootView; a null result means no such id there, and the exception
    // then carries its resource name.
    LinearLayout childTagContainerView = ViewBindings.findChildViewById(rootView, id);
    if (childTagContainerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ComponentChildTagViewBinding((LinearLayout) rootView, childTagContainerView);
  }
}
