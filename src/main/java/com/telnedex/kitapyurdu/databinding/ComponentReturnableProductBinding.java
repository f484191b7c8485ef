/*
 * Binds the component_returnable_product layout, which holds product name and id texts, quantity
 * views, two RadioButtons, a RadioGroup, and the containers around them. inflate builds the layout
 * and hands its root to bind. bind resolves twelve child views by id in field order, from
 * containerProductCode to textViewReturnableQuantity. Any lookup that returns null stops bind at
 * once with a NullPointerException naming that id; otherwise the private constructor stores the
 * root and all twelve views in final fields. Callers reach the views through those fields and the
 * root through getRoot.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentReturnableProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerProductCode;

  @NonNull
  public final RelativeLayout containerQuantity;

  /**
   * Bound and checked like every other child; bind fails if the layout has no view with the id
   * ln3.
   */
  @NonNull
  public final LinearLayout ln3;

  /**
   * Each radio button is bound on its own, separately from radioGroupOpened, so callers can set or
   * read either one directly.
   */
  @NonNull
  public final RadioButton radioButtonNo;

  @NonNull
  public final RadioButton radioButtonYes;

  /**
   * A LinearLayout despite its name; the RadioGroup itself is the field radioGroupOpened.
   */
  @NonNull
  public final LinearLayout radioGroupContainer;

  @NonNull
  public final RadioGroup radioGroupOpened;

  @NonNull
  public final TextView textViewProductId;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewQuantity;

  /**
   * A RelativeLayout, not a TextView, despite its name, matching the type it is looked up as in
   * bind.
   */
  @NonNull
  public final RelativeLayout textViewQuantityBackground;

  @NonNull
  public final TextView textViewReturnableQuantity;

  private ComponentReturnableProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerProductCode, @NonNull RelativeLayout containerQuantity,
      @NonNull LinearLayout ln3, @NonNull RadioButton radioButtonNo,
      @NonNull RadioButton radioButtonYes, @NonNull LinearLayout radioGroupContainer,
      @NonNull RadioGroup radioGroupOpened, @NonNull TextView textViewProductId,
      @NonNull TextView textViewProductName, @NonNull TextView textViewQuantity,
      @NonNull RelativeLayout textViewQuantityBackground,
      @NonNull TextView textViewReturnableQuantity) {
    this.rootView = rootView;
    this.containerProductCode = containerProductCode;
    this.containerQuantity = containerQuantity;
    this.ln3 = ln3;
    this.radioButtonNo = radioButtonNo;
    this.radioButtonYes = radioButtonYes;
    this.radioGroupContainer = radioGroupContainer;
    this.radioGroupOpened = radioGroupOpened;
    this.textViewProductId = textViewProductId;
    this.textViewProductName = textViewProductName;
    this.textViewQuantity = textViewQuantity;
    this.textViewQuantityBackground = textViewQuantityBackground;
    this.textViewReturnableQuantity = textViewReturnableQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentReturnableProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created detached and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentReturnableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but lets the code below do any attaching; attachToParent
    // true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.component_returnable_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentReturnableProductBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, and each writes id first. For example, if
    // radioButtonYes and textViewQuantity are both missing, bind stops at radioButtonYes and never
    // searches for the later ids.
    missingId: {
      id = R.id.containerProductCode;
      LinearLayout containerProductCode = ViewBindings.findChildViewById(rootView, id);
      if (containerProductCode == null) {
        break missingId;
      }

      id = R.id.containerQuantity;
      RelativeLayout containerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (containerQuantity == null) {
        break missingId;
      }

      id = R.id.ln3;
      LinearLayout ln3 = ViewBindings.findChildViewById(rootView, id);
      if (ln3 == null) {
        break missingId;
      }

      id = R.id.radioButtonNo;
      RadioButton radioButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNo == null) {
        break missingId;
      }

      id = R.id.radioButtonYes;
      RadioButton radioButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonYes == null) {
        break missingId;
      }

      id = R.id.radioGroupContainer;
      LinearLayout radioGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupContainer == null) {
        break missingId;
      }

      id = R.id.radioGroupOpened;
      // Assigned to a RadioGroup variable, so a view with this id of another class throws
      // ClassCastException rather than leading to a break.
      RadioGroup radioGroupOpened = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOpened == null) {
        break missingId;
      }

      id = R.id.textViewProductId;
      TextView textViewProductId = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductId == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewQuantityBackground;
      RelativeLayout textViewQuantityBackground = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantityBackground == null) {
        break missingId;
      }

      id = R.id.textViewReturnableQuantity;
      TextView textViewReturnableQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnableQuantity == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block; casting the root assumes it is a
      // ConstraintLayout.
      return new ComponentReturnableProductBinding((ConstraintLayout) rootView, containerProductCode,
          containerQuantity, ln3, radioButtonNo, radioButtonYes, radioGroupContainer,
          radioGroupOpened, textViewProductId, textViewProductName, textViewQuantity,
          textViewQuantityBackground, textViewReturnableQuantity);
    }
    // Builds the message from the resource name of the id assigned last, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
