/*
 * Gives typed access to the eight child views of a horizontal selection item whose root is a
 * CardView. inflate loads the layout and passes it to bind, which finds each child below the root
 * and calls the private constructor only when all are present, otherwise throwing a
 * NullPointerException that names the first missing id. Every field is final and set once by the
 * constructor.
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

public final class LayoutHorizontalSelectionItemBinding implements ViewBinding {

    /**
     * The inflated root, cast to CardView in bind; getRoot's return type is narrowed to CardView
     * to match.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView addNewCartTextView;
    /**
     * A second CardView nested inside the root, found by id like the other children, not the root
     * itself.
     */
    @NonNull
    public final CardView addNewCartView;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final ImageView editButton;
    @NonNull
    public final ImageView filterCheck;
    @NonNull
    public final TextView filterName;
    @NonNull
    public final RelativeLayout productCountContainerView;
    @NonNull
    public final TextView textViewProductCount;

    /**
     * Positional arguments with shared types (three TextViews, two ImageViews, two CardViews
     * counting the root) mean a swapped order in bind would compile; keep it matched to the
     * parameter list.
     */
    private LayoutHorizontalSelectionItemBinding(@NonNull CardView rootView,
                                                 @NonNull TextView addNewCartTextView,
                                                 @NonNull CardView addNewCartView,
                                                 @NonNull LinearLayout contentView,
                                                 @NonNull ImageView editButton, @NonNull ImageView filterCheck,
                                                 @NonNull TextView filterName,
                                                 @NonNull RelativeLayout productCountContainerView,
                                                 @NonNull TextView textViewProductCount) {
        this.rootView = rootView;
        this.addNewCartTextView = addNewCartTextView;
        this.addNewCartView = addNewCartView;
        this.contentView = contentView;
        this.editButton = editButton;
        this.filterCheck = filterCheck;
        this.filterName = filterName;
        this.productCountContainerView = productCountContainerView;
        this.textViewProductCount = textViewProductCount;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHorizontalSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHorizontalSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept false so a given parent only shapes layout params; adding is done
        // below.
        View view = inflater.inflate(R.layout.layout_horizontal_selection_item, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutHorizontalSelectionItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId:
        {
            // id is set before each lookup so a break leaves it on the failing id; if only
            // editButton is missing, three lookups pass and id equals R.id.editButton.
            id = R.id.addNewCartTextView;
            TextView addNewCartTextView = ViewBindings.findChildViewById(rootView, id);
            if (addNewCartTextView == null) {
                break missingId;
            }

            id = R.id.addNewCartView;
            CardView addNewCartView = ViewBindings.findChildViewById(rootView, id);
            if (addNewCartView == null) {
                break missingId;
            }

            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.editButton;
            ImageView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.filterCheck;
            ImageView filterCheck = ViewBindings.findChildViewById(rootView, id);
            if (filterCheck == null) {
                break missingId;
            }

            id = R.id.filterName;
            TextView filterName = ViewBindings.findChildViewById(rootView, id);
            if (filterName == null) {
                break missingId;
            }

            id = R.id.productCountContainerView;
            RelativeLayout productCountContainerView = ViewBindings.findChildViewById(rootView, id);
            if (productCountContainerView == null) {
                break missingId;
            }

            id = R.id.textViewProductCount;
            TextView textViewProductCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewProductCount == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; a root that is not a CardView fails
            // this cast with ClassCastException.
            return new LayoutHorizontalSelectionItemBinding((CardView) rootView, addNewCartTextView,
                    addNewCartView, contentView, editButton, filterCheck, filterName,
                    productCountContainerView, textViewProductCount);
        }
        // Converts the failed id to its resource name so the message reads as the view's name, not
        // a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
