/*
 * Adapts a list of category models for a ListView-style widget, showing each as a row with a name
 * and an "all" control and passing taps to a listener given at construction. setItemList swaps in
 * the backing list and calls notifyDataSetChanged, after which getCount and getView read it.
 * getView reuses recycled rows through a ViewHolder kept in the row's tag and rebinds every click
 * handler and visibility on each call.
 */
package com.telnedex.kitapyurdu.category;

import android.app.Activity;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.CategoryModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and to resolve the string appended to the "all" control's content
     * description.
     */
    private final Activity activity;
    private final CategoryAdapterListener listener;
    /**
     * Stays null until setItemList runs; getCount reports 0 for null, so no rows are requested
     * before then.
     */
    private List<CategoryModel> categoryList;

    public interface CategoryAdapterListener {
        void onClickCategoryItem(CategoryModel categoryModel);

        void onClickCategoryAllClick(CategoryModel categoryModel);
    }

    public CategoryAdapter(Activity activity, CategoryAdapterListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public CategoryModel getItem(int position) {
        // Only valid for positions 0 to getCount() - 1.
        return categoryList.get(position);
    }

    @Override
    public int getCount() {
        return categoryList != null ? categoryList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when setItemList changes
        // the list order.
        return position;
    }

    /**
     * Holds the row's child views so a recycled row skips the findViewById lookups.
     */
    private static class ViewHolder {
        public TextView categoryText;
        public TextView textViewAll;
        public View containerView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.component_category_list_item, null);

            holder = new ViewHolder();
            holder.categoryText = (TextView) convertView.findViewById(R.id.category);
            holder.textViewAll = (TextView) convertView.findViewById(R.id.textViewAll);
            holder.containerView = convertView.findViewById(R.id.containerView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CategoryModel item = getItem(position);
        // Set on every bind because a recycled row may still carry the handler of the item it
        // showed before.
        holder.containerView.setOnClickListener(v -> listener.onClickCategoryItem(item));

        // Visibility is set in both branches because a recycled row keeps whatever visibility its
        // previous item left.
        if ("1".equals(item.getCategoryId())) {
            holder.textViewAll.setVisibility(View.GONE);
        } else {
            holder.textViewAll.setVisibility(View.VISIBLE);
            holder.textViewAll.setOnClickListener(v -> listener.onClickCategoryAllClick(item));
        }

        Spanned span = TelnedexUtils.fromHtml(item.getName());
        holder.categoryText.setText(span);
        // Concatenation takes the Spanned's plain text, so for a name "<b>Roman</b>" the
        // description is "Roman" followed by a space and the all_lower string.
        holder.textViewAll.setContentDescription(span + " " + activity.getString(R.string.all_lower));
        return convertView;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list need
     * another notify call to show.
     */
    public void setItemList(List<CategoryModel> collection) {
        categoryList = collection;
        notifyDataSetChanged();
    }
}
