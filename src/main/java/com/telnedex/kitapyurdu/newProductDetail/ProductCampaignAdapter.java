/*
 * Shows product campaign rows, each with an optional sized icon, an HTML title and description in
 * server-given colours, and a right-hand action that is a coloured button, an arrow, or nothing.
 * onBindViewHolder picks the action from the button text and the link: button text wins, a link
 * alone gives an arrow, and with neither the right side is hidden. Taps forward the item's link to
 * the listener only when the link is non-empty. The context is taken from the parent in
 * onCreateViewHolder, so binding relies on a holder having been created first.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.ProductCampaignModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductCampaignAdapter extends RecyclerView.Adapter<ProductCampaignAdapter.ViewHolder> {

    /**
     * Assigned in onCreateViewHolder and used during binding for colour fallbacks and icon sizing.
     */
    private Context context;
    /**
     * Held strongly, unlike the other adapters here; it may be null, and every click checks it
     * before use.
     */
    private final ProductCampaignAdapterListener listener;
    private List<ProductCampaignModel> list;

    public ProductCampaignAdapter(ProductCampaignAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.component_product_campaign, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductCampaignModel item = list.get(position);

        if(!TextUtils.isEmpty(item.getIconUrl())) {
            holder.imageViewIconContainer.setVisibility(View.VISIBLE);

            // The icon width is scaled to 86% of the model value and rounded before being passed
            // to ScreenUtils.dpToPx; an icon width of 50, for example, gives round(43.0) = 43.
            int configurationWidth = Math.round(.86f * item.getIconWidth());
            holder.imageViewIcon.getLayoutParams().width = ScreenUtils.dpToPx(context, configurationWidth);
            // Requests a new layout pass so the changed width takes effect.
            holder.imageViewIcon.requestLayout();
            Picasso.get().load(item.getIconUrl()).into(holder.imageViewIcon);
        } else {
            holder.imageViewIconContainer.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getTitle())) {
            holder.textViewTitle.setVisibility(View.VISIBLE);

            try {
                // If the colour string does not parse, Color.parseColor throws and the title falls
                // back to black.
                holder.textViewTitle.setTextColor(Color.parseColor(item.getTitleColor()));
            } catch (Exception ex) {
                holder.textViewTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
            }

            holder.textViewTitle.setText(TelnedexUtils.fromHtml(item.getTitle()));
        } else {
            holder.textViewTitle.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getDescription())) {
            holder.textViewDesc.setVisibility(View.VISIBLE);

            try {
                // Same fallback as for the title, but to the grey text colour.
                holder.textViewDesc.setTextColor(Color.parseColor(item.getDescriptionColor()));
            } catch (Exception ex) {
                holder.textViewDesc.setTextColor(ContextCompat.getColor(context, R.color.grey_text_color));
            }

            holder.textViewDesc.setText(TelnedexUtils.fromHtml(item.getDescription()));
        } else {
            holder.textViewDesc.setVisibility(View.GONE);
        }

        //buttonTitle boş ise ok işareti olmalı, button olacaksa yok
        if(TextUtils.isEmpty(item.getLink()) || !TextUtils.isEmpty(item.getButtonText())) {
            holder.rightContainer.setVisibility(View.GONE);
        } else {
            holder.rightContainer.setVisibility(View.VISIBLE);
            holder.imageViewArrow.setVisibility(View.VISIBLE);
            holder.cardButton.setVisibility(View.GONE);
        }

        // The default tap target is the whole row; it is cleared again below when a button is
        // shown.
        holder.containerView.setOnClickListener(v -> {
            if (listener != null && !TextUtils.isEmpty(item.getLink())) {
                listener.onClickProductCampaign(item.getLink());
            }
        });

        //buttonTitle boş değilse button olmalı
        //butonu boş ama linki doluysa yine ok olabilir
        if(!TextUtils.isEmpty(item.getButtonText())) {
            holder.rightContainer.setVisibility(View.VISIBLE);
            holder.imageViewArrow.setVisibility(View.GONE);
            holder.cardButton.setVisibility(View.VISIBLE);

            try {
                // A background colour that does not parse falls back to the orange resource.
                holder.cardButton.setCardBackgroundColor(Color.parseColor(item.getButtonBackgroundColor()));
            } catch (Exception ex) {
                holder.cardButton.setCardBackgroundColor(ContextCompat.getColor(context, R.color.e8_orange));
            }

            holder.cardButton.setOnClickListener(view -> {
                if (listener != null && !TextUtils.isEmpty(item.getLink())) {
                    listener.onClickProductCampaign(item.getLink());
                }
            });

            // When a button is present, only the button is clickable, so the row's listener set
            // above is removed.
            holder.containerView.setOnClickListener(null);

            //HTML render edilebilmesi için
            holder.textViewButton.setText(TelnedexUtils.fromHtml(item.getButtonText()));
        } else if(!TextUtils.isEmpty(item.getLink())) {
            holder.rightContainer.setVisibility(View.VISIBLE);
            holder.imageViewArrow.setVisibility(View.VISIBLE);
            holder.cardButton.setVisibility(View.GONE);
        } else {
            // Neither button text nor link: nothing appears on the right, and the row click does
            // nothing because the link is empty.
            holder.rightContainer.setVisibility(View.GONE);
        }

        // Son liste itemi ise alttaki marginsiz tablo için
        if((position + 1) == list.size()) {
            // With three items, for example, position 2 satisfies 2 + 1 == 3 and loses its bottom
            // spacer, while positions 0 and 1 keep it.
            holder.bottomMargin.setVisibility(View.GONE);
        } else {
            holder.bottomMargin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setList is called, yields no rows.
        return list == null ? 0 : list.size();
    }

    public void setList(List<ProductCampaignModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public interface ProductCampaignAdapterListener {
        void onClickProductCampaign(String link);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View bottomMargin;
        private final View imageViewIconContainer;
        private final ImageView imageViewIcon;
        private final TextView textViewTitle;
        private final TextView textViewDesc;
        private final View rightContainer;
        private final View imageViewArrow;
        private final CardView cardButton;
        private final TextView textViewButton;
        private final View containerView;

        public ViewHolder(View itemView) {
            super(itemView);
            bottomMargin = itemView.findViewById(R.id.bottomMargin);
            imageViewIconContainer = itemView.findViewById(R.id.imageViewIconContainer);
            imageViewIcon = itemView.findViewById(R.id.imageViewIcon);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewDesc = itemView.findViewById(R.id.textViewDesc);
            rightContainer = itemView.findViewById(R.id.rightContainer);
            imageViewArrow = itemView.findViewById(R.id.imageViewArrow);
            cardButton = itemView.findViewById(R.id.cardButton);
            containerView = itemView.findViewById(R.id.containerView);
            textViewButton = itemView.findViewById(R.id.textViewButton);
        }
    }
}
