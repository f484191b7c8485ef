/*
 * Gives typed access to the title and value labels of the component_product_attribute_row layout,
 * whose root is a LinearLayout. A binding comes from inflate, which delegates to bind, or from
 * bind called on an already inflated row; bind throws rather than return a half-filled object.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentProductAttributeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productTagTitle;

  @NonNull
  public final TextView productTagValue;

  private ComponentProductAttributeRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productTagTitle, @NonNull TextView productTagValue) {
    this.rootView = rootView;
    this.productTagTitle = productTagTitle;
    this.productTagValue = productTagValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductAttributeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductAttributeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below runs only when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.component_product_attribute_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductAttributeRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // The title is checked before the value, so when both labels are missing the error names
    // productTagTitle.
    missingId: {
      id = R.id.productTagTitle;
      TextView productTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTagTitle == null) {
        break missingId;
      }

      id = R.id.productTagValue;
      TextView productTagValue = ViewBindings.findChildViewById(rootView, id);
      if (productTagValue == null) {
        break missingId;
      }

      return new ComponentProductAttributeRowBinding((LinearLayout) rootView, productTagTitle,
          productTagValue);
    }
    // getResourceName gives a package:id/entry name, for example one ending in id/productTagValue,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
