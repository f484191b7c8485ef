/*
 * Holds typed references to the views of the layout_cart_selection_view layout, whose root is a
 * ConstraintLayout holding a header and a horizontal scroll area. inflate creates the view
 * unattached, attaches it to the parent by hand when asked, and hands it to bind. bind needs all
 * four children to be present and otherwise throws with the resource name of the first missing
 * one.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutCartSelectionViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView editCartsTextView;

    /**
     * Unlike mainLayout in the weekly publisher binding, this ConstraintLayout is a child found by
     * ID, not the root.
     */
    public final ConstraintLayout selectionHeaderView;

    public final HorizontalScrollView selectionScrollView;

    public final LinearLayout selectionScrollViewContent;

    private LayoutCartSelectionViewBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, HorizontalScrollView horizontalScrollView, LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.editCartsTextView = textView;
        this.selectionHeaderView = constraintLayout2;
        this.selectionScrollView = horizontalScrollView;
        this.selectionScrollViewContent = linearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCartSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent layout params are
        // applied.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutCartSelectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; the parent is used only for layout params here.
        View root = inflater.inflate(R.layout.layout_cart_selection_view, parent, false);
        if (attachToParent) {
            // The caller must supply a non-null parent when asking to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCartSelectionViewBinding bind(@NonNull View rootView) {
        // Each lookup first records its ID in id, which the failure path uses to name the missing
        // view.
        int id = R.id.editCartsTextView;
        TextView editCartsTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.editCartsTextView);
        if (editCartsTextView != null) {
            id = R.id.selectionHeaderView;
            ConstraintLayout selectionHeaderView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.selectionHeaderView);
            if (selectionHeaderView != null) {
                id = R.id.selectionScrollView;
                HorizontalScrollView selectionScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.selectionScrollView);
                if (selectionScrollView != null) {
                    id = R.id.selectionScrollViewContent;
                    LinearLayout selectionScrollViewContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.selectionScrollViewContent);
                    if (selectionScrollViewContent != null) {
                        // Reached only after all four lookups succeed; the root must be a
                        // ConstraintLayout for this cast to pass.
                        return new LayoutCartSelectionViewBinding((ConstraintLayout) rootView, editCartsTextView, selectionHeaderView, selectionScrollView, selectionScrollViewContent);
                    }
                }
            }
        }
        // Turns the failing ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
