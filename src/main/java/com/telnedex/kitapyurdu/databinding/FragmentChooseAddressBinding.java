/*
 * Gives typed access to the seven views of the fragment_choose_address layout under a
 * ConstraintLayout root, among them a RecyclerView, a ProgressBar and three RelativeLayouts. The
 * inflate overloads create the tree and delegate to bind. bind resolves the children in order and
 * stops at the first absent ID, throwing with its name; otherwise it builds the binding through
 * the private constructor.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class FragmentChooseAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAddAddress;

  @NonNull
  public final RelativeLayout btnChooseAddress;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewContinue;

  /**
   * Reached only from bind once every lookup has returned a view, so none of the seven public
   * fields is null.
   */
  private FragmentChooseAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddAddress, @NonNull RelativeLayout btnChooseAddress,
      @NonNull RelativeLayout emptyView, @NonNull RelativeLayout progress,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewContinue) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnChooseAddress = btnChooseAddress;
    this.emptyView = emptyView;
    this.progress = progress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textViewContinue = textViewContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is a separate step, and asking for it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAddressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      // A view found under this ID but of a different class throws ClassCastException at this
      // assignment instead of producing the missing-view message.
      id = R.id.btnAddAddress;
      LinearLayout btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btnChooseAddress;
      RelativeLayout btnChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseAddress == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // progress and progressBar are separate IDs with different classes, RelativeLayout and
      // ProgressBar; progress is checked first.
      id = R.id.progress;
      RelativeLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewContinue;
      TextView textViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException here
      // even after all lookups pass.
      return new FragmentChooseAddressBinding((ConstraintLayout) rootView, btnAddAddress,
          btnChooseAddress, emptyView, progress, progressBar, recyclerView, textViewContinue);
    }
    // Example: with btnAddAddress absent, the very first check breaks and the message names
    // btnAddAddress, whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
