/*
 * Wraps the component_footer_search layout: a LinearLayout root with two LinearLayout children
 * named as buttons and one text view. The inflate overloads build the tree and pass it to bind.
 * bind finds buttonFuzzy, buttonNotFoundResult and textViewFuzzy by id in that order and returns
 * the binding. The first missing one stops binding with a NullPointerException naming its
 * resource.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentFooterSearchBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Declared as a LinearLayout rather than a Button, so callers handle it as a container view.
     */
    public final LinearLayout buttonFuzzy;

    public final LinearLayout buttonNotFoundResult;

    public final TextView textViewFuzzy;

    private ComponentFooterSearchBinding(final LinearLayout rootView,
            final LinearLayout buttonFuzzy, final LinearLayout buttonNotFoundResult,
            final TextView textViewFuzzy) {
        this.rootView = rootView;
        this.buttonFuzzy = buttonFuzzy;
        this.buttonNotFoundResult = buttonNotFoundResult;
        this.textViewFuzzy = textViewFuzzy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentFooterSearchBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentFooterSearchBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Parent supplies layout params only. A null parent with attachToParent true throws at
        // addView below.
        final View root = inflater.inflate(R.layout.component_footer_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentFooterSearchBinding bind(@NonNull final View rootView) {
        int id;

        // If buttonFuzzy is found but buttonNotFoundResult is not, id is left at
        // R.id.buttonNotFoundResult and textViewFuzzy is never looked up.
        missingId:
        {
            id = R.id.buttonFuzzy;
            final LinearLayout buttonFuzzy = ViewBindings.findChildViewById(rootView, id);
            if (buttonFuzzy == null) {
                break missingId;
            }

            id = R.id.buttonNotFoundResult;
            final LinearLayout buttonNotFoundResult = ViewBindings.findChildViewById(rootView, id);
            if (buttonNotFoundResult == null) {
                break missingId;
            }

            id = R.id.textViewFuzzy;
            final TextView textViewFuzzy = ViewBindings.findChildViewById(rootView, id);
            if (textViewFuzzy == null) {
                break missingId;
            }

            // The root cast comes last, so a non-LinearLayout root fails with ClassCastException
            // only after all three children are found.
            return new ComponentFooterSearchBinding((LinearLayout) rootView, buttonFuzzy,
                    buttonNotFoundResult, textViewFuzzy);
        }
        // Only a break reaches here, so the message always names one of the three ids above.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
