/*
 * Shows the lines of an order's totals in a RecyclerView, one row per OrderTotalModel passed to
 * setList. Rows whose order code is "shipping" get a fixed title, with the model title shown in
 * parentheses in a second view. Other rows show the trimmed title followed by a colon. The price
 * text has its "<br>" tags removed and is passed through TelnedexUtils.fromHtml. If the result
 * holds two parts split by "&", the first part is shown struck through and the second as the
 * price.
 */
package com.telnedex.kitapyurdu.orderDetail.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.OrderTotalModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.List;

public class TotalAdapter extends RecyclerView.Adapter<TotalAdapter.ViewHolder> {
    private List<OrderTotalModel> totals;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_total, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderTotalModel totalModel = totals.get(position);
        // Both branches set the visibility of the cargo name view, because a recycled row may
        // still show the state of an earlier item.
        if ("shipping".equals(totalModel.getOrderCode())) {
            holder.textViewTitle.setText("Kargo \u00dccreti:");
            holder.textViewCargoName.setVisibility(View.VISIBLE);
            holder.textViewCargoName.setText("(" + totalModel.getTitle() + ")");
        } else {
            holder.textViewTitle.setText(totalModel.getTitle().trim() + ":");
            holder.textViewCargoName.setVisibility(View.GONE);
        }

        // "<br>" is removed before the HTML call, so the price cannot break onto a second line.
        // The "&" check runs on the converted text. For example, "10 TL & 8 TL" puts "10 TL" in
        // the struck-through view and "8 TL" in the price view.
        String value = TelnedexUtils.fromHtml(totalModel.getText().replace("<br>", "")).toString();
        if (value.contains("&")) {
            String[] values = value.split("&");
            // String.split drops trailing empty parts. So "10 TL &" gives one element and takes
            // the else branch, which shows the whole value, "&" included.
            if (values.length >= 2) {
                holder.textViewOverLine.setVisibility(View.VISIBLE);
                holder.textViewOverLine.setText(values[0].trim());
                // The strike flag is ORed onto the existing paint flags. The other branches hide
                // this view instead of clearing the flag.
                holder.textViewOverLine.setPaintFlags(holder.textViewOverLine.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.textViewPrice.setText(values[1].trim());

            } else {
                holder.textViewOverLine.setVisibility(View.GONE);
                holder.textViewPrice.setText(value);
            }
        } else {
            holder.textViewOverLine.setVisibility(View.GONE);
            holder.textViewPrice.setText(value);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the list set last through setList, and ListUtils.isEmpty decides
        // the zero case.
        if (ListUtils.isEmpty(totals))
            return 0;
        return totals.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setList(List<OrderTotalModel> totals) {
        this.totals = totals;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewTitle;
        private final TextView textViewPrice;
        private final TextView textViewCargoName;
        private final TextView textViewOverLine;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewPrice = itemView.findViewById(R.id.textViewPrice);
            textViewCargoName = itemView.findViewById(R.id.textViewCargoName);
            textViewOverLine = itemView.findViewById(R.id.textViewOverLine);
        }
    }

}
