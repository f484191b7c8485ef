/*
 * Wraps the component_delivery_point layout so callers reach its named views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind casts the root, resolves each required child by id and returns a filled instance; it
 * can also be called directly on a view inflated elsewhere. A missing required child stops binding
 * with a NullPointerException that names its resource, so a layout edit that drops or renames one
 * of these ids fails at bind time rather than at first use.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class ComponentDeliveryPointBinding implements ViewBinding {

    /**
     * Top of the tree and the value getRoot returns; containerView below refers to this same
     * object.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout containerView;

    public final LinearLayout deliveryPointNameContainer;

    public final ImageView imageViewOrderIcon;

    public final ImageView imageViewRadioButton;

    public final TextView textViewName;

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private ComponentDeliveryPointBinding(final ConstraintLayout rootView,
            final ConstraintLayout containerView, final LinearLayout deliveryPointNameContainer,
            final ImageView imageViewOrderIcon, final ImageView imageViewRadioButton,
            final TextView textViewName) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.deliveryPointNameContainer = deliveryPointNameContainer;
        this.imageViewOrderIcon = imageViewOrderIcon;
        this.imageViewRadioButton = imageViewRadioButton;
        this.textViewName = textViewName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentDeliveryPointBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentDeliveryPointBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false still passes parent so the root's layout params can be
        // built from it. Attaching is then done by hand below, so bind always receives the
        // layout's own root rather than the parent.
        final View root = inflater.inflate(R.layout.component_delivery_point, parent, false);
        // With attachToParent true, a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentDeliveryPointBinding bind(@NonNull final View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException ahead of the missing-id checks.
        final ConstraintLayout containerView = (ConstraintLayout) rootView;

        int id;

        // Each step stores its id before the lookup, so after a break id still names the first
        // child not found. For example, a missing imageViewOrderIcon leaves id at
        // R.id.imageViewOrderIcon and skips the two later lookups.
        missingId:
        {
            id = R.id.deliveryPointNameContainer;
            final LinearLayout deliveryPointNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPointNameContainer == null) {
                break missingId;
            }

            id = R.id.imageViewOrderIcon;
            final ImageView imageViewOrderIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOrderIcon == null) {
                break missingId;
            }

            id = R.id.imageViewRadioButton;
            final ImageView imageViewRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRadioButton == null) {
                break missingId;
            }

            id = R.id.textViewName;
            final TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            return new ComponentDeliveryPointBinding((ConstraintLayout) rootView, containerView,
                    deliveryPointNameContainer, imageViewOrderIcon, imageViewRadioButton, textViewName);
        }
        // Reached only through a break; the numeric id is turned into its full resource name for
        // the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
