/*
 * Renders a horizontal row of category tags and tracks one selected category. The selected tag
 * gets an arrow, white text and a filled background, and the other tags get the plain style. The
 * host supplies the list through setCategoryList, which also selects the first item, and the host
 * must call notifyDataSetChanged itself. A tap stores the tapped item as the selection before
 * passing it to the listener, so the host's redraw shows the new highlight.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalCategorizedProductList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.SubTitleModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Categorize liste modülünde kategori için verilen adapter sınıfı
 */
public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held weakly so the adapter does not keep the host alive; once the host has been collected,
     * taps neither change the selection nor reach anyone.
     */
    private final WeakReference<OnCategoryClickListener> listener;
    private List<SubTitleModel> categoryList = new ArrayList<>();
    /**
     * Each bound item is compared against this with equals; null means no tag is highlighted.
     */
    private SubTitleModel selectedCategoryModel;
    private final Context context;

    public CategoryListAdapter(OnCategoryClickListener listener, Context ctx) {
        this.listener = new WeakReference<>(listener);
        this.context = ctx;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_categorized_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        //  Item View Holder
        CategoryListViewHolder itemViewHolder = (CategoryListViewHolder) holder;
        itemViewHolder.textViewListTagName.setText(categoryList.get(position).getName());
        // Both branches set the arrow, text colour and background, so a recycled holder never
        // keeps the style of the row it showed before.
        if ((categoryList.get(position)).equals(selectedCategoryModel)) {
            itemViewHolder.tagArrow.setVisibility(View.VISIBLE);
            itemViewHolder.textViewListTagName.setTextColor((ContextCompat.getColor(context, R.color.white)));
            itemViewHolder.tagContainer.setBackgroundResource(R.drawable.bg_bgcolor_fill_e87400_full_radius);
        } else {
            itemViewHolder.tagArrow.setVisibility(View.GONE);
            itemViewHolder.textViewListTagName.setTextColor((ContextCompat.getColor(context, R.color.black_text_color)));
            itemViewHolder.tagContainer.setBackgroundResource(R.drawable.bg_bgcolor_fill_f5f5f5_border_1_ddd_full_radius);
        }

        // The position is captured at bind time, so the tap reads whatever item sits at that index
        // in the current list when it happens.
        itemViewHolder.mainContainer.setOnClickListener(view -> {
            if (listener != null && listener.get() != null) {
                selectedCategoryModel = categoryList.get(position);
                listener.get().onCategoryItemClick(categoryList.get(position));
            }
        });
    }

    /**
     * Keeps the given list itself rather than a copy. Null is ignored and leaves the old list and
     * selection in place, and an empty list clears the selection. Nothing is redrawn here, so
     * callers must notify.
     */
    public void setCategoryList(List<SubTitleModel> response) {
        if (response != null) {
            this.categoryList = response;
            selectedCategoryModel = response.isEmpty() ? null : response.get(0);
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }
    /**
     * Category View
     */
    class CategoryListViewHolder extends RecyclerView.ViewHolder {

        private final TextView textViewListTagName;
        private final View tagArrow;
        private final View tagContainer;
        private final View mainContainer;

        public CategoryListViewHolder(@NonNull View view) {
            super(view);
            this.textViewListTagName = view.findViewById(R.id.textViewListTagName);
            this.tagArrow = view.findViewById(R.id.tagArrow);
            this.tagContainer = view.findViewById(R.id.tagContainer);
            // The click listener goes on this root container, so a tap anywhere on the tag counts,
            // not just on its text.
            this.mainContainer = view.findViewById(R.id.container);
        }
    }

    /**
     * Adapter dan consume edilen interface
     */
    public interface OnCategoryClickListener {
        void onCategoryItemClick(SubTitleModel model);
    }
}
