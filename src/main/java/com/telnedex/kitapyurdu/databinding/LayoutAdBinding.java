/*
 * Binds the ad layout, whose root is a LinearLayout, to one object exposing an ImageView, two
 * container layouts and three plain Views. Both inflate overloads inflate without attaching,
 * optionally add the root to the given parent, and then call bind. bind resolves all six child
 * views or throws for the first absent one, so each public field is non-null once an instance
 * exists.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutAdBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView imageViewAd;

@NonNull
public final ConstraintLayout mainConstraintLayout;

/**
 * Typed only as View, so any widget class under this id is accepted. The more specific fields
 * throw ClassCastException if the view found has a different class.
 */
@NonNull
public final View marginEnd;

@NonNull
public final View marginStart;

@NonNull
public final RelativeLayout rlAdContainer;

@NonNull
public final View viewBottomMargin;

private LayoutAdBinding(@NonNull
LinearLayout rootView,
@NonNull
ImageView imageViewAd,
@NonNull
ConstraintLayout mainConstraintLayout,
@NonNull
View marginEnd,
@NonNull
View marginStart,
@NonNull
RelativeLayout rlAdContainer,
@NonNull
View viewBottomMargin) {
this.rootView = rootView;
this.imageViewAd = imageViewAd;
this.mainConstraintLayout = mainConstraintLayout;
this.marginEnd = marginEnd;
this.marginStart = marginStart;
this.rlAdContainer = rlAdContainer;
this.viewBottomMargin = viewBottomMargin;
}

@Override
@NonNull
public LinearLayout getRoot() {
return rootView;
}

@NonNull
public static LayoutAdBinding inflate(@NonNull
LayoutInflater inflater) {
// With a null parent the inflater builds no layout params for the root, and nothing is attached.
return inflate(inflater, null, false);
}

@NonNull
public static LayoutAdBinding inflate(@NonNull
LayoutInflater inflater, @Nullable
ViewGroup parent, boolean attachToParent) {
// parent is passed only so the root receives layout params suited to it. Attaching is left to the
// next step so that root, not parent, is what bind receives.
View root = inflater.inflate(R.layout.layout_ad, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

@NonNull
public static LayoutAdBinding bind(@NonNull
View rootView) {
int id;
missingId: {
// Children are checked in this fixed order. The first null ends the block and leaves id at the
// missing view's id.
id = R.id.imageViewAd;
ImageView imageViewAd = ViewBindings.findChildViewById(rootView, id);
if (imageViewAd == null) {
  break missingId;
}

id = R.id.mainConstraintLayout;
ConstraintLayout mainConstraintLayout = ViewBindings.findChildViewById(rootView, id);
if (mainConstraintLayout == null) {
  break missingId;
}

id = R.id.marginEnd;
View marginEnd = ViewBindings.findChildViewById(rootView, id);
if (marginEnd == null) {
  break missingId;
}

id = R.id.marginStart;
View marginStart = ViewBindings.findChildViewById(rootView, id);
if (marginStart == null) {
  break missingId;
}

id = R.id.rlAdContainer;
RelativeLayout rlAdContainer = ViewBindings.findChildViewById(rootView, id);
if (rlAdContainer == null) {
  break missingId;
}

id = R.id.viewBottomMargin;
View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
if (viewBottomMargin == null) {
  break missingId;
}

// rootView must be the LinearLayout top of this layout; any view that is not a LinearLayout fails
// this cast.
return new LayoutAdBinding((LinearLayout) rootView, imageViewAd, mainConstraintLayout,
    marginEnd, marginStart, rlAdContainer, viewBottomMargin);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
