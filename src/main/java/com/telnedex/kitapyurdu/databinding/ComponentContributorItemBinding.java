/*
 * Binds the component_contributor_item layout under a LinearLayout root. Its fields are a
 * CircleImageView from the de.hdodenhof circleimageview library, two RelativeLayouts and two
 * TextViews. The inflate overloads create the tree and pass its root to bind, which resolves all
 * five children by id before constructing the binding. A failed lookup aborts construction with an
 * exception naming the resource, so no partly filled binding can exist.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ComponentContributorItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, not a separate lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView contributorFullName;

  @NonNull
  public final CircleImageView contributorImage;

  @NonNull
  public final RelativeLayout contributorLayout;

  @NonNull
  public final TextView contributorSaleCount;

  private ComponentContributorItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull TextView contributorFullName,
      @NonNull CircleImageView contributorImage, @NonNull RelativeLayout contributorLayout,
      @NonNull TextView contributorSaleCount) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.contributorFullName = contributorFullName;
    this.contributorImage = contributorImage;
    this.contributorLayout = contributorLayout;
    this.contributorSaleCount = contributorSaleCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContributorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContributorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_contributor_item, parent, false);
    // A true attachToParent calls addView on parent, so it needs a non-null parent; with false,
    // the caller attaches the root itself if needed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContributorItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Five lookups run in field order, and a break on the first null leaves id at that entry. A
    // missing contributorImage, for example, leaves id = R.id.contributorImage, and
    // contributorLayout and contributorSaleCount go unchecked.
    missingId: {
      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.contributorFullName;
      TextView contributorFullName = ViewBindings.findChildViewById(rootView, id);
      if (contributorFullName == null) {
        break missingId;
      }

      id = R.id.contributorImage;
      // The found view is cast to CircleImageView by this assignment; a view with this id of
      // another class throws ClassCastException.
      CircleImageView contributorImage = ViewBindings.findChildViewById(rootView, id);
      if (contributorImage == null) {
        break missingId;
      }

      id = R.id.contributorLayout;
      RelativeLayout contributorLayout = ViewBindings.findChildViewById(rootView, id);
      if (contributorLayout == null) {
        break missingId;
      }

      id = R.id.contributorSaleCount;
      TextView contributorSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (contributorSaleCount == null) {
        break missingId;
      }

      return new ComponentContributorItemBinding((LinearLayout) rootView, containerView,
          contributorFullName, contributorImage, contributorLayout, contributorSaleCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
