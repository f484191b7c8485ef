/*
 * Shows sample product covers from component_product_detail_sample_product_item; clicking one
 * reports its product id and points-catalog flag to a weakly held listener. The Context used for
 * dp conversions is taken from the parent in onCreateViewHolder, so binding relies on a holder
 * having been created first, as RecyclerView does. When a product has badge icons, the cover
 * container is shrunk slightly to make room for the badge view.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.SampleProductModel;
import com.telnedex.kitapyurdu.utils.ImageViewUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.viewComponents.badgeIconsView.BadgeIconsView;

import java.lang.ref.WeakReference;
import java.util.List;

public class SampleProductAdapter extends RecyclerView.Adapter<SampleProductAdapter.ViewHolder> {

    private List<SampleProductModel> list;
    /**
     * Set from the parent view in onCreateViewHolder and used only for dp-to-pixel conversion
     * while binding.
     */
    private Context context;

    /**
     * Weak so the host is not kept alive; a click after the reference is cleared does nothing.
     */
    private final WeakReference<SampleProductAdapterListener> listener;

    public SampleProductAdapter(SampleProductAdapterListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public interface SampleProductAdapterListener {
        void onClickProduct(String productId, boolean isPointsCatalog);
    }

    public void setList(List<SampleProductModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SampleProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new SampleProductAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_product_detail_sample_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SampleProductAdapter.ViewHolder holder, int position) {
        SampleProductModel model = list.get(position);
        // The click reports the product id and whether the product belongs to the points catalog.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener.get() != null)
                    listener.get().onClickProduct(model.getProductId(), model.isPointsCatalog());
            }
        });
        // Without badges the cover container is 100 by 152 dp. With badges, the badge view gets a
        // size of 52 dp (51.6 rounded) and the container shrinks to 97 by 149 dp. The sizes are
        // written into the existing layout params, so requestLayout is needed for them to take
        // effect.
        if (ListUtils.isEmpty(model.getBadgeIcons())) {
            holder.viewBadgeIcons.setVisibility(View.GONE);
            holder.imageViewProductContainer.getLayoutParams().width = ScreenUtils.dpToPx(context, 100);
            holder.imageViewProductContainer.getLayoutParams().height = ScreenUtils.dpToPx(context, 152);
            holder.imageViewProductContainer.requestLayout();
        } else {
            holder.viewBadgeIcons.setVisibility(View.VISIBLE);
            holder.viewBadgeIcons.initView(ScreenUtils.dpToPx(context, Math.round(51.6f)), model.getBadgeIcons());
            holder.imageViewProductContainer.getLayoutParams().width = ScreenUtils.dpToPx(context, 97);
            holder.imageViewProductContainer.getLayoutParams().height = ScreenUtils.dpToPx(context, 149);
            holder.imageViewProductContainer.requestLayout();
        }
        // The product name serves as the accessibility description for the whole clickable item.
        holder.containerView.setContentDescription(model.getProductName());
        ImageViewUtils.loadImage(holder.imageViewProduct, model.getImageUrl());
    }


    @Override
    public int getItemCount() {
        // Zero rows when ListUtils reports the list empty, so onBindViewHolder is not reached
        // before setList.
        if (ListUtils.isEmpty(list)) {
            return 0;
        }
        return list.size();
    }

    /**
     * Caches the four child views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View containerView;
        private final ImageView imageViewProduct;
        private final BadgeIconsView viewBadgeIcons;
        private final RelativeLayout imageViewProductContainer;

        public ViewHolder(View view) {
            super(view);
            this.containerView = view.findViewById(R.id.containerView);
            this.imageViewProduct = view.findViewById(R.id.imageViewProduct);
            this.viewBadgeIcons = view.findViewById(R.id.viewBadgeIcons);
            this.imageViewProductContainer = view.findViewById(R.id.imageViewProductContainer);
        }
    }
}
