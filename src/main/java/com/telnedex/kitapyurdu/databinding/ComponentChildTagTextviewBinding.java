/*
 * Binds the component_child_tag_textview layout, exposing its ConstraintLayout root both through
 * getRoot and as the childTagContent field, plus one TextView found by id. Inflation always goes
 * through bind, which throws with the id's resource name when that TextView is absent.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentChildTagTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout childTagContent;

  @NonNull
  public final TextView textViewChildTag;

  private ComponentChildTagTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childTagContent, @NonNull TextView textViewChildTag) {
    this.rootView = rootView;
    this.childTagContent = childTagContent;
    this.textViewChildTag = textViewChildTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChildTagTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChildTagTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent requires a non-null parent, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.component_child_tag_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChildTagTextviewBinding bind(@NonNull View rootView) {
    // No lookup here: childTagContent is the root itself, so this field and rootView always refer
    // to the same object, and a root of another type fails this cast.
    ConstraintLayout childTagContent = (ConstraintLayout) rootView;

    // Only this one child is searched for, so it is the only id that can appear in the error.
    int id = R.id.textViewChildTag;
    TextView textViewChildTag = ViewBindings.findChildViewById(rootView, id);
    if (textViewChildTag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ComponentChildTagTextviewBinding((ConstraintLayout) rootView, childTagContent,
        textViewChildTag);
  }
}
