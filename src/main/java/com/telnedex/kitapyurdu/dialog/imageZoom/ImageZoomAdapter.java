/*
 * Shows a list of ImageModel entries as GlideTouchImageView rows, each loaded at a requested
 * width. setData replaces the list, the width and the dialog flag together and redraws every row,
 * so rows appear only after it is called. The dialog flag decides two things on each bind: whether
 * pinch zoom is on, and whether the background is translucent dark or plain white.
 */
package com.telnedex.kitapyurdu.dialog.imageZoom;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.gallery.GlideTouchImageView;
import com.telnedex.kitapyurdu.model.ImageModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.List;

public class ImageZoomAdapter extends RecyclerView.Adapter<ImageZoomAdapter.ViewHolder> {

    private List<ImageModel> images;
    private int imageWidth;
    private boolean isDialog;

    /**
     * The caller's list is kept as given, not copied, so later edits to it show only after another
     * setData or notify call.
     */
    public void setData(List<ImageModel> images, int imageWidth, boolean isDialog) {
        this.images = images;
        this.imageWidth = imageWidth;
        this.isDialog = isDialog;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageZoomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_zoom_glide_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageZoomAdapter.ViewHolder holder, int position) {
        ImageModel model = images.get(position);
        // Marking the holder non-recyclable stops RecyclerView from reusing a zoomed or
        // still-loading image view for another position.
        holder.setIsRecyclable(false);
        holder.imageView.setUrl(TelnedexUtils.getNewImageUrlByWidth(model.getImageUrl(), imageWidth));
        // Zoom is only enabled inside the dialog, where the background is semi-transparent black;
        // elsewhere the image sits on white and cannot be zoomed.
        holder.imageView.getImageView().setZoomable(isDialog);
        if (isDialog){
            holder.imageView.setBackgroundColor(Color.parseColor("#CC000000"));
        } else {
            holder.imageView.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        // Before setData runs the list is unset, so this guard reports zero rows and
        // onBindViewHolder is never reached with no data.
        if (ListUtils.isEmpty(images)) {
            return 0;
        } else {
            return images.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewGroup contentView;
        GlideTouchImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.contentView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
