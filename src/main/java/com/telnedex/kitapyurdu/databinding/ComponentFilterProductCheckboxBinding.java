/*
 * Wraps the component_filter_product_checkbox layout: a LinearLayout root holding a check box, an
 * icon, a name text view and an inner LinearLayout container. The inflate overloads build the tree
 * and pass it to bind. bind finds the four children by id, exposes the root itself as mainView and
 * returns the binding. The first absent child aborts binding with a NullPointerException naming
 * its resource id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentFilterProductCheckboxBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final CheckBox checkBox;

    /**
     * A child looked up by R.id.containerView, distinct from the root even though both are
     * LinearLayouts.
     */
    public final LinearLayout containerView;

    public final ImageView imgIcon;

    /**
     * The root itself, the same object that getRoot returns.
     */
    public final LinearLayout mainView;

    public final TextView textViewName;

    private ComponentFilterProductCheckboxBinding(final LinearLayout rootView,
            final CheckBox checkBox, final LinearLayout containerView, final ImageView imgIcon,
            final LinearLayout mainView, final TextView textViewName) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.containerView = containerView;
        this.imgIcon = imgIcon;
        this.mainView = mainView;
        this.textViewName = textViewName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentFilterProductCheckboxBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentFilterProductCheckboxBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Parent supplies layout params only, and attachment is done below so bind receives the
        // layout's root. A null parent with attachToParent true throws at addView.
        final View root = inflater.inflate(R.layout.component_filter_product_checkbox, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentFilterProductCheckboxBinding bind(@NonNull final View rootView) {
        int id;

        missingId:
        {
            id = R.id.checkBox;
            final CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.containerView;
            final LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            final ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            // This cast sits between lookups. With checkBox, containerView and imgIcon found, a
            // non-LinearLayout root raises ClassCastException before textViewName is checked.
            final LinearLayout mainView = (LinearLayout) rootView;

            id = R.id.textViewName;
            final TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            return new ComponentFilterProductCheckboxBinding((LinearLayout) rootView, checkBox,
                    containerView, imgIcon, mainView, textViewName);
        }
        // Only a break gets here; id holds the first of the four ids that was not found.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
