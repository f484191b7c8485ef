/*
 * Gives typed access to the views of the component_wallet_header layout, so callers never look
 * them up by id themselves. Both inflate overloads create the layout and pass its root to bind.
 * bind finds each required child under that root and hands them, with the root, to the private
 * constructor. Callers that already inflated the layout can call bind directly. Every field is
 * final and set only in the constructor, so an instance never changes, and getRoot returns the
 * same LinearLayout that bind received.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentWalletHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout; getRoot hands it back so the caller can place
   * the whole header in a hierarchy or use it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewRounded;

  @NonNull
  public final LinearLayout lastView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewAvailablePrice;

  @NonNull
  public final TextView textViewAvailableTitle;

  @NonNull
  public final TextView textViewCheque;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final TextView textViewTotalPriceTitle;

  @NonNull
  public final TextView textViewVoucher;

  @NonNull
  public final RelativeLayout viewEmptyWallet;

  /**
   * Private, so instances come only from bind, which first checks that every argument exists in
   * the tree; the arguments follow the order of the lookups in bind.
   */
  private ComponentWalletHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewRounded, @NonNull LinearLayout lastView,
      @NonNull TextView textView2, @NonNull TextView textViewAvailablePrice,
      @NonNull TextView textViewAvailableTitle, @NonNull TextView textViewCheque,
      @NonNull TextView textViewTotal, @NonNull TextView textViewTotalPriceTitle,
      @NonNull TextView textViewVoucher, @NonNull RelativeLayout viewEmptyWallet) {
    this.rootView = rootView;
    this.imageViewRounded = imageViewRounded;
    this.lastView = lastView;
    this.textView2 = textView2;
    this.textViewAvailablePrice = textViewAvailablePrice;
    this.textViewAvailableTitle = textViewAvailableTitle;
    this.textViewCheque = textViewCheque;
    this.textViewTotal = textViewTotal;
    this.textViewTotalPriceTitle = textViewTotalPriceTitle;
    this.textViewVoucher = textViewVoucher;
    this.viewEmptyWallet = viewEmptyWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root from, and
   * the root stays detached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ComponentWalletHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWalletHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root's layout params for that
    // parent type; attaching, if asked, is done separately in the next step.
    View root = inflater.inflate(R.layout.component_wallet_header, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; the root must be a LinearLayout, since it is cast to one
   * at construction, and any other root class fails with ClassCastException there.
   */
  @NonNull
  public static ComponentWalletHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block gives all ten failed checks one shared exit where the error is built once;
    // reaching the return inside it means every lookup succeeded.
    missingId: {
      id = R.id.imageViewRounded;
      ImageView imageViewRounded = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRounded == null) {
        break missingId;
      }

      id = R.id.lastView;
      LinearLayout lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewAvailablePrice;
      TextView textViewAvailablePrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailablePrice == null) {
        break missingId;
      }

      id = R.id.textViewAvailableTitle;
      TextView textViewAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailableTitle == null) {
        break missingId;
      }

      id = R.id.textViewCheque;
      TextView textViewCheque = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheque == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewTotalPriceTitle;
      TextView textViewTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewVoucher;
      TextView textViewVoucher = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoucher == null) {
        break missingId;
      }

      id = R.id.viewEmptyWallet;
      RelativeLayout viewEmptyWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyWallet == null) {
        break missingId;
      }

      // Reached only with all ten views non-null, which is what backs the @NonNull mark on each
      // public field.
      return new ComponentWalletHeaderBinding((LinearLayout) rootView, imageViewRounded, lastView,
          textView2, textViewAvailablePrice, textViewAvailableTitle, textViewCheque, textViewTotal,
          textViewTotalPriceTitle, textViewVoucher, viewEmptyWallet);
    }
    // id still holds the value set just before the failed lookup, so the message names that child,
    // e.g. "com.telnedex.kitapyurdu:id/lastView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds an instance with a null field; a layout that lacks
    // a child fails at bind time instead of at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
