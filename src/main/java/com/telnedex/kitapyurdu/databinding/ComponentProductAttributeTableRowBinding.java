/*
 * Binds the component_product_attribute_table_row layout, whose root is a TableRow holding a name
 * label and a title label. The inflate overloads create the row and pass it to bind, which looks
 * up both labels in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentProductAttributeTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView textViewAttributeName;

  @NonNull
  public final TextView textViewAttributeTitle;

  private ComponentProductAttributeTableRowBinding(@NonNull TableRow rootView,
      @NonNull TextView textViewAttributeName, @NonNull TextView textViewAttributeTitle) {
    this.rootView = rootView;
    this.textViewAttributeName = textViewAttributeName;
    this.textViewAttributeTitle = textViewAttributeTitle;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductAttributeTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is built detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductAttributeTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false lets the parent supply layout params while attaching
    // stays under this method's control; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.component_product_attribute_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductAttributeTableRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // textViewAttributeName is checked first, so when both labels are absent its id is the one
    // reported.
    missingId: {
      id = R.id.textViewAttributeName;
      TextView textViewAttributeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttributeName == null) {
        break missingId;
      }

      id = R.id.textViewAttributeTitle;
      TextView textViewAttributeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttributeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a TableRow.
      return new ComponentProductAttributeTableRowBinding((TableRow) rootView,
          textViewAttributeName, textViewAttributeTitle);
    }
    // The message ends with the resource name of the missing label, for example
    // id/textViewAttributeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
