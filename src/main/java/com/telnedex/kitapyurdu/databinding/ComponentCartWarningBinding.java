/*
 * Builds a typed holder for the component_cart_warning layout: a ConstraintLayout root with one
 * image child and two text children. Inflating and binding are separate steps, so a caller can
 * bind a view it already has. Every path ends in bind, which returns a holder only when all three
 * children are present and otherwise throws, naming the missing one.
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

public final class ComponentCartWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewWarning;

  @NonNull
  public final TextView textViewWarningDesc;

  @NonNull
  public final TextView textViewWarningTitle;

  /**
   * Private; bind passes it only non-null views, so the fields never hold null.
   */
  private ComponentCartWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewWarning, @NonNull TextView textViewWarningDesc,
      @NonNull TextView textViewWarningTitle) {
    this.rootView = rootView;
    this.imageViewWarning = imageViewWarning;
    this.textViewWarningDesc = textViewWarningDesc;
    this.textViewWarningTitle = textViewWarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCartWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCartWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only shapes layout params. addView below does the attaching, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_cart_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCartWarningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The lookup order decides which id is reported when several are missing. If both
    // imageViewWarning and textViewWarningTitle are absent, the message names imageViewWarning
    // because its check runs first.
    missingId: {
      id = R.id.imageViewWarning;
      ImageView imageViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWarning == null) {
        break missingId;
      }

      id = R.id.textViewWarningDesc;
      TextView textViewWarningDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarningDesc == null) {
        break missingId;
      }

      id = R.id.textViewWarningTitle;
      TextView textViewWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarningTitle == null) {
        break missingId;
      }

      return new ComponentCartWarningBinding((ConstraintLayout) rootView, imageViewWarning,
          textViewWarningDesc, textViewWarningTitle);
    }
    // Runs only after a break, so id always holds the id of a lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
