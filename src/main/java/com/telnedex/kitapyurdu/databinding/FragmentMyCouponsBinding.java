/*
 * Binds the fragment_my_coupons layout, a RelativeLayout with a RecyclerView and a TextView, to
 * typed fields. The inflate overloads create the tree and pass it to bind, which resolves both
 * views by ID and constructs the binding only when both are present. A missing view ends bind with
 * an exception naming its ID, so a returned binding never holds a null field.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentMyCouponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewEmptyCoupon;

  private FragmentMyCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewEmptyCoupon) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textViewEmptyCoupon = textViewEmptyCoupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. Attaching happens
    // only through addView below.
    View root = inflater.inflate(R.layout.fragment_my_coupons, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCouponsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewEmptyCoupon;
      TextView textViewEmptyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyCoupon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind gets a view that is not a RelativeLayout.
      return new FragmentMyCouponsBinding((RelativeLayout) rootView, recyclerView,
          textViewEmptyCoupon);
    }
    // Lookup order decides the message. With recyclerView and textViewEmptyCoupon both absent,
    // only recyclerView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
