/*
 * Wraps the inflated key/value TableRow layout in a holder. inflate builds the tree and hands it
 * to bind, which looks up the key TextView and then the value TextView and stores them with the
 * root. A missing child ends in a NullPointerException naming its resource id.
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

public final class ItemRowKeyValueBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  private ItemRowKeyValueBinding(@NonNull TableRow rootView, @NonNull TextView key,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent only shapes layout params. A null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_row_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowKeyValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only the first miss is reported: with both children absent, the message names key.
      int id_ = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id_);
      if (key == null) {
        id = id_;
        break missingId;
      }

      id_ = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id_);
      if (value == null) {
        id = id_;
        break missingId;
      }

      // The TableRow cast runs only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new ItemRowKeyValueBinding((TableRow) rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
