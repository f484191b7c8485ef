/*
 * Wraps the component_filter_product layout. Its LinearLayout root holds a ConstraintLayout
 * container, an arrow image, name and selected-filter text views, a RelativeLayout around the
 * selected value, and a plain view used as a line. The inflate overloads build the tree and pass
 * it to bind. bind resolves all six children by id in a fixed order and returns the filled
 * binding. The first absent child ends the lookups with a NullPointerException carrying that
 * child's resource name.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentFilterProductBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView arrow;

    /**
     * Found by id as a child, not the root; getRoot returns the enclosing LinearLayout.
     */
    public final ConstraintLayout containerView;

    public final RelativeLayout selectedFilterContainerView;

    public final TextView textViewFilterName;

    public final TextView textViewSelectedFilter;

    /**
     * Typed as plain View, so any view class in the layout satisfies it as long as the id is
     * present.
     */
    public final View viewLine;

    private ComponentFilterProductBinding(final LinearLayout rootView, final ImageView arrow,
            final ConstraintLayout containerView,
            final RelativeLayout selectedFilterContainerView, final TextView textViewFilterName,
            final TextView textViewSelectedFilter, final View viewLine) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.containerView = containerView;
        this.selectedFilterContainerView = selectedFilterContainerView;
        this.textViewFilterName = textViewFilterName;
        this.textViewSelectedFilter = textViewSelectedFilter;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentFilterProductBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentFilterProductBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Parent is given for layout params only. A null parent combined with attachToParent true
        // throws at addView.
        final View root = inflater.inflate(R.layout.component_filter_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentFilterProductBinding bind(@NonNull final View rootView) {
        int id;

        // Lookups run in this order: arrow, containerView, selectedFilterContainerView,
        // textViewFilterName, textViewSelectedFilter, viewLine. For example, with arrow present
        // but containerView absent, id is left at R.id.containerView and the last four lookups
        // never run.
        missingId:
        {
            id = R.id.arrow;
            final ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.containerView;
            final ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.selectedFilterContainerView;
            final RelativeLayout selectedFilterContainerView = ViewBindings.findChildViewById(rootView, id);
            if (selectedFilterContainerView == null) {
                break missingId;
            }

            id = R.id.textViewFilterName;
            final TextView textViewFilterName = ViewBindings.findChildViewById(rootView, id);
            if (textViewFilterName == null) {
                break missingId;
            }

            id = R.id.textViewSelectedFilter;
            final TextView textViewSelectedFilter = ViewBindings.findChildViewById(rootView, id);
            if (textViewSelectedFilter == null) {
                break missingId;
            }

            id = R.id.viewLine;
            final View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed, so a wrong root type surfaces
            // as ClassCastException only when every id was found.
            return new ComponentFilterProductBinding((LinearLayout) rootView, arrow, containerView,
                    selectedFilterContainerView, textViewFilterName, textViewSelectedFilter,
                    viewLine);
        }
        // Only a break reaches here, with id holding the first missing child's id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
