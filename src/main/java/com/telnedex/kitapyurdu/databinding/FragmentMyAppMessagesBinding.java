/*
 * Binds the fragment_my_app_messages layout, a RelativeLayout holding a RecyclerView and a
 * TextView, to typed fields. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up the
 * two views by ID, builds the instance only when both are found, and otherwise throws naming the
 * absent one.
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

public final class FragmentMyAppMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAppMessages;

  @NonNull
  public final TextView textViewEmpty;

  private FragmentMyAppMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewAppMessages, @NonNull TextView textViewEmpty) {
    this.rootView = rootView;
    this.recyclerViewAppMessages = recyclerViewAppMessages;
    this.textViewEmpty = textViewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAppMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which leaves placing getRoot() in a container to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAppMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the layout root itself. The parent, when
    // given, only contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_app_messages, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAppMessagesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerViewAppMessages;
      RecyclerView recyclerViewAppMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAppMessages == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new FragmentMyAppMessagesBinding((RelativeLayout) rootView, recyclerViewAppMessages,
          textViewEmpty);
    }
    // Only the first missing ID is reported. Lookups run recyclerViewAppMessages and then
    // textViewEmpty, so if both are absent the message names recyclerViewAppMessages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
