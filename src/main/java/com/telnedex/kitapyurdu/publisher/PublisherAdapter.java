/*
 * Fills a RecyclerView with publisher rows, each showing an image, the name and the sales count,
 * and passes a row tap to the OnItemClickListener given at construction. The list arrives through
 * setItemList or concatItemList and is read by getItemCount and onBindViewHolder. clear() drops
 * the list and notifies. A later concatItemList then starts a fresh list. The Context given at
 * construction is used only to read the image width dimension while binding.
 */
package com.telnedex.kitapyurdu.publisher;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.adapter.BaseSearchRecyclerViewAdapter;
import com.telnedex.kitapyurdu.model.PublisherListModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Publisher Adapter before search bar clicked
 */

public class PublisherAdapter extends BaseSearchRecyclerViewAdapter {

    private final OnItemClickListener onItemClickListener;
    private final Context context;
    private List<PublisherListModel> publisherList;

    public PublisherAdapter(OnItemClickListener onItemClickListener, Context context) {
        this.onItemClickListener = onItemClickListener;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onPublisherClick(PublisherListModel publisher);
    }

    /**
     * Stores the given reference as is and does not notify the RecyclerView. concatItemList
     * notifies after calling it, and any other caller must call notifyDataSetChanged itself.
     */
    public void setItemList(List<PublisherListModel> publisherList) {
        this.publisherList = publisherList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_publisher_item, null);
        return new PublisherHolder(view);
    }

    private PublisherListModel getPublisherItem(int position) {
        return publisherList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PublisherHolder publisherHolder = (PublisherHolder) holder;
        final PublisherListModel model = getPublisherItem(position);

        if (!TextUtils.isEmpty(model.getImage())) {
            // getDimension returns pixels as a float, and the cast truncates it to an int width
            // that getNewImageUrlByWidth uses to build the image URL. Rows without an image show
            // the bundled placeholder, fitted and center-cropped.
            final String imageUrl = TelnedexUtils.getNewImageUrlByWidth(model.getImage(), (int) context.getResources().getDimension(R.dimen.author_image_width));
            Picasso.get().load(imageUrl).into(publisherHolder.image);
        } else {
            Picasso.get().load(R.drawable.publisher_no_image).fit().centerCrop().into(publisherHolder.image);
        }

        publisherHolder.publisherTitle.setText(TelnedexUtils.fromHtml(model.getName()));
        publisherHolder.publisherSalesCount.setText(StringUtils.getFormatterSeperator(model.getSaleCount()));
        // The listener is set again on every bind, so a recycled row reports the model at its
        // current position.
        publisherHolder.containerView.setOnClickListener(v -> onItemClickListener.onPublisherClick(model));
    }

    @Override
    public void clear() {
        publisherList = null;
        notifyDataSetChanged();
    }

    /**
     * The first batch becomes the stored list itself. Later batches are appended to that same list
     * object, so the list first passed in grows with each call until clear() runs.
     */
    public void concatItemList(List<PublisherListModel> publisherList) {
        if (this.publisherList == null) {
            setItemList(publisherList);
        } else {
            this.publisherList.addAll(publisherList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // clear() leaves the list null, so this count relies on ListUtils.isEmpty for that case
        // before size() is called.
        if (ListUtils.isEmpty(publisherList)) {
            return 0;
        } else {
            return publisherList.size();
        }
    }

    public List<PublisherListModel> getItemList() {
        return publisherList;
    }

    /**
     * Looks up the row's views once per inflated layout, so binding needs no findViewById calls.
     */
    private class PublisherHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final TextView publisherTitle;
        private final TextView publisherSalesCount;
        private final View containerView;

        public PublisherHolder(View view) {
            super(view);
            publisherTitle = view.findViewById(R.id.publisherTitle);
            containerView = view.findViewById(R.id.containerView);
            image = view.findViewById(R.id.publisherImage);
            publisherSalesCount = view.findViewById(R.id.publisherSaleCount);
        }
    }
}
