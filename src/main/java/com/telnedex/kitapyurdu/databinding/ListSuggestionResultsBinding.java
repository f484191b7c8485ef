/*
 * Binds the list_suggestion_results layout. Both inflate methods inflate the layout detached and
 * pass its root to bind. bind looks up each required child by id and builds the binding, or throws
 * an exception that names the first id it could not find. Fields are final and set only through
 * the private constructor, so bind is the one way to get an instance.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for list_suggestion_results. The root ConstraintLayout is contentView itself; it holds a
 * square icon, a round icon, the name and the type text.
 */
public final class ListSuggestionResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleSuggestionIcon;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView suggestionIcon;

  @NonNull
  public final TextView suggestionTypeText;

  @NonNull
  public final TextView txtName;

  private ListSuggestionResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleSuggestionIcon, @NonNull ConstraintLayout contentView,
      @NonNull ImageView suggestionIcon, @NonNull TextView suggestionTypeText,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.circleSuggestionIcon = circleSuggestionIcon;
    this.contentView = contentView;
    this.suggestionIcon = suggestionIcon;
    this.suggestionTypeText = suggestionTypeText;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSuggestionResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSuggestionResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that bind works on its own root; attaching is done
    // by hand below. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_suggestion_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSuggestionResultsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out while id still holds the missing view's id, so
    // the code after the block reports exactly that view. The lookups run in the order
    // circleSuggestionIcon, suggestionIcon, suggestionTypeText, txtName.
    missingId: {
      id = R.id.circleSuggestionIcon;
      CircleImageView circleSuggestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleSuggestionIcon == null) {
        break missingId;
      }

      // contentView needs no lookup because it is the root itself; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.suggestionIcon;
      ImageView suggestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestionIcon == null) {
        break missingId;
      }

      id = R.id.suggestionTypeText;
      TextView suggestionTypeText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTypeText == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ListSuggestionResultsBinding((ConstraintLayout) rootView, circleSuggestionIcon,
          contentView, suggestionIcon, suggestionTypeText, txtName);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
