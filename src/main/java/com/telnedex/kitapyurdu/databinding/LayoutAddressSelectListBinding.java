/*
 * Binds the address selection list layout, whose root is a ConstraintLayout, to one object with
 * ten typed child view fields, including a ListView, an InputViewWithTextView, a CardView and an
 * FButton. inflate creates the root without attaching it, optionally adds it to a parent, and
 * passes it to bind. bind finds all ten children before creating the binding. If any is missing it
 * throws and names the first one, so no field of a returned binding is null.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

public final class LayoutAddressSelectListBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final FButton btnAddDistrict;

@NonNull
public final CardView closeButton;

/**
 * Same class as the root but a separate child view; getRoot returns the outer ConstraintLayout,
 * not this one.
 */
@NonNull
public final ConstraintLayout headerContainer;

@NonNull
public final ListView listView;

@NonNull
public final LinearLayout listViewContainer;

@NonNull
public final TextView notExistTextView;

@NonNull
public final LinearLayout notExistView;

@NonNull
public final LinearLayout notFoundContainer;

@NonNull
public final InputViewWithTextView searchInput;

@NonNull
public final TextView titleTextView;

private LayoutAddressSelectListBinding(@NonNull
ConstraintLayout rootView,
@NonNull
FButton btnAddDistrict,
@NonNull
CardView closeButton,
@NonNull
ConstraintLayout headerContainer,
@NonNull
ListView listView,
@NonNull
LinearLayout listViewContainer,
@NonNull
TextView notExistTextView,
@NonNull
LinearLayout notExistView,
@NonNull
LinearLayout notFoundContainer,
@NonNull
InputViewWithTextView searchInput,
@NonNull
TextView titleTextView) {
this.rootView = rootView;
this.btnAddDistrict = btnAddDistrict;
this.closeButton = closeButton;
this.headerContainer = headerContainer;
this.listView = listView;
this.listViewContainer = listViewContainer;
this.notExistTextView = notExistTextView;
this.notExistView = notExistView;
this.notFoundContainer = notFoundContainer;
this.searchInput = searchInput;
this.titleTextView = titleTextView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
return rootView;
}

@NonNull
public static LayoutAddressSelectListBinding inflate(@NonNull
LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static LayoutAddressSelectListBinding inflate(@NonNull
LayoutInflater inflater, @Nullable
ViewGroup parent, boolean attachToParent) {
// Passing parent lets the inflater build layout params for it, while attach false keeps the
// returned view as the ConstraintLayout root that bind expects.
View root = inflater.inflate(R.layout.layout_address_select_list, parent, false);
// Requires a non-null parent when true, because addView on null throws NullPointerException.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static LayoutAddressSelectListBinding bind(@NonNull
View rootView) {
int id;
missingId: {
// The block exits at the first null lookup, and id is reassigned before each lookup. For example,
// a missing listView with everything else present leaves id equal to R.id.listView.
id = R.id.btnAddDistrict;
FButton btnAddDistrict = ViewBindings.findChildViewById(rootView, id);
if (btnAddDistrict == null) {
  break missingId;
}

id = R.id.closeButton;
// Cast to CardView on assignment, so a view under closeButton that is not a CardView throws
// ClassCastException.
CardView closeButton = ViewBindings.findChildViewById(rootView, id);
if (closeButton == null) {
  break missingId;
}

id = R.id.headerContainer;
ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
if (headerContainer == null) {
  break missingId;
}

id = R.id.listView;
ListView listView = ViewBindings.findChildViewById(rootView, id);
if (listView == null) {
  break missingId;
}

id = R.id.listViewContainer;
LinearLayout listViewContainer = ViewBindings.findChildViewById(rootView, id);
if (listViewContainer == null) {
  break missingId;
}

id = R.id.notExistTextView;
TextView notExistTextView = ViewBindings.findChildViewById(rootView, id);
if (notExistTextView == null) {
  break missingId;
}

id = R.id.notExistView;
LinearLayout notExistView = ViewBindings.findChildViewById(rootView, id);
if (notExistView == null) {
  break missingId;
}

id = R.id.notFoundContainer;
LinearLayout notFoundContainer = ViewBindings.findChildViewById(rootView, id);
if (notFoundContainer == null) {
  break missingId;
}

id = R.id.searchInput;
InputViewWithTextView searchInput = ViewBindings.findChildViewById(rootView, id);
if (searchInput == null) {
  break missingId;
}

id = R.id.titleTextView;
TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
if (titleTextView == null) {
  break missingId;
}

// Runs only after all ten children were found; the cast requires rootView to be a
// ConstraintLayout.
return new LayoutAddressSelectListBinding((ConstraintLayout) rootView, btnAddDistrict,
    closeButton, headerContainer, listView, listViewContainer, notExistTextView,
    notExistView, notFoundContainer, searchInput, titleTextView);
}
// getResourceName converts the remembered id to its resource name so the NullPointerException
// message identifies the absent view, for example ending in id/listView for the case above.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
