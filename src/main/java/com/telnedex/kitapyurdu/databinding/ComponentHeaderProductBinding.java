/*
 * Wraps the component_header_product layout: a LinearLayout root holding a title text view and a
 * RecyclerView for products. The inflate overloads build the tree and pass it to bind. bind finds
 * the RecyclerView first and then the title, and returns the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentHeaderProductBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Only exposed here; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView recyclerViewProducts;

    public final TextView textViewTitle;

    private ComponentHeaderProductBinding(final LinearLayout rootView,
            final RecyclerView recyclerViewProducts, final TextView textViewTitle) {
        this.rootView = rootView;
        this.recyclerViewProducts = recyclerViewProducts;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentHeaderProductBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentHeaderProductBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Parent supplies layout params only. A null parent with attachToParent true throws at
        // addView.
        final View root = inflater.inflate(R.layout.component_header_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentHeaderProductBinding bind(@NonNull final View rootView) {
        int id;

        // If both children are absent, the message names recyclerViewProducts, since it is checked
        // first.
        missingId:
        {
            id = R.id.recyclerViewProducts;
            final RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewProducts == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            final TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root is cast after both lookups, so a non-LinearLayout root raises
            // ClassCastException only once both children are found.
            return new ComponentHeaderProductBinding((LinearLayout) rootView, recyclerViewProducts,
                    textViewTitle);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
