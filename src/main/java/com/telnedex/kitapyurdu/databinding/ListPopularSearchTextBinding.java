/*
 * Binds a list row layout, a LinearLayout root holding one text view, to a typed field. inflate
 * builds the tree and passes its root to bind. bind looks up the text view and throws naming
 * list_content if it is absent.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ListPopularSearchTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listContent;

  private ListPopularSearchTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listContent) {
    this.rootView = rootView;
    this.listContent = listContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPopularSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPopularSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so root is the layout's LinearLayout; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_popular_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPopularSearchTextBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.list_content;
      TextView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ListPopularSearchTextBinding((LinearLayout) rootView, listContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
