/*
 * Binds the component_related_item layout, whose root is a RelativeLayout, to an image view and
 * two text fields, name and price. bind finds those three children by id and reuses the root
 * itself as relatedProductItem, so that field and getRoot refer to the same view. inflate builds
 * the layout and delegates to bind.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentRelatedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * The same object as rootView, exposed as a separate public field.
   */
  @NonNull
  public final RelativeLayout relatedProductItem;

  private ComponentRelatedItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView price,
      @NonNull RelativeLayout relatedProductItem) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.price = price;
    this.relatedProductItem = relatedProductItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_related_item, parent, false);
    // attachToParent true calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRelatedItemBinding bind(@NonNull View rootView) {
    int id;
    // Only image, name and price are searched; if one is missing, id keeps its value for the error
    // message.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout relatedProductItem = (RelativeLayout) rootView;

      return new ComponentRelatedItemBinding((RelativeLayout) rootView, image, name, price,
          relatedProductItem);
    }
    // Turns the id left by the break into a resource name; for example, it gives the name of price
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
