/*
 * Binds the order history entry layout, whose LinearLayout root holds a bottom spacer view and
 * three text views. inflate builds the layout and forwards it to bind. bind finds the four
 * children in order and throws, naming the first one that is absent; otherwise it wraps them in a
 * binding whose fields never change.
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

public final class ComponentOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewOrderStatus;

  private ComponentOrderHistoryBinding(@NonNull LinearLayout rootView, @NonNull View bottomMargin,
      @NonNull TextView textViewComment, @NonNull TextView textViewDate,
      @NonNull TextView textViewOrderStatus) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.textViewComment = textViewComment;
    this.textViewDate = textViewDate;
    this.textViewOrderStatus = textViewOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve layout params. Attaching is done by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOrderHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.textViewComment;
      TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewOrderStatus;
      TextView textViewOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderStatus == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new ComponentOrderHistoryBinding((LinearLayout) rootView, bottomMargin, textViewComment,
          textViewDate, textViewOrderStatus);
    }
    // getResourceName turns the saved integer id into its resource name, so the message names the
    // view instead of giving a bare number. For example, it names the textViewDate entry if only
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
