/*
 * Lists campaign titles for an order, one component_campaign_order row per TitleModel, with each
 * title rendered through TelnedexUtils.fromHtml. The list is supplied through setList, which
 * redraws every row. The disclaimer line is hidden on every row, and the bottom margin is hidden
 * on the last one.
 */
package com.telnedex.kitapyurdu.order.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.TitleModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.List;

public class CaughtCampaignAdapter extends RecyclerView.Adapter<CaughtCampaignAdapter.ViewHolder> {

    /**
     * Null until setList runs; getItemCount then reports zero, so no row is bound.
     */
    private List<TitleModel> list;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_campaign_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TitleModel item = list.get(position);

        holder.textViewDisclaimer.setVisibility(View.GONE);

        holder.textViewCampaign.setText(TelnedexUtils.fromHtml(item.getTitle()));

        // The last row drops its bottom margin: with three titles, positions 0 and 1 keep it and
        // position 2 hides it. Both branches set visibility because a recycled holder keeps the
        // value from its previous row.
        if (position + 1 == list.size()) {
            holder.bottomMargin.setVisibility(View.GONE);
        } else {
            holder.bottomMargin.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setList(List<TitleModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textViewCampaign;
        private final TextView textViewDisclaimer;
        private final View bottomMargin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewCampaign = itemView.findViewById(R.id.textViewCampaign);
            textViewDisclaimer = itemView.findViewById(R.id.textViewDisclaimer);
            bottomMargin = itemView.findViewById(R.id.bottomMargin);
        }
    }
}
