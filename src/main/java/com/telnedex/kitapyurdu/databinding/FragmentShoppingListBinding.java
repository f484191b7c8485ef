/*
 * Gives typed access to nine views of the fragment_shopping_list layout under a ConstraintLayout
 * root, among them a RecyclerView, its SwipeRefreshLayout, a ProgressBar and header controls. The
 * inflate overloads inflate the layout and hand the root to bind, which resolves each child by id
 * in declaration order. A missing child stops binding with an exception naming its id, so a
 * constructed instance never holds a null child view. Callers attach getRoot to their hierarchy
 * and work through the public fields.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentShoppingListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final ImageView imageViewShareButton;

  @NonNull
  public final RecyclerView recylerViewProducts;

  @NonNull
  public final SwipeRefreshLayout recylerViewProductsSwipeResfreshLayout;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final LinearLayout sortButton;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewShareButton;

  /**
   * Only bind calls this, after each child argument has been checked for null.
   */
  private FragmentShoppingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bottomProgress, @NonNull ConstraintLayout headerView,
      @NonNull ImageView imageViewShareButton, @NonNull RecyclerView recylerViewProducts,
      @NonNull SwipeRefreshLayout recylerViewProductsSwipeResfreshLayout,
      @NonNull LinearLayout shareButton, @NonNull LinearLayout sortButton,
      @NonNull TextView textViewEmpty, @NonNull TextView textViewShareButton) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.headerView = headerView;
    this.imageViewShareButton = imageViewShareButton;
    this.recylerViewProducts = recylerViewProducts;
    this.recylerViewProductsSwipeResfreshLayout = recylerViewProductsSwipeResfreshLayout;
    this.shareButton = shareButton;
    this.sortButton = sortButton;
    this.textViewEmpty = textViewEmpty;
    this.textViewShareButton = textViewShareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root has to be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater only derives
    // LayoutParams from it; the optional attach is done separately.
    View root = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
    // A true flag with a null parent fails on the addView call, so callers passing true must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Every branch that finds a null view jumps past the return to the error code after this
    // block, leaving id set to the view that was missing.
    missingId: {
      id = R.id.bottomProgress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.headerView;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageViewShareButton;
      ImageView imageViewShareButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShareButton == null) {
        break missingId;
      }

      id = R.id.recylerViewProducts;
      RecyclerView recylerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewProducts == null) {
        break missingId;
      }

      // If this lookup fails after the first four succeed, the exception names
      // recylerViewProductsSwipeResfreshLayout and the remaining views are never searched.
      id = R.id.recylerViewProductsSwipeResfreshLayout;
      SwipeRefreshLayout recylerViewProductsSwipeResfreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewProductsSwipeResfreshLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sortButton;
      LinearLayout sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewShareButton;
      TextView textViewShareButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewShareButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-view error, when the layout root
      // is some other view type.
      return new FragmentShoppingListBinding((ConstraintLayout) rootView, bottomProgress,
          headerView, imageViewShareButton, recylerViewProducts,
          recylerViewProductsSwipeResfreshLayout, shareButton, sortButton, textViewEmpty,
          textViewShareButton);
    }
    // Resolves the failing id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
