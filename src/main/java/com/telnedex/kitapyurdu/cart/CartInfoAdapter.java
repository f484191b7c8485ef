/*
 * Shows the cart totals in a RecyclerView, one row per TotalModel, with a title, an optional
 * carrier label, an optional struck-through old value and the shown value. setTotals stores the
 * list and rebinds every row; getItemCount returns zero while ListUtils.isEmpty reports the list
 * empty. onBindViewHolder picks the bold or regular style from the row's code, then sets the title
 * and value views. Each bind sets every optional view, so a recycled row keeps nothing from the
 * row it showed before.
 */
package com.telnedex.kitapyurdu.cart;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.TotalModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.List;

public class CartInfoAdapter extends RecyclerView.Adapter<CartInfoAdapter.ViewHolder> {

    /**
     * Used only to turn color resource ids into color values in setStyleTextViews.
     */
    private final Context context;
    /**
     * Stored as given by setTotals and read by position on each bind.
     */
    private List<TotalModel> totals;

    public CartInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_cart_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TotalModel totalModel = totals.get(position);
        // getCode() must not be null here, because equals is called on it. Only the "sub_total"
        // row is bold and black; every other row is regular with the secondary text color. Both
        // branches set typeface and color, so a recycled row never keeps the bold style.
        if (totalModel.getCode().equals("sub_total")) {
            setStyleTextViews(holder.textViewTitle, holder.textViewText, App.ROBOTO_BOLD, R.color.black);
        } else {
            setStyleTextViews(holder.textViewTitle, holder.textViewText, App.ROBOTO_REGULAR, R.color.black_text_color);
        }
        // On the shipping row the title is replaced by a fixed label and the model's title moves
        // into parentheses, so a title "X" shows as "(X)". Other rows hide the carrier view again.
        if ("shipping".equals(totalModel.getCode())) {
            holder.textViewTitle.setText("Kargo Ücreti:");
            holder.textViewCargoName.setVisibility(View.VISIBLE);
            holder.textViewCargoName.setText("("+ totalModel.getTitle()+")");
        } else {
            // The title is trimmed and given a colon, so "Total " becomes "Total:".
            holder.textViewTitle.setText(totalModel.getTitle().trim()+":");
            holder. textViewCargoName.setVisibility(View.GONE);
        }
        // Each "<br>" is removed before the HTML is converted, so the value stays on one line.
        // toString drops any styling spans and keeps plain text.
        String text = TelnedexUtils.fromHtml(totalModel.getText().replace("<br>","")).toString();
        // "old & new" text: the first part is shown struck through
        if (text.contains("&")) {
            // For "40,00 TL & 30,00 TL" the first part, "40,00 TL", is struck through and "30,00
            // TL" is the value; any parts after the second are ignored. For "abc&" split drops the
            // trailing empty part, the length is 1, and the whole text is shown unchanged.
            String[] strings = text.split("&");
            if (strings.length >= 2) {
                holder.textViewOverLine.setVisibility(View.VISIBLE);
                holder.textViewOverLine.setText(strings[0].trim());
                // OR-ing keeps the paint flags the view already has and adds the strike-through.
                holder.textViewOverLine.setPaintFlags(holder.textViewOverLine.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.textViewText.setText(strings[1].trim());
            } else {
                holder.textViewOverLine.setVisibility(View.GONE);
                holder.textViewText.setText(text);
            }
        } else {
            holder.textViewOverLine.setVisibility(View.GONE);
            holder.textViewText.setText(text);
        }
    }

    /**
     * Gives both text views the same typeface and the same color, resolved from the resource id
     * through ContextCompat against the adapter's context. Both the bold and the regular style
     * come through here.
     */
    private void setStyleTextViews(TextView textViewTitle, TextView textViewText, Typeface robotoBold, int black) {
        textViewTitle.setTypeface(robotoBold);
        textViewText.setTypeface(robotoBold);
        textViewTitle.setTextColor(ContextCompat.getColor(context, black));
        textViewText.setTextColor(ContextCompat.getColor(context, black));
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(totals)) {
            return 0;
        }
        return totals.size();
    }

    /**
     * Replaces the list and rebinds every row with notifyDataSetChanged, without comparing the old
     * and new items.
     */
    public void setTotals(List<TotalModel> totals) {
        this.totals = totals;
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's four text views once when the row is inflated, so binding does no view
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textViewText;
        private final TextView textViewTitle;
        private final TextView textViewCargoName;
        private final TextView textViewOverLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewText = itemView.findViewById(R.id.textViewText);
            textViewCargoName = itemView.findViewById(R.id.textViewCargoName);
            textViewOverLine = itemView.findViewById(R.id.textViewOverLine);
        }
    }
}
