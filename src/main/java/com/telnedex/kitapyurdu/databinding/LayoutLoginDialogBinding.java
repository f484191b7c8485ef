/*
 * Binds the login dialog layout, which holds a close icon, a WebView, a bottom view and a dark
 * progress view under a RelativeLayout root. bind looks up four children by ID and wraps the
 * progress view with ProgressDarkBinding, so the progress field is a nested binding rather than a
 * view.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutLoginDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget class carrying this ID in the layout binds without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final WebView loginWebview;

  @NonNull
  public final ProgressDarkBinding progress;

  private LayoutLoginDialogBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull ImageView iconClose, @NonNull WebView loginWebview,
      @NonNull ProgressDarkBinding progress) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.iconClose = iconClose;
    this.loginWebview = loginWebview;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is manual so the returned root is the
    // layout's own, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.loginWebview;
      WebView loginWebview = ViewBindings.findChildViewById(rootView, id);
      if (loginWebview == null) {
        break missingId;
      }

      id = R.id.progress;
      // Fetched as a plain View and handed to ProgressDarkBinding.bind; this class keeps only the
      // resulting binding.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressDarkBinding binding_progress = ProgressDarkBinding.bind(progress);

      return new LayoutLoginDialogBinding((RelativeLayout) rootView, bottomView, iconClose,
          loginWebview, binding_progress);
    }
    // Reached when any of the four lookups returns null. The name given is the first missing one
    // in the order bottomView, iconClose, loginWebview, progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
