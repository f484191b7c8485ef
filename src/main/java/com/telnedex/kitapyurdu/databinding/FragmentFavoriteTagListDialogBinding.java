/*
 * Keeps typed references to six views of the fragment_favorite_tag_list_dialog layout, whose root
 * is a RelativeLayout: two FButton views, an EditText, a ListView, a ProgressBar and a TextView.
 * Each inflate method inflates the layout and passes the root to bind, which looks up the six ids
 * in a fixed order. A binding is built only when all six are found. Otherwise a
 * NullPointerException names the first id that was missing.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class FragmentFavoriteTagListDialogBinding implements ViewBinding {
  /**
   * Holds the root view received by bind, cast to RelativeLayout rather than the ConstraintLayout
   * the other popups use.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FButton cancel;

  @NonNull
  public final EditText editTextTag;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FButton submit;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views.
   */
  private FragmentFavoriteTagListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FButton cancel, @NonNull EditText editTextTag, @NonNull ListView list,
      @NonNull ProgressBar progress, @NonNull FButton submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editTextTag = editTextTag;
    this.list = list;
    this.progress = progress;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving both layout params and attaching to the caller.
   */
  @NonNull
  public static FragmentFavoriteTagListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. A true attachToParent adds the root
   * through addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentFavoriteTagListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_tag_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order cancel, editText_tag, list, progress, submit, title, and the first
   * one that returns null is reported. rootView must be a RelativeLayout, or the cast in the
   * return statement throws ClassCastException.
   */
  @NonNull
  public static FragmentFavoriteTagListDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      FButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The layout id editText_tag differs in form from the field name editTextTag, so a rename in
      // the layout means changing this reference.
      id = R.id.editText_tag;
      EditText editTextTag = ViewBindings.findChildViewById(rootView, id);
      if (editTextTag == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.submit;
      FButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentFavoriteTagListDialogBinding((RelativeLayout) rootView, cancel, editTextTag,
          list, progress, submit, title);
    }
    // Builds the message from the resource name of the id that failed, not from its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
