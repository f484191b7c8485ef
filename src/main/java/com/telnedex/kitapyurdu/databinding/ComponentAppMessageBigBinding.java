/*
 * Wraps a view tree inflated from the component_app_message_big layout and exposes eight of its
 * descendants as final fields. Both inflate methods end in bind, and callers holding an already
 * inflated root can call bind directly. bind looks the views up by id in alphabetical field order
 * and stops at the first one it cannot find, so an instance exists only when every field is
 * non-null. Nothing is reassigned after construction, so a binding stays tied to the one tree it
 * was built from.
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

public final class ComponentAppMessageBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private ComponentAppMessageBigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewButton, @NonNull ImageView imageViewCampaign,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewCampaign,
      @NonNull TextView textViewTitle, @NonNull View viewMarginTop) {
    this.rootView = rootView;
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
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAppMessageBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAppMessageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only lets it build layout params suited to that
    // container. Attaching is done by hand below, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.component_app_message_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAppMessageBigBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below; reaching the
    // return means all eight views were found.
    missingId: {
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

      // The cast fails with ClassCastException when the root is not a LinearLayout, even after
      // every child was found.
      return new ComponentAppMessageBigBinding((LinearLayout) rootView, imageViewButton,
          imageViewCampaign, layoutBottom, mainLayout, progressBar, textViewCampaign, textViewTitle,
          viewMarginTop);
    }
    // If imageViewCampaign is missing, id still holds R.id.imageViewCampaign, so that name goes
    // into the message and the six later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
