/*
 * Wraps the badge-icons layout, whose root is a ConstraintLayout, and exposes its one required
 * child, the LinearLayout linearBadges. Both inflate methods build the tree from
 * R.layout.view_badge_icons and pass the root to bind, which finds the child or throws with its
 * resource name.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ViewBadgeIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearBadges;

  private ViewBadgeIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearBadges) {
    this.rootView = rootView;
    this.linearBadges = linearBadges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches below, so parent only shapes the layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_badge_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeIconsBinding bind(@NonNull View rootView) {
    // Reports the resource name of the missing view.
    int id;
    missingId: {
      id = R.id.linearBadges;
      LinearLayout linearBadges = ViewBindings.findChildViewById(rootView, id);
      if (linearBadges == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ViewBadgeIconsBinding((ConstraintLayout) rootView, linearBadges);
    }
    // id still holds linearBadges, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
