/*
 * Holds the views of one reward card in the points history, looked up once by id in the inflated
 * row; MyPointsAdapter reads these public fields directly on every bind.
 */
package com.telnedex.kitapyurdu.account.myPoints;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;

/**
 * MyPointsAdapter viewHolder item for Directory My Points History
 **/
class MyPointsHistoryViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewPoint;
    public TextView textViewPointDate;
    public TextView textViewPointDescription;
    /**
     * The adapter switches its background color between positive and non-positive point values.
     */
    public CardView cardViewPointHistory;
    /**
     * Shown only for rewards with a product id or an href, and hidden otherwise.
     */
    public ImageView imageViewArrow;

    public MyPointsHistoryViewHolder(final View itemView) {
        super(itemView);

        textViewPoint = itemView.findViewById(R.id.textViewPoint);
        textViewPointDate = itemView.findViewById(R.id.textViewPointDate);
        textViewPointDescription = itemView.findViewById(R.id.textViewPointDescription);
        cardViewPointHistory = itemView.findViewById(R.id.cardViewPointHistory);
        imageViewArrow = itemView.findViewById(R.id.imageViewArrow);
    }
}
