/*
 * Binds the add address form layout to one object with a field per view. Its RelativeLayout root
 * holds a NestedScrollView, twelve InputViewWithTextView fields, a RadioGroup, two RadioButtons
 * and an FButton. Callers get an instance from inflate, which inflates the layout resource and
 * hands its root to bind, or by calling bind on a root they already have. bind resolves all
 * seventeen children before constructing anything, so an instance exists only when every view was
 * found. Otherwise it throws and names the first missing id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

public final class LayoutAddAddressBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final InputViewWithTextView addressNameView;

@NonNull
public final InputViewWithTextView addressTitleView;

@NonNull
public final InputViewWithTextView addressView;

@NonNull
public final InputViewWithTextView countryView;

@NonNull
public final InputViewWithTextView countyView;

@NonNull
public final InputViewWithTextView districtView;

@NonNull
public final InputViewWithTextView identityView;

@NonNull
public final InputViewWithTextView lastNameView;

@NonNull
public final InputViewWithTextView mobilePhoneView;

@NonNull
public final InputViewWithTextView postCodeView;

@NonNull
public final RadioButton radio1;

@NonNull
public final RadioButton radio2;

/**
 * The group and both radio buttons are looked up separately by id; nothing here checks that radio1
 * and radio2 sit inside radioGroupAddressTypes.
 */
@NonNull
public final RadioGroup radioGroupAddressTypes;

@NonNull
public final NestedScrollView scrollViewAddress;

@NonNull
public final FButton submitButton;

@NonNull
public final InputViewWithTextView taxOfficeView;

@NonNull
public final InputViewWithTextView zoneView;

/**
 * Private, so every instance comes through bind and its null checks; the constructor only stores
 * the references it is given.
 */
private LayoutAddAddressBinding(@NonNull
RelativeLayout rootView,
@NonNull
InputViewWithTextView addressNameView,
@NonNull
InputViewWithTextView addressTitleView,
@NonNull
InputViewWithTextView addressView,
@NonNull
InputViewWithTextView countryView,
@NonNull
InputViewWithTextView countyView,
@NonNull
InputViewWithTextView districtView,
@NonNull
InputViewWithTextView identityView,
@NonNull
InputViewWithTextView lastNameView,
@NonNull
InputViewWithTextView mobilePhoneView,
@NonNull
InputViewWithTextView postCodeView,
@NonNull
RadioButton radio1,
@NonNull
RadioButton radio2,
@NonNull
RadioGroup radioGroupAddressTypes,
@NonNull
NestedScrollView scrollViewAddress,
@NonNull
FButton submitButton,
@NonNull
InputViewWithTextView taxOfficeView,
@NonNull
InputViewWithTextView zoneView) {
this.rootView = rootView;
this.addressNameView = addressNameView;
this.addressTitleView = addressTitleView;
this.addressView = addressView;
this.countryView = countryView;
this.countyView = countyView;
this.districtView = districtView;
this.identityView = identityView;
this.lastNameView = lastNameView;
this.mobilePhoneView = mobilePhoneView;
this.postCodeView = postCodeView;
this.radio1 = radio1;
this.radio2 = radio2;
this.radioGroupAddressTypes = radioGroupAddressTypes;
this.scrollViewAddress = scrollViewAddress;
this.submitButton = submitButton;
this.taxOfficeView = taxOfficeView;
this.zoneView = zoneView;
}

@Override
@NonNull
public RelativeLayout getRoot() {
return rootView;
}

@NonNull
public static LayoutAddAddressBinding inflate(@NonNull
LayoutInflater inflater) {
// With a null parent the inflater creates no layout params for the root, so any container it is
// later added to supplies its own defaults.
return inflate(inflater, null, false);
}

