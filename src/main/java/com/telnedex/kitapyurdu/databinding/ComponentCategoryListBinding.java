/*
 * Wraps the component_category_list layout, a LinearLayout root with three children: a
 * LinearLayout, a ConstraintLayout and a TextView. The inflate overloads produce the root and pass
 * it to bind. bind fetches each child by id and builds the holder through the private constructor,
 * or throws with the resource name of the first child it could not find.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other view fields, this is final and never null on a binding returned by bind.
   */
  @NonNull
  public final LinearLayout btnAll;

  @NonNull
  public final ConstraintLayout btnCategoryName;

  @NonNull
  public final TextView textViewCategoryName;

  /**
   * Called only from bind after all three lookups succeed.
   */
  private ComponentCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAll, @NonNull ConstraintLayout btnCategoryName,
      @NonNull TextView textViewCategoryName) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnCategoryName = btnCategoryName;
    this.textViewCategoryName = textViewCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params only. Attaching is done by addView below when the flag is set,
    // and a null parent with a true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.component_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCategoryListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The order btnAll, btnCategoryName, textViewCategoryName decides what is reported. With
    // btnAll present but both later views missing, the message names btnCategoryName.
    missingId: {
      id = R.id.btnAll;
      LinearLayout btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnCategoryName;
      ConstraintLayout btnCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (btnCategoryName == null) {
        break missingId;
      }

      id = R.id.textViewCategoryName;
      TextView textViewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child checks
      // have passed.
      return new ComponentCategoryListBinding((LinearLayout) rootView, btnAll, btnCategoryName,
          textViewCategoryName);
    }
    // id still holds the value set just before the failed lookup, which is what the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
