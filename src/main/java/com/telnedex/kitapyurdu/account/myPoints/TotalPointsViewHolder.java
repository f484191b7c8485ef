/*
 * Row holder exposing the total points text view, looked up once when the holder is built.
 */
package com.telnedex.kitapyurdu.account.myPoints;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;

class TotalPointsViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewTotalPoints;

    public TotalPointsViewHolder(View itemView) {
        super(itemView);
        textViewTotalPoints = itemView.findViewById(R.id.textViewTotalPoints);
    }
}
