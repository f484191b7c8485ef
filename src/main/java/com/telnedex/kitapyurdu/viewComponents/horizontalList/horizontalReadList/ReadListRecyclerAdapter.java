/*
 * Binds WhatReadModel items into cells for a horizontal RecyclerView, each with a Picasso-loaded
 * image and an HTML-formatted name. setItemList replaces the list and notifies by itself. A tap
 * sends the item's route to OnItemClickListener, which the owning fragment implements.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalReadList;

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
import com.telnedex.kitapyurdu.model.WhatReadModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReadListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Null until setItemList is called; getItemCount turns null into zero, so binding never reads
     * it before then.
     */
    private List<WhatReadModel> readList;
    private final int imageWidth;
    private final String accessibilityLabel;

    public ReadListRecyclerAdapter(Context context,
                                   OnItemClickListener listener,
                                   int imageWidth,
                                   String accessibilityLabel) {
        this.context = context;
        this.listener = listener;
        this.imageWidth = imageWidth;
        this.accessibilityLabel = accessibilityLabel;
    }

    public void setItemList(List<WhatReadModel> readList) {
        this.readList = readList;
        notifyDataSetChanged();
    }

    private void setSizeImageContainer(View containerView) {
        containerView.getLayoutParams().height = ScreenUtils.dpToPx(context, imageWidth);
        containerView.getLayoutParams().width = ScreenUtils.dpToPx(context, imageWidth);
        containerView.requestLayout();
    }

    @Override
    public ReadListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_read_list, null);
        // Here the image view itself, found by id, is sized to a square of imageWidth dp converted
        // to pixels.
        View containerView = view.findViewById(R.id.imageView);

        setSizeImageContainer(containerView);

        return new ReadListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReadListViewHolder listViewHolder = (ReadListViewHolder) holder;

        WhatReadModel readModel = readList.get(position);

        // The model resolves the image URL using the context; an empty value takes the placeholder
        // path.
        String bookImageUrl = readModel.getImageUrl(context);
        if (!TextUtils.isEmpty(bookImageUrl)) {
            loadImgUrl(listViewHolder.getImageView(), bookImageUrl);
        } else {
            // Cancels any pending load on a recycled holder and clears its previous image before
            // the white circle is shown.
            Picasso.get().cancelRequest(listViewHolder.getImageView());
            listViewHolder.getImageView().setImageResource(0);
            listViewHolder.getImageView().setBackgroundResource(R.drawable.bg_circle_white_color);
        }

        // Captures this position's model, so each rebind sets the route of the item now shown.
        listViewHolder.getMainLayout().setOnClickListener(v1 -> listener.onItemClick(readModel.getRoute()));
        // The name is parsed as HTML, both for display and for the content description.
        listViewHolder.getTextViewName().setText(TelnedexUtils.fromHtml(readModel.getName()));
        listViewHolder.getViewAccessibility().setContentDescription(accessibilityLabel + " Item");
        listViewHolder.getMainLayout().setContentDescription(TelnedexUtils.fromHtml(readModel.getName()));
    }

    private void loadImgUrl(ImageView imageView, String url) {
        Picasso.get().load(url).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                // A successful load clears the image view's background; a failure leaves the view
                // as it was.
                imageView.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(readList) ? 0 : readList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(String route);
    }

}
