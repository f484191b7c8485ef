/*
 * Holds references to the root and four child views of the component_campaign_order layout.
 * inflate creates the layout and calls bind, and bind can also wrap a root that was already
 * inflated. bind finds bottomMargin, imageViewCampaign, textViewCampaign and textViewDisclaimer in
 * that order and throws on the first one that is missing, so a returned binding has all four set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentCampaignOrderBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be a LinearLayout or
   * a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view type with this ID passes the lookup.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final ImageView imageViewCampaign;

  @NonNull
  public final TextView textViewCampaign;

  @NonNull
  public final TextView textViewDisclaimer;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ComponentCampaignOrderBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomMargin, @NonNull ImageView imageViewCampaign,
      @NonNull TextView textViewCampaign, @NonNull TextView textViewDisclaimer) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.imageViewCampaign = imageViewCampaign;
    this.textViewCampaign = textViewCampaign;
    this.textViewDisclaimer = textViewDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root has no parent layout params and is not attached.
   */
  @NonNull
  public static ComponentCampaignOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCampaignOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a parent only supplies layout params, and attaching is done
    // manually just below.
    View root = inflater.inflate(R.layout.component_campaign_order, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCampaignOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // The order of these four lookups decides which ID the error reports when more than one is
      // missing.
      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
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

      // Reached only after all four lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ComponentCampaignOrderBinding((LinearLayout) rootView, bottomMargin,
          imageViewCampaign, textViewCampaign, textViewDisclaimer);
    }
    // For example, a missing textViewDisclaimer leaves id as R.id.textViewDisclaimer, whose full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
