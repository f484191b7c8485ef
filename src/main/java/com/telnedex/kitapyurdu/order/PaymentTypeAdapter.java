/*
 * Feeds a ListView with payment type rows. The caller passes in a list through setItemList, which
 * refreshes the view. getView inflates a new row or reuses a recycled one, caching its text and
 * background views in a ViewHolder tag. Each row shows the type's title, or a localized continue
 * text for the free_checkout code, on a grey background for disabled types and an orange one
 * otherwise.
 */
package com.telnedex.kitapyurdu.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.PaymentTypeModel;

import java.util.List;

public class PaymentTypeAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Null until setItemList is first called. getCount reports 0 in that case, so the list never
     * asks getItem for a row.
     */
    private List<PaymentTypeModel> types;

    public PaymentTypeAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.types != null ? types.size() : 0;
    }

    @Override
    public PaymentTypeModel getItem(int position) {
        return this.types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as a tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.item_payment_type, parent, false);
            TextView textViewPayment = (TextView) convertView.findViewById(R.id.textViewPayment);
            View mainContent = convertView.findViewById(R.id.mainContent);

            holder = new ViewHolder();
            holder.textViewPayment = textViewPayment;
            holder.mainContent = mainContent;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PaymentTypeModel model = getItem(position);
        // A free_checkout type shows the localized continue text instead of its server title.
        holder.textViewPayment.setText("free_checkout".equals(model.getCode()) ?
                context.getString(R.string.continue_free_checkout) : model.getTitle());
        holder.mainContent.setBackground(ContextCompat.getDrawable(this.context, model.isDisabled() ?
                R.drawable.bg_grey_fill_radius : R.drawable.bg_orange_fill_radius));

        return convertView;
    }

    public void setItemList(List<PaymentTypeModel> list) {
        // The adapter keeps the caller's list reference and does not copy it, and
        // notifyDataSetChanged makes the ListView redraw its rows.
        this.types = list;
        this.notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView textViewPayment;
        View mainContent;
    }
}
