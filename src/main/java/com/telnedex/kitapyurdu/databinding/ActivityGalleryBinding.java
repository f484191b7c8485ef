/*
 * Gives typed access to the four required children of the activity_gallery layout. inflate builds
 * the view tree, and bind finds each child by ID and stores it, together with the root, in final
 * fields. Callers then read those fields instead of searching the tree again. Both inflate
 * overloads end in bind, so every instance has all four views set. A missing child makes bind
 * throw a NullPointerException naming its ID, so a broken layout fails at binding time rather than
 * on first use.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

/**
 * A view binding Class for the layout: layout/activity_gallery.xml.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button leftSwipe;

  @NonNull
  public final Button pageIndex;

  @NonNull
  public final Button rightSwipe;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityGalleryBinding(@NonNull RelativeLayout rootView, @NonNull Button leftSwipe,
      @NonNull Button pageIndex, @NonNull Button rightSwipe, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.leftSwipe = leftSwipe;
    this.pageIndex = pageIndex;
    this.rightSwipe = rightSwipe;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind receives this
    // layout's root. parent still supplies layout parameters, and attachToParent true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.leftSwipe;
      Button leftSwipe = ViewBindings.findChildViewById(rootView, id);
      if (leftSwipe == null) {
        break missingId;
      }

      id = R.id.pageIndex;
      Button pageIndex = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex == null) {
        break missingId;
      }

      id = R.id.rightSwipe;
      Button rightSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipe == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown here.
      return new ActivityGalleryBinding((RelativeLayout) rootView, leftSwipe, pageIndex,
          rightSwipe, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
