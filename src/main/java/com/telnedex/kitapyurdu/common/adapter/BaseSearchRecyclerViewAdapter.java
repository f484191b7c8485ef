/*
 * Adapter base for search result lists that subclasses must be able to empty.
 */
package com.telnedex.kitapyurdu.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSearchRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract void clear();
}
