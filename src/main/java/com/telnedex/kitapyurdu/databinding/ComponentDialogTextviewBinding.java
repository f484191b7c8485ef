/*
 * Wraps the component_dialog_textview layout, whose root is itself a TextView with no child views
 * to look up, so bind only checks and casts the root. The inflate overloads build the view and
 * pass it to bind, and getRoot returns that same TextView.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnedex.kitapyurdu.R;

public final class ComponentDialogTextviewBinding implements ViewBinding {

    private final TextView rootView;

    private ComponentDialogTextviewBinding(final TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentDialogTextviewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentDialogTextviewBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching by hand after inflating means bind gets the TextView rather than the parent. A
        // null parent with attachToParent true throws at addView.
        final View root = inflater.inflate(R.layout.component_dialog_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentDialogTextviewBinding bind(@NonNull final View rootView) {
        // With no id lookups here, a null root is the only case reported by name. A root that is
        // not a TextView fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ComponentDialogTextviewBinding((TextView) rootView);
    }
}
