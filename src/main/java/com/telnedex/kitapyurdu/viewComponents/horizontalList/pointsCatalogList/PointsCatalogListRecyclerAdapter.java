/*
 * Binds a list of points-catalog models into fixed-size image tiles for a horizontal RecyclerView.
 * Each tile loads its image with Picasso over a white background, which turns transparent once the
 * load succeeds. A tap reports the item's route and name to the listener. The list starts out
 * null, so getItemCount returns 0 until setItemList is called, and the caller must notify the
 * adapter after changing the list.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.pointsCatalogList;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.PointsCatalogListModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PointsCatalogListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener{
        /**
         * Implementations receive the item's route as value and its name as eventLabelName.
         */
        void onItemClick(String value,String eventLabelName);
    }

    private final Context context;
    private List<PointsCatalogListModel> pointsCatalogList;
    private final OnItemClickListener onItemClickListener;
    private final int imageWidth;
    private final int imageHeight;
    /**
     * Used only to build the "%s Item" content description on each tile.
     */
    private final String accessibilityLabel;

    public PointsCatalogListRecyclerAdapter(Context context, OnItemClickListener onItemClickListener,int imageWidth,int imageHeight, String accessibilityLabel) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.accessibilityLabel = accessibilityLabel;
    }

    public void setItemList(List<PointsCatalogListModel> itemList) {
        // Stores the caller's list reference without notifying; the fragment calls
        // notifyDataSetChanged itself.
        this.pointsCatalogList = itemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_points_catalog_image, null);
        // Sizing happens once per created holder, so recycled holders keep the constructor's dp
        // size converted to pixels.
        setSizeImageContainer(v.findViewById(R.id.imageView));
        return new PointsCatalogListViewHolder(v);
    }

    private void setSizeImageContainer(View view) {
        view.getLayoutParams().height = ScreenUtils.dpToPx(context, imageHeight);
        view.getLayoutParams().width = ScreenUtils.dpToPx(context, imageWidth);
        view.requestLayout();
    }

    private PointsCatalogListModel getPointsCatalogItem(int pos) {
        // No bounds check; RecyclerView passes positions below getItemCount.
        return pointsCatalogList.get(pos);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PointsCatalogListViewHolder viewHolder = (PointsCatalogListViewHolder) holder;
        PointsCatalogListModel item = getPointsCatalogItem(position);

        String imgUrl = item.getImageUrl(context);
        if (!TextUtils.isEmpty(imgUrl)) {
            loadImgUrl(viewHolder.getImageView(),imgUrl);
        } else {
            // Cancelling any pending load stops an earlier image for this recycled view from
            // arriving after it has been cleared.
            Picasso.get().cancelRequest(viewHolder.getImageView());
            viewHolder.getImageView().setImageResource(0);
            viewHolder.getImageView().setBackgroundColor(Color.WHITE);
        }

        // The lambda captures this bind's item, so a rebind replaces the listener with the new
        // item's values.
        viewHolder.getMainLayout().setOnClickListener(view -> onItemClickListener.onItemClick(item.getRoute(),item.getName()));
        viewHolder.getViewAccessibility().setContentDescription(String.format("%s Item",accessibilityLabel));
        viewHolder.getMainLayout().setContentDescription(item.getName());
    }

    private void loadImgUrl(ImageView imageView,String imgUrl){
        Picasso.get().load(imgUrl).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                // Removes the white placeholder only after a successful load; on error the image
                // view is left as it is.
                imageView.setBackgroundColor(Color.TRANSPARENT);
            }
            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as 0 items.
        if (ListUtils.isEmpty(pointsCatalogList))
            return 0;

        return pointsCatalogList.size();
    }

}
