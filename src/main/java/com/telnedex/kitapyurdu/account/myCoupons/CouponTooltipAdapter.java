/*
 * Renders a list of tooltip strings as rows, parsing each string's HTML markup through
 * TelnedexUtils.fromHtml before placing it in the row's TextView.
 */
package com.telnedex.kitapyurdu.account.myCoupons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.List;

/**
 * Shows each tooltip string as one row, rendering its HTML markup through TelnedexUtils.fromHtml.
 */
public class CouponTooltipAdapter extends RecyclerView.Adapter<CouponTooltipAdapter.ViewHolder> {

    /**
     * Stays null until setList is called, and getItemCount reports zero rows for a null or empty
     * list, so no bind happens before data arrives.
     */
    private List<String> list;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_coupon_tooltip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textViewTooltip.setText(TelnedexUtils.fromHtml(list.get(position)));
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Keeps the caller's list reference without copying it, and notifyDataSetChanged rebinds every
     * row.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textViewTooltip;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textViewTooltip = itemView.findViewById(R.id.textViewTooltip);
        }
    }
}
