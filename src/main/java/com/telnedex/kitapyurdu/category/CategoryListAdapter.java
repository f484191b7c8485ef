/*
 * Adapts a list of category models for a RecyclerView, with each row holding a name button and an
 * "all" button. Both buttons pass the row's model to a listener held through a WeakReference, and
 * getListener returns a do-nothing listener once that reference is cleared. For category id "1"
 * the "all" button is hidden. setCategoryList supplies the list and refreshes every row.
 */
package com.telnedex.kitapyurdu.category;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.CategoryModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {

    /**
     * Held weakly so the adapter does not keep its listener alive; taps after it is collected are
     * ignored.
     */
    private final WeakReference<CategoryListAdapterListener> listener;
    private final Context context;
    /**
     * Null until setCategoryList; getItemCount then reports 0.
     */
    private List<CategoryModel> categoryList;

    public interface CategoryListAdapterListener {
        void onClickCategoryItem(CategoryModel category);

        void onClickCategoryAllClick(CategoryModel category);
    }

    public CategoryListAdapter(CategoryListAdapterListener listener, Context context) {
        this.listener = new WeakReference<>(listener);
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View btnCategoryName;
        private final View btnAll;
        private final TextView textViewCategoryName;

        public ViewHolder(View view) {
            super(view);
            btnCategoryName = view.findViewById(R.id.btnCategoryName);
            btnAll = view.findViewById(R.id.btnAll);
            textViewCategoryName = (TextView) view.findViewById(R.id.textViewCategoryName);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the view itself.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.component_category_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryModel category = categoryList.get(position);

        // Rebound on every bind so a recycled holder never reports the item it showed before.
        holder.btnCategoryName.setOnClickListener(v -> getListener().onClickCategoryItem(category));

        // Visibility is written in both branches because recycled holders keep the previous item's
        // state.
        if ("1".equals(category.getCategoryId())) {
            holder.btnAll.setVisibility(View.GONE);
        } else {
            holder.btnAll.setVisibility(View.VISIBLE);
            holder.btnAll.setOnClickListener(v -> getListener().onClickCategoryAllClick(category));
        }

        Spanned span = TelnedexUtils.fromHtml(category.getName());
        holder.textViewCategoryName.setText(span);
        // Uses the span's plain text, so a name with markup such as "<i>Tarih</i>" yields "Tarih"
        // followed by a space and the all_lower string.
        holder.btnAll.setContentDescription(span + " " + context.getString(R.string.all_lower));
    }

    @Override
    public int getItemCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    /**
     * Resolved at click time; returns a new empty listener whenever the weak reference is empty.
     */
    private CategoryListAdapterListener getListener() {
        return listener == null || listener.get() == null ?
                new CategoryListAdapterListener() {
                    @Override
                    public void onClickCategoryItem(CategoryModel category) {
                    }

                    @Override
                    public void onClickCategoryAllClick(CategoryModel category) {
                    }
                } :
                listener.get();
    }

    /**
     * Keeps the caller's list reference and redraws all rows; mutating that list later needs
     * another call.
     */
    public void setCategoryList(List<CategoryModel> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }
}
