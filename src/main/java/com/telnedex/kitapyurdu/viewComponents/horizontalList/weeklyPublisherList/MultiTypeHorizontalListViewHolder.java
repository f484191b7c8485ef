/*
 * Caches the child views of one multi-type list item so the adapter can switch between its product
 * layout and its circular layout without repeated lookups. The product group is the container and
 * product image; the circular group is the circle container and image plus the discount container,
 * discount text and name text. The circle container field is found by the
 * containerPublisherImageView id. All lookups run once in the constructor, and the getters return
 * those cached references, so any id missing from the inflated layout yields null here.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.weeklyPublisherList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;

public class MultiTypeHorizontalListViewHolder extends RecyclerView.ViewHolder {

    private final View rlProductContainer,whiteBackground,containerCircleImageView,discountContainerView,mainLayout;
    private final ImageView circleImageView,imageViewProduct;
    private final TextView textViewDiscount,textViewName;

    public MultiTypeHorizontalListViewHolder(View view) {
        super(view);
        rlProductContainer = view.findViewById(R.id.rlProductContainer);
        whiteBackground = view.findViewById(R.id.whiteBackground);
        containerCircleImageView = view.findViewById(R.id.containerPublisherImageView);
        discountContainerView = view.findViewById(R.id.discountContainerView);
        imageViewProduct = view.findViewById(R.id.imageViewProduct);
        circleImageView = view.findViewById(R.id.circleImageView);
        textViewDiscount = view.findViewById(R.id.textViewDiscount);
        mainLayout = view.findViewById(R.id.mainLayout);
        textViewName = view.findViewById(R.id.textViewName);
    }

    public TextView getTextViewName() {
        return textViewName;
    }

    public View getRlProductContainer() {
        return rlProductContainer;
    }

    public View getWhiteBackground() {
        return whiteBackground;
    }

    public View getContainerCircleImageView() {
        return containerCircleImageView;
    }

    public View getDiscountContainerView() {
        return discountContainerView;
    }

    public ImageView getImageViewProduct() {
        return imageViewProduct;
    }

    public ImageView getCircleImageView() {
        return circleImageView;
    }

    public TextView getTextViewDiscount() {
        return textViewDiscount;
    }

    public View getMainLayout() {
        return mainLayout;
    }
}
