/*
 * Wraps the component_filter_product_child_select layout. Its LinearLayout root holds a
 * ConstraintLayout container, a selection image, a name text view and two plain views, one for a
 * start margin and one for a line. The inflate overloads build the tree and pass it to bind, which
 * resolves the five children by id in order and returns the binding. If any child is absent,
 * lookups stop there and a NullPointerException reports its resource name.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentFilterProductChildSelectBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * A child found by id; getRoot returns the LinearLayout that holds it.
     */
    public final ConstraintLayout containerView;

    public final ImageView imageViewSelect;

    /**
     * Typed as plain View, like viewLine, so only its presence under the root is required.
     */
    public final View startMargin;

    public final TextView textViewName;

    public final View viewLine;

    private ComponentFilterProductChildSelectBinding(final LinearLayout rootView,
            final ConstraintLayout containerView,
            final ImageView imageViewSelect, final View startMargin, final TextView textViewName,
            final View viewLine) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.imageViewSelect = imageViewSelect;
        this.startMargin = startMargin;
        this.textViewName = textViewName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentFilterProductChildSelectBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentFilterProductChildSelectBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Parent is passed for layout params only, and attaching happens below. A null parent with
        // attachToParent true throws at addView.
        final View root = inflater.inflate(R.layout.component_filter_product_child_select, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentFilterProductChildSelectBinding bind(@NonNull final View rootView) {
        int id;

        // Lookups run in this order: containerView, imageViewSelect, startMargin, textViewName,
        // viewLine. For example, if startMargin is absent, id stays R.id.startMargin and
        // textViewName and viewLine are never looked up.
        missingId:
        {
            id = R.id.containerView;
            final ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.imageViewSelect;
            final ImageView imageViewSelect = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSelect == null) {
                break missingId;
            }

            id = R.id.startMargin;
            final View startMargin = ViewBindings.findChildViewById(rootView, id);
            if (startMargin == null) {
                break missingId;
            }

            id = R.id.textViewName;
            final TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            id = R.id.viewLine;
            final View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast only after all five children are found, so a wrong root type shows
            // up as ClassCastException only at this point.
            return new ComponentFilterProductChildSelectBinding((LinearLayout) rootView,
                    containerView, imageViewSelect, startMargin, textViewName, viewLine);
        }
        // Reached only through a break; the numeric id becomes a readable resource name for the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
