/*
 * Wraps the views of the component_read_audio_view layout in one object, so callers reach them as
 * typed fields instead of repeated lookups. Both inflate methods build the layout and hand its
 * root to bind. bind finds five child views by id in a fixed order and passes them, with the root,
 * to the private constructor. If a view is missing, bind stops at once with a NullPointerException
 * naming the first id it could not find, so a returned binding has every field set. The fields are
 * final and are never reassigned after construction.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telnedex.kitapyurdu.R;

public final class ComponentReadAudioViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout componentContainerView;

  @NonNull
  public final ImageView imageViewLeft;

  /**
   * Typed as LottieAnimationView, so a view with this id of another class makes the lookup in bind
   * throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final TextView textViewAudioTime;

  @NonNull
  public final TextView textViewCenter;

  private ComponentReadAudioViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout componentContainerView, @NonNull ImageView imageViewLeft,
      @NonNull LottieAnimationView loadingAnimationView, @NonNull TextView textViewAudioTime,
      @NonNull TextView textViewCenter) {
    this.rootView = rootView;
    this.componentContainerView = componentContainerView;
    this.imageViewLeft = imageViewLeft;
    this.loadingAnimationView = loadingAnimationView;
    this.textViewAudioTime = textViewAudioTime;
    this.textViewCenter = textViewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentReadAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created detached and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentReadAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but the inflater is never
    // asked to attach; the code below does that, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_read_audio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentReadAudioViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found. For example, if imageViewLeft is absent, bind stops there and never searches for
    // textViewAudioTime.
    missingId: {
      id = R.id.componentContainerView;
      ConstraintLayout componentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (componentContainerView == null) {
        break missingId;
      }

      id = R.id.imageViewLeft;
      ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.loadingAnimationView;
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.textViewAudioTime;
      TextView textViewAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewAudioTime == null) {
        break missingId;
      }

      id = R.id.textViewCenter;
      TextView textViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (textViewCenter == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ComponentReadAudioViewBinding((ConstraintLayout) rootView, componentContainerView,
          imageViewLeft, loadingAnimationView, textViewAudioTime, textViewCenter);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
