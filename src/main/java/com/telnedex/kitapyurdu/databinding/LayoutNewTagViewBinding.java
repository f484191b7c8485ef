/*
 * Holds typed references to four required views inside an inflated layout whose root is a
 * ConstraintLayout: a container, an image and two text views. inflate inflates the layout and
 * passes it to bind. bind checks each id in order and either builds the instance or throws naming
 * the missing id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutNewTagViewBinding implements ViewBinding {
  /**
   * Root of the tree. It is distinct from containerView, which is a child found by id below the
   * root rather than the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewBottomTitle;

  @NonNull
  public final TextView textViewTopTitle;

  private LayoutNewTagViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull ImageView imageViewLogo,
      @NonNull TextView textViewBottomTitle, @NonNull TextView textViewTopTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.imageViewLogo = imageViewLogo;
    this.textViewBottomTitle = textViewBottomTitle;
    this.textViewTopTitle = textViewTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root is left unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // for that parent, while addView below does the attaching. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_new_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewTagViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Looked up first, so it is the id named if several ids are missing.
      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewBottomTitle;
      TextView textViewBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomTitle == null) {
        break missingId;
      }

      id = R.id.textViewTopTitle;
      TextView textViewTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopTitle == null) {
        break missingId;
      }

      // All four children were found; the cast requires the root to be a ConstraintLayout.
      return new LayoutNewTagViewBinding((ConstraintLayout) rootView, containerView, imageViewLogo,
          textViewBottomTitle, textViewTopTitle);
    }
    // Turns the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
