/*
 * Binds featured authors to square, circular image cells with the name, an optional discount label
 * and a spoken description. The fragment supplies the list through setItemList and receives taps
 * as an author id plus a publisher filter. Images load through Picasso. A missing URL gives a
 * plain white circle instead.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.monthAuthorList;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.MonthAuthorListModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class MonthAuthorListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private List<MonthAuthorListModel> authorList;
    private final int imageWidth;
    private final String accessibilityLabel;


    public interface OnItemClickListener {
        void onItemClick(String authorId, String publisher);
    }

    public MonthAuthorListRecyclerAdapter(Context context, OnItemClickListener onItemClickListener, int imageWidth, String accessibilityLabel) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.imageWidth = imageWidth;
        this.accessibilityLabel = accessibilityLabel;
    }

    /**
     * The list is stored as given, null included. getItemCount then reports zero, so
     * onBindViewHolder is never reached with a null list.
     */
    public void setItemList(List<MonthAuthorListModel> list) {
        this.authorList = list;
        notifyDataSetChanged();
    }


    @Override
    public MonthAuthorListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_month_author, null);
        View imageContainer = v.findViewById(R.id.containerImageView);
        setSizeImageContainer(imageContainer);
        return new MonthAuthorListViewHolder(v);
    }

    private void setSizeImageContainer(View view) {
        // Both sides use imageWidth, which makes the container square. For example, 80 becomes 80
        // dp in pixels for both width and height.
        view.getLayoutParams().height = ScreenUtils.dpToPx(context, imageWidth);
        view.getLayoutParams().width = ScreenUtils.dpToPx(context, imageWidth);
        view.requestLayout();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MonthAuthorListViewHolder monthAuthorListViewHolder = (MonthAuthorListViewHolder) holder;
        MonthAuthorListModel model = authorList.get(position);

        String image = model.getImageUrl(context);

        if (!TextUtils.isEmpty(image)) {
            loadImgUrl(monthAuthorListViewHolder.getImageView(), image, monthAuthorListViewHolder.getContainerImageView());

        } else {
            // Cancelling first stops a pending load for an earlier author from landing on this
            // recycled view. The image is then cleared and shown as a white circle.
            Picasso.get().cancelRequest(monthAuthorListViewHolder.getImageView());
            monthAuthorListViewHolder.getImageView().setImageResource(0);
            monthAuthorListViewHolder.getImageView().setBackgroundResource(R.drawable.bg_circle_white_color);
        }

        monthAuthorListViewHolder.getTextViewName().setText(model.getName());
        // The discount label is hidden when its text is empty, so a recycled holder does not keep
        // another author's discount.
        if (!TextUtils.isEmpty(model.getDiscountText())) {
            monthAuthorListViewHolder.getTextViewDiscount().setText(model.getDiscountText());
            monthAuthorListViewHolder.getTextViewDiscount().setVisibility(View.VISIBLE);
        } else {
            monthAuthorListViewHolder.getTextViewDiscount().setVisibility(View.GONE);
        }

        // Set again on every bind, so the tap reports the author now bound.
        monthAuthorListViewHolder.getMainLayout().setOnClickListener(v -> onItemClickListener.onItemClick(model.getId(), model.getPublisherFilter()));
        monthAuthorListViewHolder.getViewAccessibility().setContentDescription(accessibilityLabel + " Item");
        String description = model.getName().toLowerCase(new Locale("tr", "TR"));
        if (!TextUtils.isEmpty(model.getDiscountText())) {
            // Adds the discount for screen readers. For example, name ABC with discount 20 reads
            // as abc %20 followed by the discount string. The check uses the discount text, while
            // the number comes from getDiscount.
            description += " %" + model.getDiscount() + " " + context.getString(R.string.discount);
        }
        monthAuthorListViewHolder.getMainLayout().setContentDescription(description);
    }


    private void loadImgUrl(ImageView imageView, String url, View containerImageView) {
        Picasso.get()
                .load(url)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // After a successful load, the image background is cleared and the
                        // container gets the bordered circle.
                        imageView.setBackgroundColor(Color.TRANSPARENT);
                        containerImageView.setBackgroundResource(R.drawable.bg_circle_white_color_with_border);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(authorList)) {
            return 0;
        }
        return authorList.size();
    }
}
