/*
 * Holds typed references to the views of the layout_cart_selection_item layout, whose root is a
 * CardView. The inflate overloads create the view and pass it to bind, and bind can also wrap a
 * view inflated elsewhere. bind finds eight required children by ID in a fixed order and builds
 * the binding only if all of them exist; otherwise it throws, naming the first ID that was not
 * found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutCartSelectionItemBinding implements ViewBinding {
    private final CardView rootView;

    public final TextView addNewCartTextView;

    /**
     * A CardView found by ID inside the root, separate from the root CardView itself.
     */
    public final CardView addNewCartView;

    public final LinearLayout contentView;

    public final ImageView editButton;

    public final ImageView filterCheck;

    public final TextView filterName;

    public final RelativeLayout productCountContainerView;

    public final TextView textViewProductCount;

    /**
     * Only bind calls this, and only once all eight lookups have succeeded, so none of these
     * fields is ever null.
     */
    private LayoutCartSelectionItemBinding(CardView cardView, TextView textView, CardView cardView2, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, TextView textView2, RelativeLayout relativeLayout, TextView textView3) {
        this.rootView = cardView;
        this.addNewCartTextView = textView;
        this.addNewCartView = cardView2;
        this.contentView = linearLayout;
        this.editButton = imageView;
        this.filterCheck = imageView2;
        this.filterName = textView2;
        this.productCountContainerView = relativeLayout;
        this.textViewProductCount = textView3;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCartSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view is neither attached nor given parent layout params; the caller
        // places getRoot() itself.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutCartSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root stays the layout's own CardView; the parent, if given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.layout_cart_selection_item, parent, false);
        if (attachToParent) {
            // Manual attach; attachToParent true with a null parent throws on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCartSelectionItemBinding bind(@NonNull View rootView) {
        // Starts at the first lookup's ID so the error path names it if that very first view is
        // absent.
        int id = R.id.addNewCartTextView;
        TextView addNewCartTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.addNewCartTextView);
        if (addNewCartTextView != null) {
            id = R.id.addNewCartView;
            CardView addNewCartView = (CardView) ViewBindings.findChildViewById(rootView, R.id.addNewCartView);
            if (addNewCartView != null) {
                id = R.id.contentView;
                LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentView);
                if (contentView != null) {
                    id = R.id.editButton;
                    ImageView editButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.editButton);
                    if (editButton != null) {
                        id = R.id.filterCheck;
                        ImageView filterCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.filterCheck);
                        if (filterCheck != null) {
                            id = R.id.filterName;
                            TextView filterName = (TextView) ViewBindings.findChildViewById(rootView, R.id.filterName);
                            if (filterName != null) {
                                id = R.id.productCountContainerView;
                                RelativeLayout productCountContainerView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.productCountContainerView);
                                if (productCountContainerView != null) {
                                    id = R.id.textViewProductCount;
                                    TextView textViewProductCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewProductCount);
                                    if (textViewProductCount != null) {
                                        // The root must really be a CardView; any other root type
                                        // fails this cast with a ClassCastException.
                                        return new LayoutCartSelectionItemBinding((CardView) rootView, addNewCartTextView, addNewCartView, contentView, editButton, filterCheck, filterName, productCountContainerView, textViewProductCount);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID whose lookup returned null, for example editButton if the first three
        // lookups succeeded and the fourth did not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
