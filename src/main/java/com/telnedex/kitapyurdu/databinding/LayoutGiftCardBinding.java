/*
 * Gives typed access to the eight child views of the gift-card layout, resolved once when the
 * binding is made. Both inflate overloads load the layout and hand the view to bind, which is the
 * only caller of the private constructor; bind can also wrap a view tree inflated elsewhere. All
 * fields are final and set only by the constructor, so each reference stays tied to the tree it
 * was bound from.
 */
package com.telnedex.kitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.kitapyurdu.R;

public final class LayoutGiftCardBinding implements ViewBinding {

    /**
     * The inflated root, cast to ConstraintLayout in bind and handed out by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout btnActivateCard;
    @NonNull
    public final ImageView btnClearEditTextActivateCard;
    @NonNull
    public final ImageView btnQrcode;
    @NonNull
    public final EditText editTextActivateCard;
    @NonNull
    public final LinearLayout editTextContainer;
    @NonNull
    public final ConstraintLayout giftCardConstraintLayout;
    @NonNull
    public final WebView giftCardWebViewBottom;
    @NonNull
    public final WebView giftCardWebViewTop;

    /**
     * Arguments are positional and two pairs share a type (two ImageViews, two WebViews), so
     * swapping them in the call from bind would still compile and bind the wrong views.
     */
    private LayoutGiftCardBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout btnActivateCard,
                                  @NonNull ImageView btnClearEditTextActivateCard, @NonNull ImageView btnQrcode,
                                  @NonNull EditText editTextActivateCard, @NonNull LinearLayout editTextContainer,
                                  @NonNull ConstraintLayout giftCardConstraintLayout,
                                  @NonNull WebView giftCardWebViewBottom, @NonNull WebView giftCardWebViewTop) {
        this.rootView = rootView;
        this.btnActivateCard = btnActivateCard;
        this.btnClearEditTextActivateCard = btnClearEditTextActivateCard;
        this.btnQrcode = btnQrcode;
        this.editTextActivateCard = editTextActivateCard;
        this.editTextContainer = editTextContainer;
        this.giftCardConstraintLayout = giftCardConstraintLayout;
        this.giftCardWebViewBottom = giftCardWebViewBottom;
        this.giftCardWebViewTop = giftCardWebViewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept false here even when a parent is given, so the parent only shapes the
        // layout params and the add is done below by choice.
        View root = inflater.inflate(R.layout.layout_gift_card, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGiftCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId:
        {
            // id is set before each lookup so that after a break it still holds the id that
            // failed; if only btn_qrcode is absent, the first two lookups pass and the third
            // breaks with id equal to R.id.btn_qrcode.
            id = R.id.btnActivateCard;
            RelativeLayout btnActivateCard = ViewBindings.findChildViewById(rootView, id);
            if (btnActivateCard == null) {
                break missingId;
            }

            id = R.id.btnClearEditTextActivateCard;
            ImageView btnClearEditTextActivateCard = ViewBindings.findChildViewById(rootView, id);
            if (btnClearEditTextActivateCard == null) {
                break missingId;
            }

            id = R.id.btn_qrcode;
            ImageView btnQrcode = ViewBindings.findChildViewById(rootView, id);
            if (btnQrcode == null) {
                break missingId;
            }

            id = R.id.editTextActivateCard;
            EditText editTextActivateCard = ViewBindings.findChildViewById(rootView, id);
            if (editTextActivateCard == null) {
                break missingId;
            }

            id = R.id.editTextContainer;
            LinearLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (editTextContainer == null) {
                break missingId;
            }

            id = R.id.giftCardConstraintLayout;
            ConstraintLayout giftCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftCardConstraintLayout == null) {
                break missingId;
            }

            id = R.id.giftCardWebViewBottom;
            WebView giftCardWebViewBottom = ViewBindings.findChildViewById(rootView, id);
            if (giftCardWebViewBottom == null) {
                break missingId;
            }

            id = R.id.giftCardWebViewTop;
            WebView giftCardWebViewTop = ViewBindings.findChildViewById(rootView, id);
            if (giftCardWebViewTop == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; a root that is not a
            // ConstraintLayout fails this cast with ClassCastException instead of the message
            // below.
            return new LayoutGiftCardBinding((ConstraintLayout) rootView, btnActivateCard,
                    btnClearEditTextActivateCard, btnQrcode, editTextActivateCard, editTextContainer,
                    giftCardConstraintLayout, giftCardWebViewBottom, giftCardWebViewTop);
        }
        // Resolves the failed id to its resource name so the NullPointerException names the
        // missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
