/*
 * Collects typed references to the nine required children of the component_campaign_small layout
 * together with its LinearLayout root. Callers get a binding either from inflate, which creates
 * the view tree and forwards it, or by calling bind on a root they already have. bind tries each
 * child ID in a fixed order and throws a NullPointerException naming the first missing one, so the
 * private constructor only ever receives a complete set of views.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.nex3z.flowlayout.FlowLayout;

public final class ComponentCampaignSmallBinding implements ViewBinding {
  /**
   * bind casts whatever root it gets to LinearLayout, so the layout must have a LinearLayout or a
   * subclass at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element with this ID must be a FlowLayout; the generic lookup casts to it when assigning,
   * so any other type throws ClassCastException in bind.
   */
  @NonNull
  public final FlowLayout flowLayoutTitles;

  @NonNull
  public final ImageView imageViewButton;

  @NonNull
  public final ImageView imageViewCampaign;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewCampaign;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewMarginTop;

  /**
   * Private, so every binding comes from bind and carries non-null views only.
   */
  private ComponentCampaignSmallBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayoutTitles, @NonNull ImageView imageViewButton,
      @NonNull ImageView imageViewCampaign, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewCampaign, @NonNull TextView textViewTitle,
      @NonNull View viewMarginTop) {
    this.rootView = rootView;
    this.flowLayoutTitles = flowLayoutTitles;
    this.imageViewButton = imageViewButton;
    this.imageViewCampaign = imageViewCampaign;
    this.layoutBottom = layoutBottom;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.textViewCampaign = textViewCampaign;
    this.textViewTitle = textViewTitle;
    this.viewMarginTop = viewMarginTop;
  }

  /**
   * Returns the root given to bind; with a detached inflate, the caller still has to add this view
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root without container layout params and unattached.
   */
  @NonNull
  public static ComponentCampaignSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCampaignSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always called with false; the parent, if any, only sets layout params, and attaching happens
    // through addView.
    View root = inflater.inflate(R.layout.component_campaign_small, parent, false);
    // Calling this with true and a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCampaignSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // id always holds the ID currently being looked up, so after a break it identifies the
      // missing child.
      id = R.id.flowLayoutTitles;
      FlowLayout flowLayoutTitles = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutTitles == null) {
        break missingId;
      }

      id = R.id.imageViewButton;
      ImageView imageViewButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewButton == null) {
        break missingId;
      }

      id = R.id.imageViewCampaign;
      ImageView imageViewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCampaign == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewCampaign;
      TextView textViewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (textViewCampaign == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewMarginTop;
      View viewMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginTop == null) {
        break missingId;
      }

      // Only reached when all nine children were found; the cast then fails with
      // ClassCastException if rootView is not a LinearLayout.
      return new ComponentCampaignSmallBinding((LinearLayout) rootView, flowLayoutTitles,
          imageViewButton, imageViewCampaign, layoutBottom, mainLayout, progressBar,
          textViewCampaign, textViewTitle, viewMarginTop);
    }
    // For example, if only viewMarginTop is absent, the first eight lookups succeed and the
    // message ends with its full name, ":id/viewMarginTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
