/*
 * Holds typed references into the special title campaign layout: a ConstraintLayout root with an
 * icon, a LinearLayout and a name label. inflate turns the layout into views and passes the root
 * to bind. bind finds each child below the root and builds the holder, or throws if one is absent.
 * containerView is not looked up; it is the root itself, so it and getRoot() return the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentSpecialTitleCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is always the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout subView;

  @NonNull
  public final TextView textViewName;

  private ComponentSpecialTitleCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull ImageView imageViewIcon,
      @NonNull LinearLayout subView, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.imageViewIcon = imageViewIcon;
    this.subView = subView;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSpecialTitleCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSpecialTitleCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_special_title_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSpecialTitleCampaignBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The container is the root view itself, and findChildViewById skips the root, so a lookup
      // could never find it. The cast takes its place and fails with ClassCastException on any
      // other root type.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, R.id.imageViewIcon);
      if (imageViewIcon == null) {
        id = R.id.imageViewIcon;
        break missingId;
      }

      LinearLayout subView = ViewBindings.findChildViewById(rootView, R.id.subView);
      if (subView == null) {
        id = R.id.subView;
        break missingId;
      }

      TextView textViewName = ViewBindings.findChildViewById(rootView, R.id.textViewName);
      if (textViewName == null) {
        id = R.id.textViewName;
        break missingId;
      }

      return new ComponentSpecialTitleCampaignBinding((ConstraintLayout) rootView, containerView,
          imageViewIcon, subView, textViewName);
    }
    // This line is reached only through a break. The resource name turns the numeric id back into
    // readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
