/*
 * Binds the account settings layout, a RelativeLayout holding five Buttons, to one object with a
 * typed field per button. Both inflate overloads inflate the layout and pass its root to bind, and
 * bind can also be called on a view inflated elsewhere. bind looks up every button under that root
 * and then either builds the instance or throws naming the first id it could not find, so a
 * returned binding never holds a null button.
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

public final class LayoutAccountSettingsBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final Button btnAccountInfo;

@NonNull
public final Button btnChangePassword;

@NonNull
public final Button btnCommunicationPreferences;

@NonNull
public final Button btnMembershipCancel;

@NonNull
public final Button btnSecuritySettings;

private LayoutAccountSettingsBinding(@NonNull
RelativeLayout rootView,
@NonNull
Button btnAccountInfo,
@NonNull
Button btnChangePassword,
@NonNull
Button btnCommunicationPreferences,
@NonNull
Button btnMembershipCancel,
@NonNull
Button btnSecuritySettings) {
this.rootView = rootView;
this.btnAccountInfo = btnAccountInfo;
this.btnChangePassword = btnChangePassword;
this.btnCommunicationPreferences = btnCommunicationPreferences;
this.btnMembershipCancel = btnMembershipCancel;
this.btnSecuritySettings = btnSecuritySettings;
}

@Override
@NonNull
public RelativeLayout getRoot() {
return rootView;
}

@NonNull
public static LayoutAccountSettingsBinding inflate(@NonNull
LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static LayoutAccountSettingsBinding inflate(@NonNull
LayoutInflater inflater, @Nullable
ViewGroup parent, boolean attachToParent) {
// Inflating with attach false and then adding the view by hand keeps root as this layout's own top
// view. Inflating with attach true would return parent instead, and bind would then search and
// cast the wrong view.
View root = inflater.inflate(R.layout.layout_account_settings, parent, false);
// Passing true with a null parent throws a NullPointerException from addView.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static LayoutAccountSettingsBinding bind(@NonNull
View rootView) {
int id;
missingId: {
// id is assigned before each lookup so that after a break it still holds the id that was missing.
// If several buttons are absent, only the first one in this order is reported.
id = R.id.btnAccountInfo;
Button btnAccountInfo = ViewBindings.findChildViewById(rootView, id);
if (btnAccountInfo == null) {
  break missingId;
}

id = R.id.btnChangePassword;
Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
if (btnChangePassword == null) {
  break missingId;
}

id = R.id.btnCommunicationPreferences;
Button btnCommunicationPreferences = ViewBindings.findChildViewById(rootView, id);
if (btnCommunicationPreferences == null) {
  break missingId;
}

id = R.id.btnMembershipCancel;
Button btnMembershipCancel = ViewBindings.findChildViewById(rootView, id);
if (btnMembershipCancel == null) {
  break missingId;
}

id = R.id.btnSecuritySettings;
Button btnSecuritySettings = ViewBindings.findChildViewById(rootView, id);
if (btnSecuritySettings == null) {
  break missingId;
}

return new LayoutAccountSettingsBinding((RelativeLayout) rootView, btnAccountInfo,
    btnChangePassword, btnCommunicationPreferences, btnMembershipCancel,
    btnSecuritySettings);
}
// Reached only through a break; getResourceName turns the numeric id into its package:type/name
// text for the message.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
