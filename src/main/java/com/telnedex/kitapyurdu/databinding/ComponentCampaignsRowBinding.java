/*
 * Wraps one inflated component_campaigns_row layout: inflate builds the view tree and passes its
 * root to bind, which looks up four child views by id and stores them, with the root, in final
 * fields. Callers reach the views through the public fields and the root through getRoot. bind
 * throws as soon as an id cannot be found, so an existing instance never holds a null field.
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

public final class ComponentCampaignsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout campaingContainerView;

  @NonNull
  public final ImageView imageViewCampaign;

  @NonNull
  public final TextView textViewCampaign;

  @NonNull
  public final TextView textViewDisclaimer;

  private ComponentCampaignsRowBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout campaingContainerView, @NonNull ImageView imageViewCampaign,
      @NonNull TextView textViewCampaign, @NonNull TextView textViewDisclaimer) {
    this.rootView = rootView;
    this.campaingContainerView = campaingContainerView;
    this.imageViewCampaign = imageViewCampaign;
    this.textViewCampaign = textViewCampaign;
    this.textViewDisclaimer = textViewDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCampaignsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCampaignsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand so that root is the inflated view rather than the parent, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_campaigns_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCampaignsRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.campaingContainerView;
      ConstraintLayout campaingContainerView = ViewBindings.findChildViewById(rootView, id);
      if (campaingContainerView == null) {
        break missingId;
      }

      id = R.id.imageViewCampaign;
      ImageView imageViewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCampaign == null) {
        break missingId;
      }

      id = R.id.textViewCampaign;
      TextView textViewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (textViewCampaign == null) {
        break missingId;
      }

      id = R.id.textViewDisclaimer;
      TextView textViewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      // Every argument is non-null here, and the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ComponentCampaignsRowBinding((LinearLayout) rootView, campaingContainerView,
          imageViewCampaign, textViewCampaign, textViewDisclaimer);
    }
    // Reached only through a break, so id holds the first failed lookup, checked in order from
    // campaingContainerView to textViewDisclaimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
