/*
 * Wraps a view tree inflated from the component_badge_icon layout and exposes its single image
 * view. Both inflate methods end in bind, which requires that image and a ConstraintLayout root,
 * and throws otherwise.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentBadgeIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null in any built binding, because bind throws before construction if the lookup fails.
   */
  @NonNull
  public final ImageView imageViewBadge;

  private ComponentBadgeIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBadge) {
    this.rootView = rootView;
    this.imageViewBadge = imageViewBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBadgeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBadgeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.component_badge_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBadgeIconBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only ever report imageViewBadge.
    missingId: {
      id = R.id.imageViewBadge;
      ImageView imageViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBadge == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ComponentBadgeIconBinding((ConstraintLayout) rootView, imageViewBadge);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
