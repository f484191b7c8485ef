/*
 * Gives typed access to the views of a horizontal product list layout: a retry button, a small
 * progress bar, two recycler views, title and see-all texts, and container and spacing views.
 * inflate loads the layout and passes it to bind, which searches for each required child and calls
 * the private constructor only when all nine are found. mainLayout is never searched for: bind
 * assigns the root itself, so mainLayout and getRoot return the same object.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

public final class LayoutHorizontalProductsListBinding implements ViewBinding {

    @NonNull
    public final FButton buttonRetry;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final ProgressBar progressBarSmall;
    @NonNull
    public final RecyclerView recyclerViewCategories;
    @NonNull
    public final RecyclerView recyclerViewList;
    @NonNull
    public final TextView textViewAll;
    /**
     * Declared as a plain View, like viewBottomMargin, so any view class under that id passes
     * bind.
     */
    @NonNull
    public final View textViewAllClick;
    @NonNull
    public final TextView textViewListTitle;
    @NonNull
    public final View viewBottomMargin;
    @NonNull
    public final RelativeLayout viewListContainer;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Arguments are positional and several share a type (two RecyclerViews, two TextViews, two
     * plain Views), so a swapped order in the call from bind would compile unnoticed.
     */
    private LayoutHorizontalProductsListBinding(@NonNull ConstraintLayout rootView, @NonNull FButton buttonRetry, @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBarSmall, @NonNull RecyclerView recyclerViewCategories, @NonNull RecyclerView recyclerViewList, @NonNull TextView textViewAll, @NonNull View textViewAllClick, @NonNull TextView textViewListTitle, @NonNull View viewBottomMargin, @NonNull RelativeLayout viewListContainer) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
        this.mainLayout = mainLayout;
        this.progressBarSmall = progressBarSmall;
        this.recyclerViewCategories = recyclerViewCategories;
        this.recyclerViewList = recyclerViewList;
        this.textViewAll = textViewAll;
        this.textViewAllClick = textViewAllClick;
        this.textViewListTitle = textViewListTitle;
        this.viewBottomMargin = viewBottomMargin;
        this.viewListContainer = viewListContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHorizontalProductsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHorizontalProductsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is done separately
        // below.
        View view = inflater.inflate(R.layout.layout_horizontal_products_list, parent, false);
        // attachToParent set to true requires a non-null parent, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutHorizontalProductsListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId:
        {
            // id tracks the lookup in progress; after a break it names the first absent view in
            // this order, so with both textViewAll and viewBottomMargin missing only textViewAll
            // is reported.
            id = R.id.buttonRetry;
            FButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            // No search and no null check here: id still holds R.id.buttonRetry, and a root of the
            // wrong class fails with ClassCastException rather than the missing-view message.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.progressBarSmall;
            ProgressBar progressBarSmall = ViewBindings.findChildViewById(rootView, id);
            if (progressBarSmall == null) {
                break missingId;
            }

            id = R.id.recyclerViewCategories;
            RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCategories == null) {
                break missingId;
            }

            id = R.id.recyclerViewList;
            RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewList == null) {
                break missingId;
            }

            id = R.id.textViewAll;
            TextView textViewAll = ViewBindings.findChildViewById(rootView, id);
            if (textViewAll == null) {
                break missingId;
            }

            id = R.id.textViewAllClick;
            View textViewAllClick = ViewBindings.findChildViewById(rootView, id);
            if (textViewAllClick == null) {
                break missingId;
            }

            id = R.id.textViewListTitle;
            TextView textViewListTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewListTitle == null) {
                break missingId;
            }

            id = R.id.viewBottomMargin;
            View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomMargin == null) {
                break missingId;
            }

            id = R.id.viewListContainer;
            RelativeLayout viewListContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewListContainer == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the same root is passed twice, as
            // rootView and as mainLayout.
            return new LayoutHorizontalProductsListBinding((ConstraintLayout) rootView, buttonRetry,
                    mainLayout, progressBarSmall, recyclerViewCategories, recyclerViewList, textViewAll,
                    textViewAllClick, textViewListTitle, viewBottomMargin, viewListContainer);
        }
        // getResourceName turns the failed id into a readable name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
