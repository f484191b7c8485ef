/*
 * Binds the animated_product_viewpager2_item layout, a LinearLayout root containing a CardView,
 * two nested LinearLayouts and an ImageView. inflate builds the tree and passes its root to bind.
 * bind looks up the four children in a fixed order and either returns a binding with every field
 * set or throws a NullPointerException naming the first missing ID. Because inflation and
 * attaching are done separately, bind always receives the layout's own root.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

/**
 * A view binding Class for the layout: layout/animated_product_viewpager2_item.xml.
 */
public final class AnimatedProductViewpager2ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItemContainer;

  @NonNull
  public final LinearLayout pagerContainer;

  @NonNull
  public final LinearLayout pagerView;

  @NonNull
  public final ImageView productAnimatedImageView;

  private AnimatedProductViewpager2ItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardItemContainer, @NonNull LinearLayout pagerContainer,
      @NonNull LinearLayout pagerView, @NonNull ImageView productAnimatedImageView) {
    this.rootView = rootView;
    this.cardItemContainer = cardItemContainer;
    this.pagerContainer = pagerContainer;
    this.pagerView = pagerView;
    this.productAnimatedImageView = productAnimatedImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedProductViewpager2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root stays detached until the caller adds it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedProductViewpager2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of this layout's root, so
    // attachment is done by hand below.
    View root = inflater.inflate(R.layout.animated_product_viewpager2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedProductViewpager2ItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cardItemContainer;
      CardView cardItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardItemContainer == null) {
        break missingId;
      }

      id = R.id.pagerContainer;
      LinearLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.pagerView;
      LinearLayout pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      // Typed as ImageView, so a view with this ID of an unrelated type fails with a
      // ClassCastException at this assignment instead of yielding null.
      id = R.id.productAnimatedImageView;
      ImageView productAnimatedImageView = ViewBindings.findChildViewById(rootView, id);
      if (productAnimatedImageView == null) {
        break missingId;
      }

      return new AnimatedProductViewpager2ItemBinding((LinearLayout) rootView, cardItemContainer,
          pagerContainer, pagerView, productAnimatedImageView);
    }
    // id still holds the last ID assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
