/*
 * Wraps the root of the component_approved_reply layout without exposing any child view, so bind
 * only checks the root for null and casts it. Both inflate methods end in bind.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnedex.kitapyurdu.R;

public final class ComponentApprovedReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ComponentApprovedReplyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentApprovedReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentApprovedReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.component_approved_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentApprovedReplyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is rejected here with the message "rootView"
    // instead of a missing-id error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a ConstraintLayout.
    return new ComponentApprovedReplyBinding((ConstraintLayout) rootView);
  }
}
