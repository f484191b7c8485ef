/*
 * Renders MultiReferenceModel items in a horizontal list using one of two layouts chosen per item
 * by reference type. Product items show a square product image; every other type shows a circular
 * image with either a discount text or the name below it. Every item is sized from the widthDim
 * and heightDim dp values, and a tap passes the whole model to the listener when one is set.
 * Because holders are recycled between the two layouts, each bind branch sets the visibility of
 * every view it depends on.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.weeklyPublisherList;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.MultiReferenceModel;
import com.telnedex.kitapyurdu.search.MultiReferenceTypeEnum;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MultiTypeHorizontalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MultiTypeListAdapterListener{
        void onClickMultiReference(MultiReferenceModel multiReferenceModel);
    }

    private final Context context;
    private final MultiTypeListAdapterListener listener;
    private List<MultiReferenceModel> list;
    /**
     * Sizes in dp, truncated to int before conversion, so 72.9 becomes 72 dp.
     */
    private final float widthDim,heightDim;
    /**
     * Applied only to the name text in the non-product layout.
     */
    private final int textColor;

    public MultiTypeHorizontalListAdapter(Context context, MultiTypeListAdapterListener listener,float widthDim,float heightDim,int textColor) {
        this.context = context;
        this.listener = listener;
        this.heightDim = heightDim;
        this.widthDim = widthDim;
        this.textColor = textColor;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_multi_type_list_item, null);
        return new MultiTypeHorizontalListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MultiTypeHorizontalListViewHolder viewHolder = (MultiTypeHorizontalListViewHolder) holder;
        MultiReferenceModel item = list.get(position);
        // A new LayoutParams is built on every bind, so each item takes the current width and
        // height regardless of what the recycled view had before.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ScreenUtils.dpToPx(context,(int) widthDim), ScreenUtils.dpToPx(context,(int) heightDim));
        viewHolder.getMainLayout().setLayoutParams(layoutParams);

        // Any reference type other than product goes to the circular layout.
        if(item.getReferenceTypeId() != MultiReferenceTypeEnum.product.getValue()){
            viewHolder.getRlProductContainer().setVisibility(View.GONE);
            viewHolder.getContainerCircleImageView().setVisibility(View.VISIBLE);
            // Both sides come from widthDim, keeping the circle container square; heightDim only
            // affects the outer layout.
            viewHolder.getContainerCircleImageView().getLayoutParams().width = ScreenUtils.dpToPx(context,(int) widthDim);
            viewHolder.getContainerCircleImageView().getLayoutParams().height = ScreenUtils.dpToPx(context,(int)widthDim);

            if(!TextUtils.isEmpty(item.getImage())){
                // The URL is passed through getNewImageUrlByWidth with the one_hundred dimension
                // in pixels, cast to int.
                String url = TelnedexUtils.getNewImageUrlByWidth(item.getImage(),(int) context.getResources().getDimension(R.dimen.one_hundred));
                loadImgUrl(viewHolder.getCircleImageView(),url,viewHolder.getContainerCircleImageView());
            }else{
                // Cancels any pending load, clears the image and restores the plain white circle
                // so a recycled holder shows no stale picture.
                Picasso.get().cancelRequest(viewHolder.getCircleImageView());
                viewHolder.getCircleImageView().setImageResource(0);
                viewHolder.getCircleImageView().setBackgroundResource(R.drawable.bg_circle_white_color);
            }
            viewHolder.getMainLayout().setOnClickListener(view -> {
                if(listener != null){
                    listener.onClickMultiReference(item);
                }
            });

            // A discount replaces the name; both views are toggled on every bind because a
            // recycled holder may show either one.
            if(!TextUtils.isEmpty(item.getDiscount())){
                viewHolder.getDiscountContainerView().setVisibility(View.VISIBLE);
                viewHolder.getTextViewName().setVisibility(View.GONE);
                // The discount string is parsed as HTML before display.
                viewHolder.getTextViewDiscount().setText(TelnedexUtils.fromHtml(item.getDiscount()));
            }else{
                viewHolder.getDiscountContainerView().setVisibility(View.GONE);
                viewHolder.getTextViewName().setVisibility(View.VISIBLE);
                viewHolder.getTextViewName().setTextColor(textColor);
                viewHolder.getTextViewName().setText(item.getName());
            }
        }else{
            // Hides every circle-layout view, since this holder may previously have been bound to
            // a non-product item.
            viewHolder.getRlProductContainer().setVisibility(View.VISIBLE);
            viewHolder.getContainerCircleImageView().setVisibility(View.GONE);
            viewHolder.getDiscountContainerView().setVisibility(View.GONE);
            viewHolder.getTextViewName().setVisibility(View.GONE);

            if(!TextUtils.isEmpty(item.getImage())){
                String url = TelnedexUtils.getNewImageUrlByWidth(item.getImage(),(int) context.getResources().getDimension(R.dimen.one_hundred));
                // On success the product container gets the bordered square background and the
                // image background turns transparent.
                Picasso.get().load(url).into(viewHolder.getImageViewProduct(), new Callback() {
                    @Override
                    public void onSuccess() {
                        viewHolder.getImageViewProduct().setBackgroundColor(Color.TRANSPARENT);
                        viewHolder.getRlProductContainer().setBackgroundResource(R.drawable.bg_white_background_square_with_border);
                    }
                    @Override
                    public void onError(Exception e) {

                    }
                });
            }else{
                Picasso.get().cancelRequest(viewHolder.getImageViewProduct());
                // Cancels any pending load and clears the product image for items without one.
                viewHolder.getImageViewProduct().setImageDrawable(null);
            }

            viewHolder.getMainLayout().setOnClickListener(view -> {
                if(listener != null){
                    listener.onClickMultiReference(item);
                }
            });
        }

    }

    /**
     * Only on a successful load does the circle container switch to the bordered circle
     * background.
     */
    private void loadImgUrl(ImageView imageView,String imgUrl,View containerImageView){
        Picasso.get().load(imgUrl).into(imageView, new Callback() {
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

    public void setItemList(List<MultiReferenceModel> itemList) {
        this.list = itemList;
        // Unlike the points-catalog adapter, this one notifies itself after replacing the list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list means 0 items; an empty list yields size 0.
        if(list == null)
            return 0;

        return list.size();
    }
}
