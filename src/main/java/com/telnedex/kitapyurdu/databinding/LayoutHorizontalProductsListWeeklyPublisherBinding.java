/*
 * Gives typed access to the weekly-publisher variant of the horizontal product list: the list and
 * its retry button, title rows, a next-week publisher block with a round image and info icons, and
 * a discount block. inflate loads the layout and hands the view to bind, which searches for
 * eighteen children and builds the binding only when every one is found; the nineteenth field,
 * mainLayout, is the root itself. A missing child ends binding with a NullPointerException that
 * names the first absent id in lookup order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.view.FButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutHorizontalProductsListWeeklyPublisherBinding implements ViewBinding {
    /**
     * The inflated root, cast to ConstraintLayout in bind; getRoot returns it, and mainLayout
     * points at the same view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FButton buttonRetry;
    @NonNull
    public final ImageView imageViewCurrentPublisherInfo;
    @NonNull
    public final CircleImageView imageViewNextPublisher;
    @NonNull
    public final ImageView imageViewNextPublisherInfo;
    @NonNull
    public final LinearLayout lnListTitle;
    @NonNull
    public final LinearLayout lnPrepareYourCart;
    /**
     * Holds the root rather than a nested ConstraintLayout; the nested one found by id in this
     * layout is nextWeekPublisherContainer.
     */
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final ConstraintLayout nextWeekPublisherContainer;
    @NonNull
    public final RelativeLayout publisherContainerImageView;
    @NonNull
    public final RelativeLayout publisherDiscountContainerView;
    @NonNull
    public final RecyclerView recyclerViewList;
    @NonNull
    public final TextView textViewAll;
    /**
     * Typed as plain View, as is viewBottomMargin, so bind accepts any view class under those ids.
     */
    @NonNull
    public final View textViewAllClick;
    @NonNull
    public final TextView textViewListTitle;
    @NonNull
    public final TextView textViewNextWeekPublisherName;
    @NonNull
    public final TextView textViewPublisherDiscount;
    @NonNull
    public final View viewBottomMargin;
    @NonNull
    public final RelativeLayout viewListContainer;
    @NonNull
    public final LinearLayout weeklyPublisherTitleContainer;

    /**
     * Twenty positional arguments with many shared types (two ImageViews, three LinearLayouts,
     * three ConstraintLayouts counting the root, three RelativeLayouts, four TextViews, two plain
     * Views) mean a reordered call in bind would still compile; the order must match the parameter
     * list exactly.
     */
    private LayoutHorizontalProductsListWeeklyPublisherBinding(@NonNull ConstraintLayout rootView,
                                                               @NonNull FButton buttonRetry,
                                                               @NonNull ImageView imageViewCurrentPublisherInfo,
                                                               @NonNull CircleImageView imageViewNextPublisher,
                                                               @NonNull ImageView imageViewNextPublisherInfo,
                                                               @NonNull LinearLayout lnListTitle,
                                                               @NonNull LinearLayout lnPrepareYourCart,
                                                               @NonNull ConstraintLayout mainLayout,
                                                               @NonNull ConstraintLayout nextWeekPublisherContainer,
                                                               @NonNull RelativeLayout publisherContainerImageView,
                                                               @NonNull RelativeLayout publisherDiscountContainerView,
                                                               @NonNull RecyclerView recyclerViewList,
                                                               @NonNull TextView textViewAll,
                                                               @NonNull View textViewAllClick,
                                                               @NonNull TextView textViewListTitle,
                                                               @NonNull TextView textViewNextWeekPublisherName,
                                                               @NonNull TextView textViewPublisherDiscount,
                                                               @NonNull View viewBottomMargin,
                                                               @NonNull RelativeLayout viewListContainer, @NonNull LinearLayout weeklyPublisherTitleContainer) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
        this.imageViewCurrentPublisherInfo = imageViewCurrentPublisherInfo;
        this.imageViewNextPublisher = imageViewNextPublisher;
        this.imageViewNextPublisherInfo = imageViewNextPublisherInfo;
        this.lnListTitle = lnListTitle;
        this.lnPrepareYourCart = lnPrepareYourCart;
        this.mainLayout = mainLayout;
        this.nextWeekPublisherContainer = nextWeekPublisherContainer;
        this.publisherContainerImageView = publisherContainerImageView;
        this.publisherDiscountContainerView = publisherDiscountContainerView;
        this.recyclerViewList = recyclerViewList;
        this.textViewAll = textViewAll;
        this.textViewAllClick = textViewAllClick;
        this.textViewListTitle = textViewListTitle;
        this.textViewNextWeekPublisherName = textViewNextWeekPublisherName;
        this.textViewPublisherDiscount = textViewPublisherDiscount;
        this.viewBottomMargin = viewBottomMargin;
        this.viewListContainer = viewListContainer;
        this.weeklyPublisherTitleContainer = weeklyPublisherTitleContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHorizontalProductsListWeeklyPublisherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated without container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHorizontalProductsListWeeklyPublisherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a given parent only informs the root's layout params;
        // adding it is a separate step.
        View view = inflater.inflate(R.layout.layout_horizontal_products_list_weekly_publisher, parent, false);
        // Needs a non-null parent when true, as addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attach, so when a child is missing the exception is thrown after the
        // root has already been added to parent.
        return bind(view);
    }

    @NonNull
    public static LayoutHorizontalProductsListWeeklyPublisherBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId:
        {
            // id is set before every lookup, so after a break it holds the failing id; with
            // imageViewNextPublisher absent, two lookups pass and the third breaks with id equal
            // to R.id.imageViewNextPublisher.
            id = R.id.buttonRetry;
            FButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            id = R.id.imageViewCurrentPublisherInfo;
            ImageView imageViewCurrentPublisherInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCurrentPublisherInfo == null) {
                break missingId;
            }

            id = R.id.imageViewNextPublisher;
            // findChildViewById is generic, so the CircleImageView type is checked only at this
            // assignment; a view of another class under this id throws ClassCastException here
            // rather than breaking out.
            CircleImageView imageViewNextPublisher = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNextPublisher == null) {
                break missingId;
            }

            id = R.id.imageViewNextPublisherInfo;
            ImageView imageViewNextPublisherInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNextPublisherInfo == null) {
                break missingId;
            }

            id = R.id.lnListTitle;
            LinearLayout lnListTitle = ViewBindings.findChildViewById(rootView, id);
            if (lnListTitle == null) {
                break missingId;
            }

            id = R.id.lnPrepareYourCart;
            LinearLayout lnPrepareYourCart = ViewBindings.findChildViewById(rootView, id);
            if (lnPrepareYourCart == null) {
                break missingId;
            }

            // The root is used as mainLayout without a search or null check; a root that is not a
            // ConstraintLayout throws ClassCastException here, not the missing-view error.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            // Lookups resume after mainLayout in the same field order the constructor uses.
            id = R.id.nextWeekPublisherContainer;
            ConstraintLayout nextWeekPublisherContainer = ViewBindings.findChildViewById(rootView, id);
            if (nextWeekPublisherContainer == null) {
                break missingId;
            }

            id = R.id.publisherContainerImageView;
            RelativeLayout publisherContainerImageView = ViewBindings.findChildViewById(rootView, id);
            if (publisherContainerImageView == null) {
                break missingId;
            }

            id = R.id.publisherDiscountContainerView;
            RelativeLayout publisherDiscountContainerView = ViewBindings.findChildViewById(rootView, id);
            if (publisherDiscountContainerView == null) {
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

            id = R.id.textViewNextWeekPublisherName;
            TextView textViewNextWeekPublisherName = ViewBindings.findChildViewById(rootView, id);
            if (textViewNextWeekPublisherName == null) {
                break missingId;
            }

            id = R.id.textViewPublisherDiscount;
            TextView textViewPublisherDiscount = ViewBindings.findChildViewById(rootView, id);
            if (textViewPublisherDiscount == null) {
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

            // Last of the eighteen lookups; if two views are absent, only the one searched for
            // earlier is reported, since the first null breaks out at once.
            id = R.id.weeklyPublisherTitleContainer;
            LinearLayout weeklyPublisherTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (weeklyPublisherTitleContainer == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups found a view; rootView and mainLayout are the
            // same object passed twice.
            return new LayoutHorizontalProductsListWeeklyPublisherBinding((ConstraintLayout) rootView,
                    buttonRetry, imageViewCurrentPublisherInfo, imageViewNextPublisher,
                    imageViewNextPublisherInfo, lnListTitle, lnPrepareYourCart,
                    mainLayout, nextWeekPublisherContainer, publisherContainerImageView,
                    publisherDiscountContainerView, recyclerViewList, textViewAll, textViewAllClick,
                    textViewListTitle, textViewNextWeekPublisherName, textViewPublisherDiscount, viewBottomMargin,
                    viewListContainer, weeklyPublisherTitleContainer);
        }
        // Maps the failed id to its resource name, for example one ending in
        // id/weeklyPublisherTitleContainer, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
