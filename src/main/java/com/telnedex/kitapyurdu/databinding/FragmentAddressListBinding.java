/*
 * Binds the address list fragment layout: a ConstraintLayout root holding two RelativeLayout
 * children and a RecyclerView. inflate loads R.layout.fragment_address_list and passes the root to
 * bind. bind looks up the three children by id in order and builds the binding only if all are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnAddAddress;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView recyclerViewAddress;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnAddAddress, @NonNull RelativeLayout emptyView,
      @NonNull RecyclerView recyclerViewAddress) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.emptyView = emptyView;
    this.recyclerViewAddress = recyclerViewAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below and requires a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so that after a break it identifies the absent view.
    int id;
    // The lookups stop at the first miss. For example, if both emptyView and recyclerViewAddress
    // are absent, the block breaks at emptyView and only that id is reported.
    missingId: {
      id = R.id.btnAddAddress;
      RelativeLayout btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddress;
      RecyclerView recyclerViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentAddressListBinding((ConstraintLayout) rootView, btnAddAddress, emptyView,
          recyclerViewAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
