/*
 * Holds typed references to the children of the component_category_image layout, whose root must
 * be a LinearLayout. One child is a CircleImageView from the de.hdodenhof circleimageview library.
 * Inflating and binding follow the same route as the other layout holders: inflate delegates to
 * bind. bind fetches five children in a fixed order and returns an instance only when every one is
 * present; otherwise it throws naming the first absent id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ComponentCategoryImageBinding implements ViewBinding {
  /**
   * Returned from getRoot as a LinearLayout, the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoryTitle;

  @NonNull
  public final RelativeLayout containerImageView;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textViewName;

  /**
   * Private; instances exist only through bind, so none of the five stored views is null.
   */
  private ComponentCategoryImageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categoryTitle, @NonNull RelativeLayout containerImageView,
      @NonNull CircleImageView imageView, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.containerImageView = containerImageView;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCategoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCategoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than passed to the inflater. A true flag
    // with a null parent therefore throws NullPointerException there.
    View root = inflater.inflate(R.layout.component_category_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCategoryImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each id is assigned before its lookup so that, on a break, the throw reports that view. For
    // example, a missing mainLayout after the first three succeed reports R.id.mainLayout.
    missingId: {
      id = R.id.categoryTitle;
      RelativeLayout categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.containerImageView;
      RelativeLayout containerImageView = ViewBindings.findChildViewById(rootView, id);
      if (containerImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The view found under this id must really be a CircleImageView. A plain ImageView with this
      // id would raise ClassCastException on assignment instead of the missing-view error.
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type surfaces as ClassCastException
      // only when every child exists.
      return new ComponentCategoryImageBinding((LinearLayout) rootView, categoryTitle,
          containerImageView, imageView, mainLayout, textViewName);
    }
    // Reached solely through a break out of the labeled block; the success path has already
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