@NonNull
public static LayoutAddAddressBinding inflate(@NonNull
LayoutInflater inflater, @Nullable
ViewGroup parent, boolean attachToParent) {
// The returned root is the layout's own RelativeLayout because attaching is deferred to the
// addView below; bind relies on receiving that view.
View root = inflater.inflate(R.layout.layout_add_address, parent, false);
// A true flag requires a non-null parent, since addView is called on it directly.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static LayoutAddAddressBinding bind(@NonNull
View rootView) {
int id;
missingId: {
// Each lookup writes its id into id first, so a break leaves id pointing at the first absent view
// in this sequence. For example, if countyView and zoneView were both missing, only countyView
// would be reported.
id = R.id.addressNameView;
InputViewWithTextView addressNameView = ViewBindings.findChildViewById(rootView, id);
if (addressNameView == null) {
  break missingId;
}

id = R.id.addressTitleView;
InputViewWithTextView addressTitleView = ViewBindings.findChildViewById(rootView, id);
if (addressTitleView == null) {
  break missingId;
}

id = R.id.addressView;
InputViewWithTextView addressView = ViewBindings.findChildViewById(rootView, id);
if (addressView == null) {
  break missingId;
}

id = R.id.countryView;
InputViewWithTextView countryView = ViewBindings.findChildViewById(rootView, id);
if (countryView == null) {
  break missingId;
}

id = R.id.countyView;
InputViewWithTextView countyView = ViewBindings.findChildViewById(rootView, id);
if (countyView == null) {
  break missingId;
}

id = R.id.districtView;
InputViewWithTextView districtView = ViewBindings.findChildViewById(rootView, id);
if (districtView == null) {
  break missingId;
}

id = R.id.identityView;
InputViewWithTextView identityView = ViewBindings.findChildViewById(rootView, id);
if (identityView == null) {
  break missingId;
}

id = R.id.lastNameView;
InputViewWithTextView lastNameView = ViewBindings.findChildViewById(rootView, id);
if (lastNameView == null) {
  break missingId;
}

id = R.id.mobilePhoneView;
InputViewWithTextView mobilePhoneView = ViewBindings.findChildViewById(rootView, id);
if (mobilePhoneView == null) {
  break missingId;
}

id = R.id.postCodeView;
InputViewWithTextView postCodeView = ViewBindings.findChildViewById(rootView, id);
if (postCodeView == null) {
  break missingId;
}

id = R.id.radio1;
RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
if (radio1 == null) {
  break missingId;
}

id = R.id.radio2;
RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
if (radio2 == null) {
  break missingId;
}

id = R.id.radioGroupAddressTypes;
RadioGroup radioGroupAddressTypes = ViewBindings.findChildViewById(rootView, id);
if (radioGroupAddressTypes == null) {
  break missingId;
}

id = R.id.scrollViewAddress;
NestedScrollView scrollViewAddress = ViewBindings.findChildViewById(rootView, id);
if (scrollViewAddress == null) {
  break missingId;
}

id = R.id.submitButton;
// The lookup's generic result is cast to FButton on assignment. A view of another class under
// submitButton therefore throws ClassCastException rather than breaking out to the missing-id
// path.
FButton submitButton = ViewBindings.findChildViewById(rootView, id);
if (submitButton == null) {
  break missingId;
}

id = R.id.taxOfficeView;
InputViewWithTextView taxOfficeView = ViewBindings.findChildViewById(rootView, id);
if (taxOfficeView == null) {
  break missingId;
}

id = R.id.zoneView;
InputViewWithTextView zoneView = ViewBindings.findChildViewById(rootView, id);
if (zoneView == null) {
  break missingId;
}

// Only reached when all seventeen lookups succeeded; the cast requires rootView to be a
// RelativeLayout.
return new LayoutAddAddressBinding((RelativeLayout) rootView, addressNameView,
    addressTitleView, addressView, countryView, countyView, districtView, identityView,
    lastNameView, mobilePhoneView, postCodeView, radio1, radio2, radioGroupAddressTypes,
    scrollViewAddress, submitButton, taxOfficeView, zoneView);
}
// Shared failure path for every break above: it converts the remembered numeric id to its resource
// name and throws a NullPointerException carrying it.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
