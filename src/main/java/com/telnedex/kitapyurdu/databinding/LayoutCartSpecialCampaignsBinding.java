/*
 * Builds the special-campaigns cart section from its layout resource and keeps its
 * ConstraintLayout root and one RecyclerView in final fields. inflate creates the tree and hands
 * it to bind, which looks up the list by id and throws if it is absent. Callers reach the list
 * through the public field and the whole section through getRoot.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutCartSpecialCampaignsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recylerViewSpecialCampaignsMain;

  private LayoutCartSpecialCampaignsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recylerViewSpecialCampaignsMain) {
    this.rootView = rootView;
    this.recylerViewSpecialCampaignsMain = recylerViewSpecialCampaignsMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartSpecialCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartSpecialCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root fitting layout params. The
    // optional attach step follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cart_special_campaigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartSpecialCampaignsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With only one required view, a break here can only mean recylerViewSpecialCampaignsMain was
    // not found, and id still holds its resource id for the message.
    missingId: {
      id = R.id.recylerViewSpecialCampaignsMain;
      RecyclerView recylerViewSpecialCampaignsMain = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewSpecialCampaignsMain == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutCartSpecialCampaignsBinding((ConstraintLayout) rootView,
          recylerViewSpecialCampaignsMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
