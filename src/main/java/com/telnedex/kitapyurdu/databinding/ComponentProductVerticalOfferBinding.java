/*
 * Binds the component_product_vertical_offer layout, whose root is a LinearLayout, to two typed
 * fields: a RecyclerView and a TextView. Both inflate overloads end in bind. bind looks up the two
 * ids in order and throws a NullPointerException naming the first one absent, so a built instance
 * never has a null field.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentProductVerticalOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named exactly like the id R.id.recylerView that bind reads.
   */
  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView textViewTitle;

  private ComponentProductVerticalOfferBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recylerView, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.recylerView = recylerView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProductVerticalOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProductVerticalOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching, when asked for,
    // happens through addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.component_product_vertical_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProductVerticalOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ComponentProductVerticalOfferBinding((LinearLayout) rootView, recylerView,
          textViewTitle);
    }
    // This is reached only through a break. id then holds the first id whose lookup returned null;
    // if both are missing, the name is recylerView's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
