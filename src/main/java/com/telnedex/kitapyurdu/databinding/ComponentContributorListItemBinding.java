/*
 * Binds the component_contributor_list_item layout: a LinearLayout root, a plain View field named
 * divider2 and a TextView. The inflate overloads feed the inflated root to bind, which resolves
 * both children by id and throws naming whichever is missing first.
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

public final class ComponentContributorListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final TextView listContent;

  private ComponentContributorListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View divider2, @NonNull TextView listContent) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.listContent = listContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContributorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContributorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is its own root; it is added to parent
    // only when asked.
    View root = inflater.inflate(R.layout.component_contributor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContributorListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The resource id is list_content while the field is listContent, so renaming the id in the
      // layout breaks this lookup, not the field name.
      id = R.id.list_content;
      TextView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      return new ComponentContributorListItemBinding((LinearLayout) rootView, divider2,
          listContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
