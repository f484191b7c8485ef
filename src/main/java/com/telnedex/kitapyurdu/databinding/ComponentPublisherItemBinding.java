/*
 * Binds the component_publisher_item layout to five typed child fields, with a LinearLayout as
 * root. The two inflate overloads share one path: inflate without attaching, add to parent only on
 * request, then bind. bind resolves containerView, publisherImage, publisherSaleCount,
 * publisherTitle and publisherTitleContainer in that order. It builds the binding only if all five
 * are found; otherwise it throws a NullPointerException naming the first missing id.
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

/**
 * Instances come only from bind through the private constructor, and all fields are final.
 */
public final class ComponentPublisherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * The type is CircleImageView from the circleimageview library. The layout must use that class
   * for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView publisherImage;

  @NonNull
  public final TextView publisherSaleCount;

  @NonNull
  public final TextView publisherTitle;

  @NonNull
  public final RelativeLayout publisherTitleContainer;

  private ComponentPublisherItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull CircleImageView publisherImage,
      @NonNull TextView publisherSaleCount, @NonNull TextView publisherTitle,
      @NonNull RelativeLayout publisherTitleContainer) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.publisherImage = publisherImage;
    this.publisherSaleCount = publisherSaleCount;
    this.publisherTitle = publisherTitle;
    this.publisherTitleContainer = publisherTitleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // It returns the same LinearLayout that bind received, which is the view passed to addView
    // when attachToParent is true.
    return rootView;
  }

  @NonNull
  public static ComponentPublisherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPublisherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_publisher_item, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException. When it
    // is false, parent only shapes the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPublisherItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Example: if containerView and publisherImage are found but publisherSaleCount is not, the
      // third break leaves id as R.id.publisherSaleCount.
      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.publisherImage;
      CircleImageView publisherImage = ViewBindings.findChildViewById(rootView, id);
      if (publisherImage == null) {
        break missingId;
      }

      id = R.id.publisherSaleCount;
      TextView publisherSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (publisherSaleCount == null) {
        break missingId;
      }

      id = R.id.publisherTitle;
      TextView publisherTitle = ViewBindings.findChildViewById(rootView, id);
      if (publisherTitle == null) {
        break missingId;
      }

      id = R.id.publisherTitleContainer;
      RelativeLayout publisherTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (publisherTitleContainer == null) {
        break missingId;
      }

      // Only reached after all five lookups are non-null. The cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ComponentPublisherItemBinding((LinearLayout) rootView, containerView,
          publisherImage, publisherSaleCount, publisherTitle, publisherTitleContainer);
    }
    // The resource name, such as com.telnedex.kitapyurdu:id/publisherTitle, makes the message
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
