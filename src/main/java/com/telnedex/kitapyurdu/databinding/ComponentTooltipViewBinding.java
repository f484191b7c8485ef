/*
 * Holds typed references into the tooltip layout. These cover the title, body and button texts,
 * the button's container and separator, and four triangle images for the left, right, bottom-left
 * and bottom-right edges. They also cover the inner tooltip view and its container. inflate
 * creates the view tree and passes its root to bind, which searches below the root for ten
 * children and takes the container from the root itself. bind then builds the holder, or throws on
 * the first missing id. This class sets no text or visibility; it only carries references.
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

public final class ComponentTooltipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  /**
   * Each of the four triangle fields is a separate ImageView for one position. None of them is
   * optional, so bind fails unless the layout holds all four.
   */
  @NonNull
  public final ImageView bottomLeftTriangleImageView;

  @NonNull
  public final ImageView bottomRightTriangleImageView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout buttonSeperator;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView leftTriangleImageView;

  @NonNull
  public final ImageView rightTriangleImageView;

  @NonNull
  public final TextView titleText;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout toolTipContainer;

  @NonNull
  public final LinearLayout toolTipView;

  /**
   * The constructor is private, so bind is the only way to build an instance. Its argument order
   * matches both the field order and bind's lookup order.
   */
  private ComponentTooltipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText, @NonNull ImageView bottomLeftTriangleImageView,
      @NonNull ImageView bottomRightTriangleImageView, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout buttonSeperator, @NonNull TextView buttonText,
      @NonNull ImageView leftTriangleImageView, @NonNull ImageView rightTriangleImageView,
      @NonNull TextView titleText, @NonNull ConstraintLayout toolTipContainer,
      @NonNull LinearLayout toolTipView) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.bottomLeftTriangleImageView = bottomLeftTriangleImageView;
    this.bottomRightTriangleImageView = bottomRightTriangleImageView;
    this.buttonContainer = buttonContainer;
    this.buttonSeperator = buttonSeperator;
    this.buttonText = buttonText;
    this.leftTriangleImageView = leftTriangleImageView;
    this.rightTriangleImageView = rightTriangleImageView;
    this.titleText = titleText;
    this.toolTipContainer = toolTipContainer;
    this.toolTipView = toolTipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTooltipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTooltipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. If attachToParent is
    // true and the parent is null, the next line throws NullPointerException.
    View root = inflater.inflate(R.layout.component_tooltip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTooltipViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      TextView bodyText = ViewBindings.findChildViewById(rootView, R.id.bodyText);
      if (bodyText == null) {
        id = R.id.bodyText;
        break missingId;
      }

      ImageView bottomLeftTriangleImageView = ViewBindings.findChildViewById(rootView, R.id.bottomLeftTriangleImageView);
      if (bottomLeftTriangleImageView == null) {
        id = R.id.bottomLeftTriangleImageView;
        break missingId;
      }

      ImageView bottomRightTriangleImageView = ViewBindings.findChildViewById(rootView, R.id.bottomRightTriangleImageView);
      if (bottomRightTriangleImageView == null) {
        id = R.id.bottomRightTriangleImageView;
        break missingId;
      }

      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, R.id.buttonContainer);
      if (buttonContainer == null) {
        id = R.id.buttonContainer;
        break missingId;
      }

      LinearLayout buttonSeperator = ViewBindings.findChildViewById(rootView, R.id.buttonSeperator);
      if (buttonSeperator == null) {
        id = R.id.buttonSeperator;
        break missingId;
      }

      TextView buttonText = ViewBindings.findChildViewById(rootView, R.id.buttonText);
      if (buttonText == null) {
        id = R.id.buttonText;
        break missingId;
      }

      ImageView leftTriangleImageView = ViewBindings.findChildViewById(rootView, R.id.leftTriangleImageView);
      if (leftTriangleImageView == null) {
        id = R.id.leftTriangleImageView;
        break missingId;
      }

      ImageView rightTriangleImageView = ViewBindings.findChildViewById(rootView, R.id.rightTriangleImageView);
      if (rightTriangleImageView == null) {
        id = R.id.rightTriangleImageView;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }

      // The container is taken from the root rather than looked up, because findChildViewById
      // skips the root. The cast sits between lookups, so a missing titleText is reported before a
      // wrong root type. A wrong root type, in turn, is reported before a missing toolTipView.
      ConstraintLayout toolTipContainer = (ConstraintLayout) rootView;

      LinearLayout toolTipView = ViewBindings.findChildViewById(rootView, R.id.toolTipView);
      if (toolTipView == null) {
        id = R.id.toolTipView;
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded, so no null is passed to the
      // non-null constructor parameters.
      return new ComponentTooltipViewBinding((ConstraintLayout) rootView, bodyText,
          bottomLeftTriangleImageView, bottomRightTriangleImageView, buttonContainer, buttonSeperator,
          buttonText, leftTriangleImageView, rightTriangleImageView, titleText, toolTipContainer,
          toolTipView);
    }
    // A tooltip layout missing both buttonText and titleText fails with a message naming only
    // buttonText, the earlier of the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
