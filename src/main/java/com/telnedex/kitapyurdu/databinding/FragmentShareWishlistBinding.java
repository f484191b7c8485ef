/*
 * Gives typed access to the nine child views of the fragment_share_wishlist layout, whose root
 * must be a RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind,
 * and bind can also be called on a view inflated elsewhere. bind resolves every child by id in a
 * fixed order and throws on the first one not found, so in any instance that exists every child
 * field is non-null. Callers place the tree through getRoot and reach its views through the public
 * fields.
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

public final class FragmentShareWishlistBinding implements ViewBinding {
  /**
   * The inflated root is reached only through getRoot from the ViewBinding interface, not as a
   * public field like the children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final RelativeLayout btnCopyLink;

  @NonNull
  public final RelativeLayout btnShareLink;

  @NonNull
  public final RelativeLayout btnStopShare;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewLink;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final RelativeLayout viewLink;

  /**
   * Private, so bind, which has already confirmed that every child is present, is the only place
   * an instance is created.
   */
  private FragmentShareWishlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnClose, @NonNull RelativeLayout btnCopyLink,
      @NonNull RelativeLayout btnShareLink, @NonNull RelativeLayout btnStopShare,
      @NonNull ImageView imageViewCheck, @NonNull TextView textViewDesc,
      @NonNull TextView textViewLink, @NonNull TextView textViewTitle,
      @NonNull RelativeLayout viewLink) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopyLink = btnCopyLink;
    this.btnShareLink = btnShareLink;
    this.btnStopShare = btnStopShare;
    this.imageViewCheck = imageViewCheck;
    this.textViewDesc = textViewDesc;
    this.textViewLink = textViewLink;
    this.textViewTitle = textViewTitle;
    this.viewLink = viewLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes get no LayoutParams from a container,
   * and the view is left detached for the caller to add.
   */
  @NonNull
  public static FragmentShareWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams here because attachToRoot is fixed at false;
    // any attaching happens below, under the caller's flag, through a plain addView.
    View root = inflater.inflate(R.layout.fragment_share_wishlist, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareWishlistBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup records its id before searching, then breaks out of this labelled block on a
    // null result. For example, if btnCopyLink and viewLink are both absent, the search stops at
    // btnCopyLink and only that id is reported.
    missingId: {
      id = R.id.btnClose;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCopyLink;
      RelativeLayout btnCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLink == null) {
        break missingId;
      }

      id = R.id.btnShareLink;
      RelativeLayout btnShareLink = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLink == null) {
        break missingId;
      }

      id = R.id.btnStopShare;
      RelativeLayout btnStopShare = ViewBindings.findChildViewById(rootView, id);
      if (btnStopShare == null) {
        break missingId;
      }

      id = R.id.imageViewCheck;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewLink;
      TextView textViewLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewLink == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewLink;
      RelativeLayout viewLink = ViewBindings.findChildViewById(rootView, id);
      if (viewLink == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentShareWishlistBinding((RelativeLayout) rootView, btnClose, btnCopyLink,
          btnShareLink, btnStopShare, imageViewCheck, textViewDesc, textViewLink, textViewTitle,
          viewLink);
    }
    // Turns the numeric id left by the failing lookup into its package:type/entry resource name,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
