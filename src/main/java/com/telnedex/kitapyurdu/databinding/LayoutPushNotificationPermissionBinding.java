/*
 * Binds the push-notification permission layout, whose RelativeLayout root holds two buttons, to
 * typed fields. Instances come only from bind, called directly or through inflate, which builds
 * the view tree first. bind looks up each button by id, throws naming the first one absent, and
 * otherwise passes all views to the private constructor.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutPushNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLaterOn;

  @NonNull
  public final Button btnTurnOnNotifications;

  /**
   * Private, so every instance has passed bind's check that both buttons exist.
   */
  private LayoutPushNotificationPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLaterOn, @NonNull Button btnTurnOnNotifications) {
    this.rootView = rootView;
    this.btnLaterOn = btnLaterOn;
    this.btnTurnOnNotifications = btnTurnOnNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, and attaching is then done by hand. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_push_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushNotificationPermissionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.btnLaterOn;
      Button btnLaterOn = ViewBindings.findChildViewById(rootView, id);
      if (btnLaterOn == null) {
        break missingId;
      }

      id = R.id.btnTurnOnNotifications;
      Button btnTurnOnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnNotifications == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutPushNotificationPermissionBinding((RelativeLayout) rootView, btnLaterOn,
          btnTurnOnNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
