/*
 * Wraps a view tree inflated from the component_arrow_button layout and exposes six of its
 * descendants: two plain views, two image views and two text views. The inflate overloads call
 * bind, which finds each view by id in a fixed alphabetical order and throws on the first that is
 * missing. Every field of a returned binding is therefore non-null, and none changes afterwards.
 * The root must be a ConstraintLayout, which is checked by a cast only after all six lookups pass.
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

import com.telnedex.kitapyurdu.R;

public final class ComponentArrowButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View field: any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Also a plain View, so listeners set on it work no matter what class the layout uses for this
   * id.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView imageViewLeftIcon;

  @NonNull
  public final ImageView imageViewRightIcon;

  /**
   * Typed TextView; a view of another class under this id makes bind throw ClassCastException at
   * its lookup.
   */
  @NonNull
  public final TextView textViewAppMessagesCount;

  @NonNull
  public final TextView textViewButtonName;

  /**
   * Private; only bind builds instances, after checking all six views.
   */
  private ComponentArrowButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull View clickView, @NonNull ImageView imageViewLeftIcon,
      @NonNull ImageView imageViewRightIcon, @NonNull TextView textViewAppMessagesCount,
      @NonNull TextView textViewButtonName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clickView = clickView;
    this.imageViewLeftIcon = imageViewLeftIcon;
    this.imageViewRightIcon = imageViewRightIcon;
    this.textViewAppMessagesCount = textViewAppMessagesCount;
    this.textViewButtonName = textViewButtonName;
  }

  /**
   * Returns the root as ConstraintLayout, the class bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentArrowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentArrowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater; the addView below performs the attach
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_arrow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentArrowButtonBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failure path reports the exact id that was not found.
    int id;
    // A break from any check skips the return and reaches the exception after this block.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.imageViewLeftIcon;
      ImageView imageViewLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeftIcon == null) {
        break missingId;
      }

      id = R.id.imageViewRightIcon;
      ImageView imageViewRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightIcon == null) {
        break missingId;
      }

      id = R.id.textViewAppMessagesCount;
      TextView textViewAppMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppMessagesCount == null) {
        break missingId;
      }

      id = R.id.textViewButtonName;
      TextView textViewButtonName = ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw even though all children
      // exist.
      return new ComponentArrowButtonBinding((ConstraintLayout) rootView, bottomLine, clickView,
          imageViewLeftIcon, imageViewRightIcon, textViewAppMessagesCount, textViewButtonName);
    }
    // The first failed lookup decides the message; for example, a missing clickView is reported
    // and imageViewLeftIcon is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
