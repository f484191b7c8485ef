/*
 * Binds the registration form layout. inflate turns the layout resource into views, and bind
 * resolves sixteen child views by ID: five EditTexts, five ImageViews, two CheckBoxes, two
 * TextViews, the register FButton and a ScrollView. bind checks the IDs one by one in the order
 * shown and stops at the first that is missing, so a constructed instance carries only non-null
 * references. The FrameLayout root and all the fields are final and do not change after
 * construction.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class LayoutRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox aggreement;

  @NonNull
  public final ImageView btnClearAgainPassword;

  @NonNull
  public final ImageView btnClearEmailText;

  @NonNull
  public final ImageView btnClearNameText;

  @NonNull
  public final ImageView btnClearPassword;

  @NonNull
  public final ImageView btnClearSurnameText;

  @NonNull
  public final FButton btnRegister;

  @NonNull
  public final CheckBox checkboxCampaignNewsletter;

  @NonNull
  public final EditText editTextAgainPassword;

  @NonNull
  public final EditText editTextMail;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextSurname;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final TextView termsOfConditions;

  @NonNull
  public final TextView textviewCampaignNewsletter;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The parameters follow the same order as the fields.
   */
  private LayoutRegisterBinding(@NonNull FrameLayout rootView, @NonNull CheckBox aggreement,
      @NonNull ImageView btnClearAgainPassword, @NonNull ImageView btnClearEmailText,
      @NonNull ImageView btnClearNameText, @NonNull ImageView btnClearPassword,
      @NonNull ImageView btnClearSurnameText, @NonNull FButton btnRegister,
      @NonNull CheckBox checkboxCampaignNewsletter, @NonNull EditText editTextAgainPassword,
      @NonNull EditText editTextMail, @NonNull EditText editTextName,
      @NonNull EditText editTextPassword, @NonNull EditText editTextSurname,
      @NonNull ScrollView mainScrollView, @NonNull TextView termsOfConditions,
      @NonNull TextView textviewCampaignNewsletter) {
    this.rootView = rootView;
    this.aggreement = aggreement;
    this.btnClearAgainPassword = btnClearAgainPassword;
    this.btnClearEmailText = btnClearEmailText;
    this.btnClearNameText = btnClearNameText;
    this.btnClearPassword = btnClearPassword;
    this.btnClearSurnameText = btnClearSurnameText;
    this.btnRegister = btnRegister;
    this.checkboxCampaignNewsletter = checkboxCampaignNewsletter;
    this.editTextAgainPassword = editTextAgainPassword;
    this.editTextMail = editTextMail;
    this.editTextName = editTextName;
    this.editTextPassword = editTextPassword;
    this.editTextSurname = editTextSurname;
    this.mainScrollView = mainScrollView;
    this.termsOfConditions = termsOfConditions;
    this.textviewCampaignNewsletter = textviewCampaignNewsletter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent and without attaching, which leaves adding the root to
   * the caller.
   */
  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout's own root rather than
    // the parent. When attachToParent is true the root is added afterwards, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: set id, look the view up under rootView, and on null
    // break to the throw below with id still naming that view. Because the checks run top to
    // bottom, a layout missing both aggreement and termsOfConditions reports only aggreement.
    missingId: {
      id = R.id.aggreement;
      CheckBox aggreement = ViewBindings.findChildViewById(rootView, id);
      if (aggreement == null) {
        break missingId;
      }

      id = R.id.btnClearAgainPassword;
      ImageView btnClearAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAgainPassword == null) {
        break missingId;
      }

      id = R.id.btn_clear_emailText;
      ImageView btnClearEmailText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearEmailText == null) {
        break missingId;
      }

      id = R.id.btn_clear_nameText;
      ImageView btnClearNameText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearNameText == null) {
        break missingId;
      }

      id = R.id.btnClearPassword;
      ImageView btnClearPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPassword == null) {
        break missingId;
      }

      id = R.id.btn_clear_surnameText;
      ImageView btnClearSurnameText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSurnameText == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      FButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkbox_campaign_newsletter;
      CheckBox checkboxCampaignNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCampaignNewsletter == null) {
        break missingId;
      }

      id = R.id.editTextAgainPassword;
      EditText editTextAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextAgainPassword == null) {
        break missingId;
      }

      id = R.id.editTextMail;
      EditText editTextMail = ViewBindings.findChildViewById(rootView, id);
      if (editTextMail == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextSurname;
      EditText editTextSurname = ViewBindings.findChildViewById(rootView, id);
      if (editTextSurname == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so this ScrollView has to be
      // a descendant and cannot be the root itself.
      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.termsOfConditions;
      TextView termsOfConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsOfConditions == null) {
        break missingId;
      }

      id = R.id.textview_campaign_newsletter;
      TextView textviewCampaignNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (textviewCampaignNewsletter == null) {
        break missingId;
      }

      // This line is reached only after all sixteen lookups succeed. The cast expects a
      // FrameLayout root and throws ClassCastException for any other root type.
      return new LayoutRegisterBinding((FrameLayout) rootView, aggreement, btnClearAgainPassword,
          btnClearEmailText, btnClearNameText, btnClearPassword, btnClearSurnameText, btnRegister,
          checkboxCampaignNewsletter, editTextAgainPassword, editTextMail, editTextName,
          editTextPassword, editTextSurname, mainScrollView, termsOfConditions,
          textviewCampaignNewsletter);
    }
    // The failed ID is turned into its resource name for the message. The exception type is
    // NullPointerException even though the cause is a layout without that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
