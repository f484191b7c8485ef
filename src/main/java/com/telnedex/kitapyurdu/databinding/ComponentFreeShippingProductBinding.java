/*
 * Wraps the component_free_shipping_product layout. Its ConstraintLayout root holds a product
 * image inside a RelativeLayout, a RelativeLayout add-to-cart area, and text views for price and
 * product name. The inflate overloads build the tree and pass it to bind, which resolves the five
 * children by id in a fixed order and returns the binding. The first absent child ends the lookups
 * with a NullPointerException naming its resource id.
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

public final class ComponentFreeShippingProductBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Declared as a RelativeLayout rather than a Button, so callers treat it as a container view.
     */
    public final RelativeLayout addToCartButton;

    /**
     * Looked up separately from imageViewProduct, and both must be present for binding to succeed.
     */
    public final RelativeLayout imageContainer;

    public final ImageView imageViewProduct;

    public final TextView textViewPrice;

    public final TextView textViewProductName;

    private ComponentFreeShippingProductBinding(final ConstraintLayout rootView,
            final RelativeLayout addToCartButton, final RelativeLayout imageContainer,
            final ImageView imageViewProduct, final TextView textViewPrice,
            final TextView textViewProductName) {
        this.rootView = rootView;
        this.addToCartButton = addToCartButton;
        this.imageContainer = imageContainer;
        this.imageViewProduct = imageViewProduct;
        this.textViewPrice = textViewPrice;
        this.textViewProductName = textViewProductName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentFreeShippingProductBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentFreeShippingProductBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Parent is used for layout params only, and attaching is done below. A null parent with
        // attachToParent true throws at addView.
        final View root = inflater.inflate(R.layout.component_free_shipping_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentFreeShippingProductBinding bind(@NonNull final View rootView) {
        int id;

        // Lookups run in this order: addToCartButton, imageContainer, imageViewProduct,
        // textViewPrice, textViewProductName. For example, a missing imageViewProduct leaves id at
        // R.id.imageViewProduct and skips the price and name lookups.
        missingId:
        {
            id = R.id.addToCartButton;
            final RelativeLayout addToCartButton = ViewBindings.findChildViewById(rootView, id);
            if (addToCartButton == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            final RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.imageViewProduct;
            final ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
            if (imageViewProduct == null) {
                break missingId;
            }

            id = R.id.textViewPrice;
            final TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrice == null) {
                break missingId;
            }

            id = R.id.textViewProductName;
            final TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
            if (textViewProductName == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a non-ConstraintLayout root
            // fails with ClassCastException at this point.
            return new ComponentFreeShippingProductBinding((ConstraintLayout) rootView,
                    addToCartButton, imageContainer, imageViewProduct, textViewPrice,
                    textViewProductName);
        }
        // Only reached by a break, with id still holding the first missing child's id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
