/*
 * Adapts a list of ShippingCompaniesModel to ListView rows showing the name, total price and
 * shipping time. Rows reuse their views through a ViewHolder and take their checked state from the
 * ListView's own choice state. Every checkbox change is reported to the OnCheckedChange listener
 * given at construction, and setItemList swaps the list and redraws.
 */
package com.telnedex.kitapyurdu.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ShippingCompaniesModel;
import com.telnedex.kitapyurdu.view.CheckableRelativeLayout;
import com.telnedex.kitapyurdu.view.InertCheckBox;

import java.util.List;

public class CargoAdapter extends BaseAdapter {
    private final Context context;
    private final OnCheckedChange checkedListener;

    private List<ShippingCompaniesModel> companies;

    public CargoAdapter(Context context, OnCheckedChange listener) {
        this.context = context;
        checkedListener = listener;
    }

    /**
     * Returns 0 until setItemList gives a non-null list.
     */
    @Override
    public int getCount() {
        if (companies != null) {
            return companies.size();
        }
        return 0;
    }

    /**
     * Throws if called before a list is set, or with a position outside the list.
     */
    @Override
    public ShippingCompaniesModel getItem(int i) {
        return companies.get(i);
    }

    /**
     * The position itself serves as the id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        ViewHolder holder;

        // A recycled row already carries its holder as its tag; otherwise item_company is inflated
        // and a new holder is stored on it.
        if (v != null) {
            holder = (ViewHolder) v.getTag();
        } else {
            LayoutInflater vi = LayoutInflater.from(context);
            v = vi.inflate(R.layout.item_company, viewGroup, false);

            TextView name = (TextView) v.findViewById(R.id.name);
            TextView price = (TextView) v.findViewById(R.id.price);
            TextView desc = (TextView) v.findViewById(R.id.desc);
            InertCheckBox check = (InertCheckBox) v.findViewById(R.id.checkbox);
            CheckableRelativeLayout layout = (CheckableRelativeLayout) v.findViewById(R.id.layout);

            holder = new ViewHolder();
            holder.price = price;
            holder.name = name;
            holder.desc = desc;
            holder.checkbox = check;
            holder.layout = layout;

            v.setTag(holder);
        }

        ShippingCompaniesModel shippingCompaniesModel = getItem(i);

        // The parent must be a ListView; the row mirrors that list's checked position, so the
        // selection is held by the ListView, not by the models.
        ListView listView = (ListView) viewGroup;
        holder.layout.setChecked(listView.isItemChecked(i));

        holder.name.setText(shippingCompaniesModel.getShortName());
        holder.price.setText(shippingCompaniesModel.getTotalPriceFormatted());
        holder.desc.setText(shippingCompaniesModel.getShippingTime());

        holder.name.setTypeface(App.MUSEO_300);
        holder.price.setTypeface(App.MUSEO_300);
        holder.desc.setTypeface(App.MUSEO_100);

        // Each bind replaces the previous listener with a new one; it does not say which row or
        // state changed, only that some checkbox changed.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedListener.onCheckedChange();
            }
        });

        return v;
    }

    /**
     * Keeps the given list reference as it is and redraws; null makes the list empty.
     */
    public void setItemList(List<ShippingCompaniesModel> companiesList) {
        companies = companiesList;
        notifyDataSetChanged();
    }

    public interface OnCheckedChange {
        void onCheckedChange();
    }

    private static class ViewHolder {
        private TextView name;
        private TextView desc;
        private TextView price;
        private CheckableRelativeLayout layout;

        private InertCheckBox checkbox;
    }
}
