/*
 * Looks up the views of one product card by id once, when the holder is created, so binding never
 * searches the layout again. The getters return those same views, and getActionButton exposes the
 * CardView only as a plain View. Any id missing from the inflated layout leaves its field null.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horziontalProductList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.viewComponents.badgeIconsView.BadgeIconsView;

public class ProductListViewHolder extends RecyclerView.ViewHolder {
    private final ImageView imageView;
    private final TextView textViewName;
    private final View mainLayout;
    private final View viewAccessibility;
    private final View whiteBackground;
    private final BadgeIconsView viewBadgeIcons;
    private final View rlContainer;
    private final CardView productAction;
    private final TextView actionText;

    public ProductListViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageViewProduct);
        textViewName = itemView.findViewById(R.id.textViewName);
        mainLayout = itemView.findViewById(R.id.mainLayout);
        viewAccessibility = itemView.findViewById(R.id.viewAccessibility);
        whiteBackground = itemView.findViewById(R.id.whiteBackground);
        // rlContainer is the inner frame that the adapter resizes for badges and borders after a
        // successful cover load.
        rlContainer = itemView.findViewById(R.id.rlContainer);
        viewBadgeIcons = itemView.findViewById(R.id.viewBadgeIcons);
        productAction = itemView.findViewById(R.id.productAction);
        actionText = itemView.findViewById(R.id.actionText);
    }

    public View getRlContainer() {
        return rlContainer;
    }

    public BadgeIconsView getViewBadgeIcons() {
        return viewBadgeIcons;
    }

    public View getWhiteBackground() {
        return whiteBackground;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextViewName() {
        return textViewName;
    }

    public View getMainLayout() {
        return mainLayout;
    }

    public View getViewAccessibility() {
        return viewAccessibility;
    }

    public View getActionButton() {
        return productAction;
    }

    public TextView getActionTextView() {
        return actionText;
    }
}
