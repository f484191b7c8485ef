/*
 * Adapts a list of category models for a RecyclerView as image tiles with a name under each,
 * loading the images through Picasso. Each bind either starts a load for a URL sized from the
 * _90dp dimension or, when the model has no image URL, cancels any pending load and shows a plain
 * circle background. Taps go to a CategoryListAdapter listener held through a WeakReference, and
 * getListener swaps in a do-nothing listener once that reference has been cleared. setCategoryList
 * must supply the list before any tiles appear.
 */
package com.telnedex.kitapyurdu.category;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.CategoryModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;

public class CategoryImageAdapter extends RecyclerView.Adapter<CategoryImageAdapter.ViewHolder> {

    private final Context context;
    /**
     * A weak reference keeps the adapter from holding the listener in memory; a cleared reference
     * makes taps silently do nothing.
     */
    private final WeakReference<CategoryListAdapter.CategoryListAdapterListener> listener;
    /**
     * Null until setCategoryList; getItemCount treats null as empty.
     */
    private List<CategoryModel> categoryList;

    public CategoryImageAdapter(Context context, CategoryListAdapter.CategoryListAdapterListener listener) {
        this.context = context;
        this.listener = new WeakReference<>(listener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View containerImageView;
        private final ImageView imageView;
        private final TextView textViewName;
        private final View mainLayout;


        public ViewHolder(View view) {
            super(view);
            containerImageView = view.findViewById(R.id.containerImageView);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            textViewName = (TextView) view.findViewById(R.id.textViewName);
            mainLayout = view.findViewById(R.id.mainLayout);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the tile the RecyclerView's layout
        // params, while the RecyclerView itself adds the view.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.component_category_image, parent, false));
    }

    /**
     * The load runs asynchronously. On success the image background is cleared and the container
     * gets the bordered circle. On error nothing changes, so a recycled holder keeps whatever
     * backgrounds it already had.
     */
    private void loadImgUrl(ImageView imageView, String url, View containerImageView) {
        Picasso.get()
                .load(url)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageView.setBackgroundColor(Color.TRANSPARENT);
                        containerImageView.setBackgroundResource(R.drawable.bg_circle_white_color_with_border);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryModel categoryModel = categoryList.get(position);
        if (!TextUtils.isEmpty(categoryModel.getImageUrl())) {
            // getDimension returns pixels as a float and the cast truncates them, so 247.5 px
            // becomes 247 before it goes to the URL builder.
            String newImageUrl = TelnedexUtils.getNewImageUrlByWidth(categoryModel.getImageUrl(), (int) context.getResources().getDimension(R.dimen._90dp));
            loadImgUrl(holder.imageView, newImageUrl, holder.containerImageView);
        } else {
            // Cancelling first stops a late result for the item this recycled holder showed before
            // from landing on it; resource 0 then clears the drawable.
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageResource(0);
            holder.imageView.setBackgroundResource(R.drawable.bg_circle_white_color);
        }
        holder.textViewName.setText(TelnedexUtils.fromHtml(categoryModel.getName()));
        // The listener is looked up at tap time, not bind time, so a reference cleared in between
        // reaches the do-nothing fallback.
        holder.mainLayout.setOnClickListener(v -> getListener()
                .onClickCategoryItem(categoryModel));
    }

    @Override
    public int getItemCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    /**
     * Builds a fresh no-op listener on each call while the weak reference is empty; otherwise
     * returns the referenced listener.
     */
    private CategoryListAdapter.CategoryListAdapterListener getListener() {
        return listener == null || listener.get() == null ?
                new CategoryListAdapter.CategoryListAdapterListener() {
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
     * Stores the given reference without copying it and redraws all items.
     */
    public void setCategoryList(List<CategoryModel> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }
}
