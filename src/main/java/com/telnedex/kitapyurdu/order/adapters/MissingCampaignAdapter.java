/*
 * Lists campaigns the order missed, one component_campaign_order_missing row per
 * OrderSummaryModel.MissedCampaigns item. Each row shows the title rendered through
 * TelnedexUtils.fromHtml and a status line under it only when the item has a status. Every row but
 * the last gets a bottom margin. setList replaces the list and redraws all rows.
 */
package com.telnedex.kitapyurdu.order.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.OrderSummaryModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.List;

public class MissingCampaignAdapter extends RecyclerView.Adapter<MissingCampaignAdapter.ViewHolder> {

    /**
     * Null until setList runs, in which case getItemCount returns zero.
     */
    private List<OrderSummaryModel.MissedCampaigns> list;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_campaign_order_missing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderSummaryModel.MissedCampaigns item = list.get(position);

        holder.textViewCampaign.setText(TelnedexUtils.fromHtml(item.getTitle()));
        // A null or empty status hides the disclaimer. The other branch makes it visible again,
        // since a recycled holder may have been hidden for an earlier row.
        if(TextUtils.isEmpty(item.getStatus())) {
            holder.textViewDisclaimer.setVisibility(View.GONE);
        } else {
            holder.textViewDisclaimer.setVisibility(View.VISIBLE);
            // toString keeps only the characters of the rendered status, so any styling in the
            // returned text is not carried into the view.
            holder.textViewDisclaimer.setText(TelnedexUtils.fromHtml(item.getStatus()).toString());
        }

        // With two items, position 0 shows the margin and position 1, the last, hides it.
        if(position + 1 == list.size()) {
            holder.bottomMargin.setVisibility(View.GONE);
        } else {
            holder.bottomMargin.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setList(List<OrderSummaryModel.MissedCampaigns> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageViewCampaign;
        private final TextView textViewCampaign;
        private final TextView textViewDisclaimer;
        private final View bottomMargin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewCampaign = itemView.findViewById(R.id.imageViewCampaign);
            textViewCampaign = itemView.findViewById(R.id.textViewCampaign);
            textViewDisclaimer = itemView.findViewById(R.id.textViewDisclaimer);
            bottomMargin = itemView.findViewById(R.id.bottomMargin);
        }
    }
}
