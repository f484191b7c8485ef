package com.telnedex.kitapyurdu.account.myPoints;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * MyPointsAdapter viewHolder item for Directory My Points
 **/
class MyPointsHistoryEmptyDataViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static empty-state row with no bound fields.
     */
    public MyPointsHistoryEmptyDataViewHolder(final View itemView) {
        super(itemView);
    }
}
