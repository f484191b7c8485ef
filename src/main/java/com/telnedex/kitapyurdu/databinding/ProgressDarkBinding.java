/*
 * Binds the progress_dark layout. inflate inflates it detached, attaches it by hand when asked,
 * and hands it to bind. bind exposes the root twice, as rootView and as progress, and requires one
 * progressBar child.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

/**
 * Binding for progress_dark: a RelativeLayout root with id progress (so the field progress is the
 * root itself) holding one required ProgressBar, progressBar.
 */
public final class ProgressDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressDarkBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout progress,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent combined with attachToParent set to true fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.progress_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before the missing-id check is reached.
      RelativeLayout progress = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView and progress receive the same view object.
      return new ProgressDarkBinding((RelativeLayout) rootView, progress, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
