/*
 * Supplies list rows for a set of SecondFieldModel entries, each showing a primary text, a value
 * line and an optional secondary line, all parsed from HTML. setData replaces the list and tells
 * the attached view to redraw, and getView then reads rows by position, reusing recycled row views
 * through a holder kept in their tag.
 */
package com.telnedex.kitapyurdu.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.SecondFieldModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.List;

public class FilterAdapter extends BaseAdapter {
    public static final String TAG = "FilterAdapter";

    private final Context context;

    private List<SecondFieldModel> fields;



    public FilterAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list, as before the first setData call, reports zero rows, so the list view asks
        // for none.
        return this.fields == null ? 0 : this.fields.size();
    }

    @Override
    public SecondFieldModel getItem(final int position) {
        return this.fields.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports id 0, so ids cannot tell rows apart and positions are the only row
        // key.
        return 0;
    }

    public void setData(List<SecondFieldModel> models) {
        // The list is kept by reference, not copied.
        this.fields = models;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        SecondFieldModel item = getItem(position);
        // Only a fresh row is inflated and given its typefaces; a recycled row already carries
        // them along with its holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_filter, null);

            TextView primary = (TextView) convertView.findViewById(R.id.primary);
            TextView filterInfo = (TextView) convertView.findViewById(R.id.filterInfo);
            TextView secondary = (TextView) convertView.findViewById(R.id.secondary);

            primary.setTypeface(App.MUSEO_300);
            filterInfo.setTypeface(App.MUSEO_300);
            secondary.setTypeface(App.MUSEO_700);


            holder = new ViewHolder();
            holder.primary = primary;
            holder.secondary = secondary;
            holder.filterInfo = filterInfo;

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.primary.setText(TelnedexUtils.fromHtml(item.getPrimaryField()));

        // Visibility is set in both branches because a recycled row may have been hidden for an
        // earlier item that had no secondary text.
        if (item.getSecondaryField()!=null){
            holder.secondary.setText(TelnedexUtils.fromHtml(item.getSecondaryField()));
            holder.secondary.setVisibility(View.VISIBLE);
        }
        else {
            holder.secondary.setVisibility(View.GONE);
        }
        holder. filterInfo.setText(TelnedexUtils.fromHtml(item.getFieldValue()));


        return convertView;
    }

    static class ViewHolder {
        TextView primary;
        TextView secondary;
        TextView filterInfo;
    }
}
