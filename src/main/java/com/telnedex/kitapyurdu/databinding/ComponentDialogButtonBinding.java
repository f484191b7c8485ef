/*
 * Wraps the component_dialog_button layout, whose RelativeLayout root holds one required TextView.
 * The inflate overloads build the tree and pass it to bind. bind finds textViewButton by id and
 * returns the binding, or throws a NullPointerException naming the id when that view is absent.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentDialogButtonBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final TextView textViewButton;

    private ComponentDialogButtonBinding(final RelativeLayout rootView,
            final TextView textViewButton) {
        this.rootView = rootView;
        this.textViewButton = textViewButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentDialogButtonBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentDialogButtonBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Parent is given only for layout params, and attaching happens below when asked. A null
        // parent with attachToParent true throws at addView.
        final View root = inflater.inflate(R.layout.component_dialog_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentDialogButtonBinding bind(@NonNull final View rootView) {
        int id;
        // After a break, id holds R.id.textViewButton, the only id checked.
        missingId:
        {
            id = R.id.textViewButton;
            final TextView textViewButton = ViewBindings.findChildViewById(rootView, id);
            if (textViewButton == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a non-RelativeLayout root raises
            // ClassCastException only at this point.
            return new ComponentDialogButtonBinding((RelativeLayout) rootView, textViewButton);
        }
        // Only a break reaches this line, and it turns the id into a resource name for the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
