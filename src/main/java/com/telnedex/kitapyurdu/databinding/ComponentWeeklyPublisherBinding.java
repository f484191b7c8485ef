/*
 * Holds typed references to the views of the component_weekly_publisher layout, either inflating
 * that layout or wrapping a view that is already inflated. Both inflate overloads end in bind,
 * which looks up each required child by ID in a fixed order and builds the binding only when every
 * lookup succeeds. The local id tracks which lookup is running, so a failed lookup reports the
 * first missing view by its resource name. The root view is stored twice, as rootView and as
 * mainLayout, because bind uses the root itself for mainLayout instead of searching for a child.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ComponentWeeklyPublisherBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RelativeLayout containerPublisherImageView;

    public final ImageView imageViewProduct;

    public final CircleImageView imageViewPublisher;

    public final ConstraintLayout mainLayout;

    public final RelativeLayout publisherDiscountContainerView;

    public final RelativeLayout rlProductContainer;

    public final TextView textViewPublisherDiscount;

    public final TextView textViewPublisherName;

    public final View viewAccessibility;

    public final View whiteBackground;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * lookup returned non-null; no public field of a live binding is null.
     */
    private ComponentWeeklyPublisherBinding(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, ImageView imageView, CircleImageView circleImageView, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView, TextView textView2, View view, View view2) {
        this.rootView = constraintLayout;
        this.containerPublisherImageView = relativeLayout;
        this.imageViewProduct = imageView;
        this.imageViewPublisher = circleImageView;
        this.mainLayout = constraintLayout2;
        this.publisherDiscountContainerView = relativeLayout2;
        this.rlProductContainer = relativeLayout3;
        this.textViewPublisherDiscount = textView;
        this.textViewPublisherName = textView2;
        this.viewAccessibility = view;
        this.whiteBackground = view2;
    }

    /**
     * Returns the same ConstraintLayout object that mainLayout holds.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ComponentWeeklyPublisherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ComponentWeeklyPublisherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here; the parent only supplies layout params, which
        // keeps root as the layout's own root view rather than the parent.
        View root = inflater.inflate(R.layout.component_weekly_publisher, parent, false);
        // Attaching is done by hand after inflation. Passing true requires a non-null parent,
        // since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentWeeklyPublisherBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, when the chain stops, it holds the ID that was
        // not found.
        int id = R.id.containerPublisherImageView;
        RelativeLayout containerPublisherImageView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.containerPublisherImageView);
        if (containerPublisherImageView != null) {
            id = R.id.imageViewProduct;
            ImageView imageViewProduct = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewProduct);
            if (imageViewProduct != null) {
                id = R.id.imageViewPublisher;
                CircleImageView imageViewPublisher = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewPublisher);
                if (imageViewPublisher != null) {
                    // The root is cast rather than searched for, so no id update is needed; a root
                    // of another type fails here with a ClassCastException instead of the
                    // missing-view error.
                    ConstraintLayout mainLayout = (ConstraintLayout) rootView;
                    id = R.id.publisherDiscountContainerView;
                    RelativeLayout publisherDiscountContainerView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.publisherDiscountContainerView);
                    if (publisherDiscountContainerView != null) {
                        id = R.id.rlProductContainer;
                        RelativeLayout rlProductContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlProductContainer);
                        if (rlProductContainer != null) {
                            id = R.id.textViewPublisherDiscount;
                            TextView textViewPublisherDiscount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewPublisherDiscount);
                            if (textViewPublisherDiscount != null) {
                                id = R.id.textViewPublisherName;
                                TextView textViewPublisherName = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewPublisherName);
                                if (textViewPublisherName != null) {
                                    id = R.id.viewAccessibility;
                                    View viewAccessibility = ViewBindings.findChildViewById(rootView, R.id.viewAccessibility);
                                    if (viewAccessibility != null) {
                                        id = R.id.whiteBackground;
                                        View whiteBackground = ViewBindings.findChildViewById(rootView, R.id.whiteBackground);
                                        if (whiteBackground != null) {
                                            return new ComponentWeeklyPublisherBinding((ConstraintLayout) rootView, containerPublisherImageView, imageViewProduct, imageViewPublisher, mainLayout, publisherDiscountContainerView, rlProductContainer, textViewPublisherDiscount, textViewPublisherName, viewAccessibility, whiteBackground);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName yields the full
        // "package:id/name" form of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException whose message carries that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
