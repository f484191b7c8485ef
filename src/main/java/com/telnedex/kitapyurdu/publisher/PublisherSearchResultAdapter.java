/*
 * Shows publisher search results as a list of names and passes a tapped publisher to the listener
 * given at construction. Results arrive page by page through concatItemList, which either takes
 * the first list or appends to the one it holds, and then redraws the whole list. clear drops the
 * list so the count falls to zero. The view holder binds each model's name and sets the click
 * handler on the name text itself.
 */
package com.telnedex.kitapyurdu.publisher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.adapter.BaseSearchRecyclerViewAdapter;
import com.telnedex.kitapyurdu.model.PublisherListModel;
import com.telnedex.kitapyurdu.utils.ListUtils;

import java.util.List;

public class PublisherSearchResultAdapter extends BaseSearchRecyclerViewAdapter {

    /**
     * Null until the first list arrives and again after clear; getItemCount returns zero rows for
     * both a null and an empty list.
     */
    private List<PublisherListModel> publisherList;

    private final OnItemClickListener onItemClickListener;

    public PublisherSearchResultAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list itself and does not notify the view, so the caller must refresh.
     * Later appends add to this same list, so it must be modifiable.
     */
    public void setItemList(List<PublisherListModel> publisherList) {
        this.publisherList = publisherList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the layout_ attributes on the item's root element are dropped
        // and the RecyclerView supplies default layout params.
        var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_contributor_list_item, null);
        return new PublisherSearchResultsViewHolder(view);
    }

    private PublisherListModel getPublisherItem(int position) {
        return publisherList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PublisherSearchResultsViewHolder) holder).bind(getPublisherItem(position));
    }

    @Override
    public void clear() {
        publisherList = null;
        notifyDataSetChanged();
    }

    /**
     * With no list yet, this list is adopted as is. Otherwise its items are appended to the held
     * list. Both cases redraw everything.
     */
    public void concatItemList(List<PublisherListModel> publishers) {
        if (publisherList == null) {
            setItemList(publishers);
        } else {
            publisherList.addAll(publishers);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(publisherList) ? 0 : publisherList.size();
    }

    /**
     * Returns the live list, so changes made by a caller show up in the adapter without a notify.
     */
    public List<PublisherListModel> getItemList() {
        return publisherList;
    }

    public interface OnItemClickListener {
        void onPublisherClick(PublisherListModel publisher);
    }

    private class PublisherSearchResultsViewHolder extends RecyclerView.ViewHolder {

        private final TextView publisherName;

        public PublisherSearchResultsViewHolder(View view) {
            super(view);
            publisherName = view.findViewById(R.id.list_content);
        }

        public void bind(PublisherListModel model) {
            publisherName.setText(model.getName());
            publisherName.setOnClickListener(v -> onItemClickListener.onPublisherClick(model));
        }

    }

}
