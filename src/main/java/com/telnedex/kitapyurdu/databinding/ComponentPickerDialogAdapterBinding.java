/*
 * Binds the component_picker_dialog_adapter layout to typed fields. inflate creates the view tree
 * and passes it to bind, which fetches five children by id and builds the binding only when all
 * five are found. The ConstraintLayout root is stored twice, once as the private root and once as
 * the public containerView. Any missing child ends in a NullPointerException naming that id.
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

public final class ComponentPickerDialogAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout badgeContainerView;

  @NonNull
  public final View bottomLine;

  /**
   * The same object as the root, not a separate child, so changes to it affect the whole inflated
   * layout.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView imageViewSelected;

  @NonNull
  public final TextView textViewBadge;

  @NonNull
  public final TextView textViewSortType;

  private ComponentPickerDialogAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout badgeContainerView, @NonNull View bottomLine,
      @NonNull ConstraintLayout containerView, @NonNull ImageView imageViewSelected,
      @NonNull TextView textViewBadge, @NonNull TextView textViewSortType) {
    this.rootView = rootView;
    this.badgeContainerView = badgeContainerView;
    this.bottomLine = bottomLine;
    this.containerView = containerView;
    this.imageViewSelected = imageViewSelected;
    this.textViewBadge = textViewBadge;
    this.textViewSortType = textViewSortType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPickerDialogAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPickerDialogAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view stays the layout root even when a parent is
    // given. Attaching, if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_picker_dialog_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPickerDialogAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.badgeContainerView;
      LinearLayout badgeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainerView == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The containerView id sits on the root, and child lookups never match the root, so the root
      // is cast and reused instead of searched for. id is not updated here, so this step can never
      // be the one reported missing.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.imageViewSelected;
      ImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewSortType;
      TextView textViewSortType = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortType == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts throw ClassCastException if the root is
      // not a ConstraintLayout.
      return new ComponentPickerDialogAdapterBinding((ConstraintLayout) rootView,
          badgeContainerView, bottomLine, containerView, imageViewSelected, textViewBadge,
          textViewSortType);
    }
    // For example, with bottomLine absent, id still equals R.id.bottomLine after the break, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
