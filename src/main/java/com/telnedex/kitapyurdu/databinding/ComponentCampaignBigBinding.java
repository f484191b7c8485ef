/*
 * Keeps typed references to the views of the component_campaign_big layout so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind resolves nine required children in a fixed order
 * and either builds the binding or throws. A returned instance therefore has every field set, and
 * getRoot exposes the layout's top view.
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

public final class ComponentCampaignBigBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be a LinearLayout
   * or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * The constructor is private so that bind, which has already null-checked every argument, is the
   * only way to create an instance.
   */
  private ComponentCampaignBigBinding(@NonNull LinearLayout rootView,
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
   * Returns the same view that was passed to bind, which is the view to add to a hierarchy when
   * the binding was inflated detached.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes take effect only once it is added to a container.
   */
  @NonNull
  public static ComponentCampaignBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCampaignBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a non-null parent still lets the inflater build layout params that
    // match that parent, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.component_campaign_big, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCampaignBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so when several children are missing, the error names the
      // earliest one in this sequence.
      id = R.id.flowLayoutTitles;
      // findChildViewById is generic, so assigning the result to FlowLayout casts it, and a view
      // of another type with this ID throws ClassCastException here.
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

      // Reached only after all nine lookups returned non-null; the cast then requires rootView to
      // be a LinearLayout.
      return new ComponentCampaignBigBinding((LinearLayout) rootView, flowLayoutTitles,
          imageViewButton, imageViewCampaign, layoutBottom, mainLayout, progressBar,
          textViewCampaign, textViewTitle, viewMarginTop);
    }
    // getResourceName turns the integer ID into a package:type/entry string, so a missing
    // progressBar yields a message ending in ":id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
