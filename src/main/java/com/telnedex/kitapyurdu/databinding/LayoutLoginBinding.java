/*
 * Binds the login layout, which holds mail and password fields with clear icons, login, register
 * and forgot-password buttons, and a progress container with a ProgressBar. The inflate overloads
 * create the view tree and hand it to bind. bind finds all nine children by ID and returns a
 * binding only when each is present; otherwise it throws, naming the first missing ID in lookup
 * order.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class LayoutLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClearMail;

  @NonNull
  public final ImageView btnClearPassword;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final FButton loginButton;

  /**
   * progress and progressBar are distinct views with distinct IDs: the first is a RelativeLayout,
   * the second a ProgressBar, so they are not interchangeable.
   */
  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final EditText textviewMail;

  @NonNull
  public final EditText textviewPassword;

  private LayoutLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClearMail,
      @NonNull ImageView btnClearPassword, @NonNull Button forgotPasswordButton,
      @NonNull FButton loginButton, @NonNull RelativeLayout progress,
      @NonNull ProgressBar progressBar, @NonNull Button registerButton,
      @NonNull EditText textviewMail, @NonNull EditText textviewPassword) {
    this.rootView = rootView;
    this.btnClearMail = btnClearMail;
    this.btnClearPassword = btnClearPassword;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.progress = progress;
    this.progressBar = progressBar;
    this.registerButton = registerButton;
    this.textviewMail = textviewMail;
    this.textviewPassword = textviewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at this step, so the layout root, not the parent, comes back for
    // bind. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Several IDs here are snake_case, such as btn_clear_mail and textview_mail, while the
      // fields are camel-cased; the lookups depend only on the IDs.
      id = R.id.btn_clear_mail;
      ImageView btnClearMail = ViewBindings.findChildViewById(rootView, id);
      if (btnClearMail == null) {
        break missingId;
      }

      id = R.id.btn_clear_password;
      ImageView btnClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      FButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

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

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.textview_mail;
      EditText textviewMail = ViewBindings.findChildViewById(rootView, id);
      if (textviewMail == null) {
        break missingId;
      }

      id = R.id.textview_password;
      EditText textviewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textviewPassword == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. btnClearMail and btnClearPassword share a type,
      // as do textviewMail and textviewPassword, so swapping either pair would still compile. The
      // root is cast to RelativeLayout, and any other root type throws ClassCastException.
      return new LayoutLoginBinding((RelativeLayout) rootView, btnClearMail, btnClearPassword,
          forgotPasswordButton, loginButton, progress, progressBar, registerButton, textviewMail,
          textviewPassword);
    }
    // Converts the failed integer ID to its resource name, e.g. one ending in id/textview_password
    // when only the password field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
