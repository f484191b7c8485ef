/*
 * Binds the add phone layout, a RelativeLayout root, to one object exposing two FButtons, an
 * ImageView, a PhoneEditText, four TextViews and a plain View. inflate produces the root and
 * passes it to bind. bind finds each of the nine children under that root and constructs the
 * binding only when none is missing; otherwise it throws with the first missing id's name. The
 * fields are final and set once, so they keep pointing at the views of this one inflated tree.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.view.PhoneEditText;

public final class LayoutAddPhoneBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final FButton btnCancel;

@NonNull
public final ImageView btnClearPhoneNumber;

@NonNull
public final FButton btnUpdate;

@NonNull
public final PhoneEditText editTextPhoneNumber;

@NonNull
public final TextView editTextViewTitle;

@NonNull
public final TextView textViewDesc;

@NonNull
public final TextView textViewError;

@NonNull
public final TextView textViewTitle;

@NonNull
public final View viewEmpty;

private LayoutAddPhoneBinding(@NonNull
RelativeLayout rootView,
@NonNull
FButton btnCancel,
@NonNull
ImageView btnClearPhoneNumber,
@NonNull
FButton btnUpdate,
@NonNull
PhoneEditText editTextPhoneNumber,
@NonNull
TextView editTextViewTitle,
@NonNull
TextView textViewDesc,
@NonNull
TextView textViewError,
@NonNull
TextView textViewTitle,
@NonNull
View viewEmpty) {
this.rootView = rootView;
this.btnCancel = btnCancel;
this.btnClearPhoneNumber = btnClearPhoneNumber;
this.btnUpdate = btnUpdate;
this.editTextPhoneNumber = editTextPhoneNumber;
this.editTextViewTitle = editTextViewTitle;
this.textViewDesc = textViewDesc;
this.textViewError = textViewError;
this.textViewTitle = textViewTitle;
this.viewEmpty = viewEmpty;
}

@Override
@NonNull
public RelativeLayout getRoot() {
return rootView;
}

@NonNull
public static LayoutAddPhoneBinding inflate(@NonNull
LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static LayoutAddPhoneBinding inflate(@NonNull
LayoutInflater inflater, @Nullable
ViewGroup parent, boolean attachToParent) {
// Attach is false here and handled below, so the inflater returns the layout root for bind. parent
// may be null when attachToParent is false.
View root = inflater.inflate(R.layout.layout_add_phone, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static LayoutAddPhoneBinding bind(@NonNull
View rootView) {
int id;
missingId: {
// Lookups run in field order. id is updated first so the failure path below can name whichever
// view stopped the block.
id = R.id.btnCancel;
FButton btnCancel = ViewBindings.findChildViewById(rootView, id);
if (btnCancel == null) {
  break missingId;
}

id = R.id.btnClearPhoneNumber;
ImageView btnClearPhoneNumber = ViewBindings.findChildViewById(rootView, id);
if (btnClearPhoneNumber == null) {
  break missingId;
}

id = R.id.btnUpdate;
FButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
if (btnUpdate == null) {
  break missingId;
}

id = R.id.editTextPhoneNumber;
// The found view is cast to PhoneEditText on assignment, so a view of another class under this id
// throws ClassCastException instead of reaching the missing-id path.
PhoneEditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
if (editTextPhoneNumber == null) {
  break missingId;
}

id = R.id.editTextViewTitle;
TextView editTextViewTitle = ViewBindings.findChildViewById(rootView, id);
if (editTextViewTitle == null) {
  break missingId;
}

id = R.id.textViewDesc;
TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
if (textViewDesc == null) {
  break missingId;
}

id = R.id.textViewError;
TextView textViewError = ViewBindings.findChildViewById(rootView, id);
if (textViewError == null) {
  break missingId;
}

id = R.id.textViewTitle;
TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
if (textViewTitle == null) {
  break missingId;
}

id = R.id.viewEmpty;
View viewEmpty = ViewBindings.findChildViewById(rootView, id);
if (viewEmpty == null) {
  break missingId;
}

// All nine lookups succeeded here; rootView must be a RelativeLayout or this cast throws.
return new LayoutAddPhoneBinding((RelativeLayout) rootView, btnCancel, btnClearPhoneNumber,
    btnUpdate, editTextPhoneNumber, editTextViewTitle, textViewDesc, textViewError,
    textViewTitle, viewEmpty);
}
// After a break, id holds the missing view's id. For example, if viewEmpty were the first absent
// view, the message would end with its id/viewEmpty resource name.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
