/*
 * Wraps the component_filter layout: a LinearLayout root with a check box and a text view under
 * it. The inflate overloads build the tree and hand it to bind. bind looks up the two children by
 * id in order and exposes the root a second time as filterContainer. Binding throws a
 * NullPointerException naming the first required id that is absent.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentFilterBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final CheckBox filterCheckBox;

    /**
     * The same object that getRoot returns.
     */
    public final LinearLayout filterContainer;

    public final TextView filterTextView;

    private ComponentFilterBinding(final LinearLayout rootView, final CheckBox filterCheckBox,
            final LinearLayout filterContainer, final TextView filterTextView) {
        this.rootView = rootView;
        this.filterCheckBox = filterCheckBox;
        this.filterContainer = filterContainer;
        this.filterTextView = filterTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentFilterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentFilterBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Parent is used for layout params only, and attachment is done by hand below. A null
        // parent with attachToParent true throws at addView.
        final View root = inflater.inflate(R.layout.component_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentFilterBinding bind(@NonNull final View rootView) {
        int id;

        missingId:
        {
            id = R.id.filterCheckBox;
            final CheckBox filterCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (filterCheckBox == null) {
                break missingId;
            }

            // This cast runs after the check box is found, so a missing filterCheckBox is reported
            // before a wrong root type could raise ClassCastException.
            final LinearLayout filterContainer = (LinearLayout) rootView;

            id = R.id.filterTextView;
            final TextView filterTextView = ViewBindings.findChildViewById(rootView, id);
            if (filterTextView == null) {
                break missingId;
            }

            return new ComponentFilterBinding((LinearLayout) rootView, filterCheckBox,
                    filterContainer, filterTextView);
        }
        // Reached only through a break. If both children are absent, the message names
        // filterCheckBox, since it is checked first.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
