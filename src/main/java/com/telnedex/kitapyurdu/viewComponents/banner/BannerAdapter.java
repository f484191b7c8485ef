/*
 * Feeds banner slides to a RecyclerView, which is used as a ViewPager2 adapter. Each page shows
 * one slide image, loaded at a width picked for the screen density and connection type. Each tap
 * is passed back to the listener as a position, and the listener looks up the slide with getItem.
 */
package com.telnedex.kitapyurdu.viewComponents.banner;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.SlideModel;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {

    private final Context context;
    private final BannerAdapterListener listener;
    private List<SlideModel> list;

    public BannerAdapter(Context context, BannerAdapterListener listener) {
        this.list = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    /**
     * Stores the given list reference and redraws every page. getItemCount reports zero whenever
     * ListUtils.isEmpty treats the list as empty.
     */
    public void setData(List<SlideModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_image_width, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int pos = position;

        SlideModel item = getItem(pos);

        // The click reports the position as it was when bound. The listener turns it back into a
        // slide through getItem.
        holder.imageView.setOnClickListener(view -> {
            if (listener != null) {
                listener.itemClicked(pos);
            }
        });

        // Every page gets a fixed description on its accessibility view. The image itself is
        // described by the slide's title.
        holder.viewAccessibility.setContentDescription("Banner Item");
        holder.imageView.setContentDescription(item.getTitle());

        String oldImageUrl = item.getImage();
        // The context is cast to Activity, so the adapter must be built with an Activity. The
        // computed width is then written into the slide's image URL before loading.
        int width = TelnedexUtils.getNewImageWidthByDensityAndConnectionType((Activity) context, 0);
        String newImageUrl = TelnedexUtils.getNewImageUrlByWidth(oldImageUrl, width);
        ImageViewUtils.loadImageNew(context, holder.imageView, newImageUrl);
    }

    public SlideModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(list)) {
            return 0;
        } else {
            return list.size();
        }
    }

    public interface BannerAdapterListener {
        void itemClicked(int position);
    }

    /**
     * Holds the image and the separate accessibility view from component_image_width, so
     * onBindViewHolder does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View viewAccessibility;

        public ViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.imageView);
            viewAccessibility = view.findViewById(R.id.viewAccessibility);
        }
    }
}
