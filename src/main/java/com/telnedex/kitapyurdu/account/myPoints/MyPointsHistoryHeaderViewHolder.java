package com.telnedex.kitapyurdu.account.myPoints;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * MyPointsAdapter viewHolder item for Directory Points History Header
 **/
class MyPointsHistoryHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static header row with no bound fields.
     */
    public MyPointsHistoryHeaderViewHolder(final View itemView) {
        super(itemView);
    }
}
