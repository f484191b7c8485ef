/*
 * Binds the filter layout, whose root is a NestedScrollView holding several RelativeLayout
 * containers, a RecyclerView, a shadow view and an included progress layout. Both inflate methods
 * end in bind, which looks up each child in a fixed order and throws a NullPointerException naming
 * the first missing ID. The progress view is not stored directly; it is wrapped in its own
 * ProgressBinding, so callers reach its contents through fullProgress.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutFilterBinding implements ViewBinding {

private final NestedScrollView rootView;

public final RelativeLayout buttonContainer;

public final RelativeLayout filterButtonContainer;

/**
 * Typed as RelativeLayout, so the view with this ID must be a RelativeLayout or the lookup in bind
 * fails with a ClassCastException.
 */
public final RelativeLayout filterRecycleView;

/**
 * Holds a nested binding rather than a view; it is built in bind from the child with ID
 * fullProgress.
 */
public final ProgressBinding fullProgress;

public final RelativeLayout layoutContainer;

public final RecyclerView recyclerView;

/**
 * Typed as a plain View, so any view class with this ID is accepted.
 */
public final View viewShadow;

private LayoutFilterBinding(NestedScrollView rootView, RelativeLayout buttonContainer, RelativeLayout filterButtonContainer, RelativeLayout filterRecycleView, ProgressBinding fullProgress, RelativeLayout layoutContainer, RecyclerView recyclerView, View viewShadow) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.filterButtonContainer = filterButtonContainer;
        this.filterRecycleView = filterRecycleView;
        this.fullProgress = fullProgress;
        this.layoutContainer = layoutContainer;
        this.recyclerView = recyclerView;
        this.viewShadow = viewShadow;
        }

@Override
public NestedScrollView getRoot() {
        return rootView;
        }

public static LayoutFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
        }

public static LayoutFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so it returns the NestedScrollView root that bind
        // casts; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_filter, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }

        return bind(root);
        }

public static LayoutFilterBinding bind(View rootView) {
        // Each lookup leaves the block on the first missing view, keeping its ID for the error.
        int id;
        missingId: {
        // The order of these checks decides which ID the error names when more than one view is
        // missing; for example, with both buttonContainer and viewShadow absent, buttonContainer
        // is reported.
        id = R.id.buttonContainer;
        RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
        if (buttonContainer == null) {
        break missingId;
        }

        id = R.id.filterButtonContainer;
        RelativeLayout filterButtonContainer = ViewBindings.findChildViewById(rootView, id);
        if (filterButtonContainer == null) {
        break missingId;
        }

        id = R.id.filterRecycleView;
        RelativeLayout filterRecycleView = ViewBindings.findChildViewById(rootView, id);
        if (filterRecycleView == null) {
        break missingId;
        }

        id = R.id.fullProgress;
        // Looked up as a plain View because it is only handed to ProgressBinding.bind, not stored.
        View fullProgress = ViewBindings.findChildViewById(rootView, id);
        if (fullProgress == null) {
        break missingId;
        }

        // This call is not inside the labeled block's null checks, so any exception it throws goes
        // straight to the caller and never reaches the missing-view message below.
        ProgressBinding binding_fullProgress = ProgressBinding.bind(fullProgress);

        id = R.id.layoutContainer;
        RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
        if (layoutContainer == null) {
        break missingId;
        }

        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
        break missingId;
        }

        id = R.id.viewShadow;
        View viewShadow = ViewBindings.findChildViewById(rootView, id);
        if (viewShadow == null) {
        break missingId;
        }

        // Reached only after all seven lookups succeed; the cast throws a ClassCastException if
        // the root is not a NestedScrollView.
        return new LayoutFilterBinding((NestedScrollView) rootView, buttonContainer,
        filterButtonContainer, filterRecycleView, binding_fullProgress, layoutContainer,
        recyclerView, viewShadow);
        }

        // Only a break reaches this line, so id holds the ID of the lookup that returned null, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        }
