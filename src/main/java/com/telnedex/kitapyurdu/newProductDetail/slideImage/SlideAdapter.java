/*
 * Shows a horizontal list of images in a RecyclerView, loading each one with Picasso into the
 * image view of an inflated row layout. setData supplies the list together with a width, and every
 * bound row asks for its image at that width. Until setData is called the list is null, so the
 * item count is zero and no row is ever bound.
 */
package com.telnedex.kitapyurdu.newProductDetail.slideImage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ImageModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SlideAdapter extends RecyclerView.Adapter<SlideAdapter.ViewHolder> {

    private List<ImageModel> images;
    private int width;

    /**
     * Keeps a reference to the given list rather than a copy, stores the width used for every
     * image URL, then redraws all rows.
     */
    public void setData(List<ImageModel> images, int width) {
        this.images = images;
        this.width = width;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SlideAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_image_width_white, parent, false);
        return new SlideAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SlideAdapter.ViewHolder holder, int position) {
        ImageModel model = images.get(position);

        // The stored width goes into TelnedexUtils.getNewImageUrlByWidth with each model's URL, so
        // all rows request images at that one width.
        Picasso.get().load(TelnedexUtils.getNewImageUrlByWidth(model.getImageUrl(), width)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {

        // A null or empty list yields zero, which keeps onBindViewHolder from reading a list that
        // has not been set yet.
        if (ListUtils.isEmpty(images)) {
            return 0;
        } else {
            return images.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public View viewAccessibility;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            viewAccessibility = itemView.findViewById(R.id.viewAccessibility);
        }
    }
}
