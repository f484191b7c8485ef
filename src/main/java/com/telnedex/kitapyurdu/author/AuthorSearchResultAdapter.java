/*
 * Shows author search results as a clickable list of names and reports the tapped author to an
 * OnItemClickListener. Rows come from setItemList, concatItemList or clear, and getItemCount
 * reports 0 while the list is null or empty, so no row is bound then. Only concatItemList and
 * clear redraw the view, so a caller of setItemList must do that itself.
 */
package com.telnedex.kitapyurdu.author;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.adapter.BaseSearchRecyclerViewAdapter;
import com.telnedex.kitapyurdu.model.AuthorModel;
import com.telnedex.kitapyurdu.utils.ListUtils;

import java.util.List;

public class AuthorSearchResultAdapter extends BaseSearchRecyclerViewAdapter {
    private final OnItemClickListener onItemClickListener;

    /**
     * Null until the first list arrives and again after clear().
     */
    private List<AuthorModel> authorsList;

    public AuthorSearchResultAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list object as is and does not notify the view; concatItemList depends on
     * this and notifies for it.
     */
    public void setItemList(List<AuthorModel> authorsList) {
        this.authorsList = authorsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the row's root view are not applied by
        // the inflater.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_contributor_list_item, null);
        return new AuthorListViewHolder(view);
    }

    private AuthorModel getAuthorItem(int position) {
        return authorsList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AuthorListViewHolder) holder).bind(getAuthorItem(position));
    }

    @Override
    public void clear() {
        authorsList = null;
        notifyDataSetChanged();
    }

    /**
     * When no list is held, the passed list itself is adopted, so later calls append into that
     * same object: concat(A) then concat(B) leaves A holding both A's and B's authors.
     */
    public void concatItemList(List<AuthorModel> authorsList) {
        if (this.authorsList == null) {
            setItemList(authorsList);
        } else {
            this.authorsList.addAll(authorsList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(authorsList)) {
            return 0;
        } else {
            return authorsList.size();
        }
    }

    public List<AuthorModel> getItemList() {
        return authorsList;
    }

    private class AuthorListViewHolder extends RecyclerView.ViewHolder {
        private final TextView authorName;

        public AuthorListViewHolder(View view) {
            super(view);
            authorName = view.findViewById(R.id.list_content);
        }

        public void bind(AuthorModel model) {
            authorName.setText(model.getName());
            // The listener is set again on every bind so that a recycled holder reports the author
            // it now shows, not an earlier one.
            authorName.setOnClickListener(v -> onItemClickListener.onAuthorClick(model));
        }
    }

    public interface OnItemClickListener {
        void onAuthorClick(AuthorModel model);
    }
}
