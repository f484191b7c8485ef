/*
 * Wraps the component_campaign_order_missing layout, keeping its LinearLayout root and four
 * required children in final fields. Both inflate overloads lead to bind, and bind can also be
 * used on a root that was inflated elsewhere. bind looks up the children in a fixed order,
 * throwing with the resource name of the first absent one, or else builds the binding, so every
 * field of a returned instance is non-null.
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

public final class ComponentCampaignOrderMissingBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's outermost view to be a LinearLayout or a subclass of
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so the lookup accepts any widget type carrying this ID.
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
   * Private, so instances can only come from bind after its null checks.
   */
  private ComponentCampaignOrderMissingBinding(@NonNull LinearLayout rootView,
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
   * Inflates with no parent: the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ComponentCampaignOrderMissingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCampaignOrderMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; the parent only shapes layout
    // params, and addView below attaches.
    View root = inflater.inflate(R.layout.component_campaign_order_missing, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCampaignOrderMissingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Children are checked in this sequence, so the first absent one in this order is the one
      // named in the error.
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

      // Runs only when every lookup returned a view; rootView must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ComponentCampaignOrderMissingBinding((LinearLayout) rootView, bottomMargin,
          imageViewCampaign, textViewCampaign, textViewDisclaimer);
    }
    // getResourceName yields a package:type/entry string; for a missing bottomMargin, the message
    // ends with ":id/bottomMargin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
