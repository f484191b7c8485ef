/*
 * Binds the security settings layout to typed fields: a ConstraintLayout root holding four FButton
 * views, phone-number texts, a scroll view, containers and a progress child. inflate builds the
 * tree and hands its root to bind. bind looks up eleven children by id in a fixed order, stops at
 * the first one absent and throws with its resource name, and otherwise passes them all to the
 * private constructor. The progress child is not stored as a view; it is wrapped by
 * ProgressBinding.bind, and that binding is what the field holds.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class LayoutSecuritySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnAddPhone;

  @NonNull
  public final FButton btnOtpDisable;

  @NonNull
  public final FButton btnOtpEnable;

  @NonNull
  public final FButton btnOtpUpdatePhoneNumber;

  @NonNull
  public final TextView foreignPhoneInfo;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final LinearLayout phoneNumberContainer;

  /**
   * Holds the ProgressBinding built from the secondProgress child, not the child view itself.
   */
  @NonNull
  public final ProgressBinding secondProgress;

  @NonNull
  public final TextView updatePhoneInfoTextView;

  /**
   * Private, so each instance comes from bind with all eleven children already found.
   */
  private LayoutSecuritySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnAddPhone, @NonNull FButton btnOtpDisable, @NonNull FButton btnOtpEnable,
      @NonNull FButton btnOtpUpdatePhoneNumber, @NonNull TextView foreignPhoneInfo,
      @NonNull LinearLayout lnContent, @NonNull ScrollView mainScrollView,
      @NonNull TextView phoneNumber, @NonNull LinearLayout phoneNumberContainer,
      @NonNull ProgressBinding secondProgress, @NonNull TextView updatePhoneInfoTextView) {
    this.rootView = rootView;
    this.btnAddPhone = btnAddPhone;
    this.btnOtpDisable = btnOtpDisable;
    this.btnOtpEnable = btnOtpEnable;
    this.btnOtpUpdatePhoneNumber = btnOtpUpdatePhoneNumber;
    this.foreignPhoneInfo = foreignPhoneInfo;
    this.lnContent = lnContent;
    this.mainScrollView = mainScrollView;
    this.phoneNumber = phoneNumber;
    this.phoneNumberContainer = phoneNumberContainer;
    this.secondProgress = secondProgress;
    this.updatePhoneInfoTextView = updatePhoneInfoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns the layout's root itself, which bind casts to
    // ConstraintLayout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_security_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecuritySettingsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the exception names the
      // first. For example, with btnAddPhone absent it reports btnAddPhone even if later ones are
      // also gone.
      id = R.id.btnAddPhone;
      FButton btnAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhone == null) {
        break missingId;
      }

      id = R.id.btnOtpDisable;
      FButton btnOtpDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpDisable == null) {
        break missingId;
      }

      id = R.id.btnOtpEnable;
      FButton btnOtpEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpEnable == null) {
        break missingId;
      }

      id = R.id.btnOtpUpdatePhoneNumber;
      FButton btnOtpUpdatePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpUpdatePhoneNumber == null) {
        break missingId;
      }

      id = R.id.foreignPhoneInfo;
      TextView foreignPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (foreignPhoneInfo == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberContainer;
      LinearLayout phoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.secondProgress;
      // Found as a plain View because it is passed to ProgressBinding.bind next instead of being
      // stored directly.
      View secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }
      // Runs only after the child was found, so ProgressBinding.bind is never handed null here.
      // Any failure inside it surfaces before updatePhoneInfoTextView is looked up.
      ProgressBinding binding_secondProgress = ProgressBinding.bind(secondProgress);

      id = R.id.updatePhoneInfoTextView;
      TextView updatePhoneInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoneInfoTextView == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type throws ClassCastException only after
      // every child lookup succeeded.
      return new LayoutSecuritySettingsBinding((ConstraintLayout) rootView, btnAddPhone,
          btnOtpDisable, btnOtpEnable, btnOtpUpdatePhoneNumber, foreignPhoneInfo, lnContent,
          mainScrollView, phoneNumber, phoneNumberContainer, binding_secondProgress,
          updatePhoneInfoTextView);
    }
    // id holds the last value assigned before the break, which is the id of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
