/*
 * Binds the spinner item layout, a LinearLayout whose only tracked child is a CheckedTextView.
 * That child is found under the framework id android.R.id.text1 rather than an app id. inflate
 * creates the views and calls bind, which builds the holder or throws if the child is missing.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView text1;

  private ComponentSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_spinner_item, parent, false);
    // When attachToParent is true, the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSpinnerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Because the id belongs to the framework, any error names it as android:id/text1, for
      // example "Missing required view with ID: android:id/text1".
      CheckedTextView text1 = ViewBindings.findChildViewById(rootView, android.R.id.text1);
      if (text1 == null) {
        id = android.R.id.text1;
        break missingId;
      }

      return new ComponentSpinnerItemBinding((LinearLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
