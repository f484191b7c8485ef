/*
 * Adapter whose first page shows an animated product image at full width; each later page shows a
 * pager container instead. Those pages take their card width from the model when it is positive.
 * Each model has an optional drawable and a precomputed width.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;

import java.util.List;

public class AnimatedProductViewPager2Adapter extends RecyclerView.Adapter<AnimatedProductViewPager2Adapter.ViewHolder> {

    /**
     * Stored as given and not copied, so the caller's list and this adapter share the same
     * entries.
     */
    List<ViewPagerAdapterModel> modelList;

    static class ViewPagerAdapterModel {
        Drawable image;

        public Drawable getImage() {
            return image;
        }

        public void setImage(Drawable image) {
            this.image = image;
        }

        public int getCalculatedPageWidth() {
            return calculatedPageWidth;
        }

        public void setCalculatedPageWidth(int calculatedPageWidth) {
            this.calculatedPageWidth = calculatedPageWidth;
        }

        /**
         * Card width in pixels for pages after the first; a value of 0 or less leaves the layout
         * width as it is.
         */
        int calculatedPageWidth;
    }

    public AnimatedProductViewPager2Adapter(List<ViewPagerAdapterModel> modelList) {
        this.modelList = modelList;
    }

    @Override
    public AnimatedProductViewPager2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.animated_product_viewpager2_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnimatedProductViewPager2Adapter.ViewHolder holder, int position) {

        // Position 0 is the slot for the animated image: its card is set to MATCH_PARENT, and a
        // null image leaves the drawable the view already has.
        if (position == 0) {
            holder.pagerContainer.setVisibility(View.GONE);
            holder.productAnimatedImageView.setVisibility(View.VISIBLE);

            if (modelList.get(position).image != null) {
                holder.productAnimatedImageView.setImageDrawable(modelList.get(position).image);
            }
            holder.cardItemContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        } else {
            holder.pagerContainer.setVisibility(View.VISIBLE);
            holder.productAnimatedImageView.setVisibility(View.GONE);

            // For example, a model width of 720 sets the card to 720 pixels, while a width of 0
            // skips the assignment.
            if (modelList.get(position).getCalculatedPageWidth() > 0) {
                holder.cardItemContainer.getLayoutParams().width = modelList.get(position).getCalculatedPageWidth();
            }
        }

    }

    @Override
    public int getItemCount() {
        // modelList must not be null here.
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout pagerView;
        CardView cardItemContainer;
        LinearLayout pagerContainer;
        ImageView productAnimatedImageView;

        public ViewHolder(View itemView) {
            super(itemView);

            cardItemContainer = itemView.findViewById(R.id.cardItemContainer);
            productAnimatedImageView = itemView.findViewById(R.id.productAnimatedImageView);
            pagerContainer = itemView.findViewById(R.id.pagerContainer);
            pagerView = itemView.findViewById(R.id.pagerView);
        }
    }
}
