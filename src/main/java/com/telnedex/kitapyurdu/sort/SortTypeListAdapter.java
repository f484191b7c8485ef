/*
 * Supplies the rows for a list of sort options, showing each SortTypeModel's name in a TextView
 * with a check drawable on the selected row. The selection is an index held in selectedRow and can
 * be set directly or by matching sort name and order. Neither setter notifies the list, so callers
 * must refresh the list themselves for a change to appear.
 */
package com.telnedex.kitapyurdu.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.model.SortTypeModel;

import java.util.List;

public class SortTypeListAdapter extends BaseAdapter {

    private final Context context;
    private final List<SortTypeModel> list;
    /**
     * Starts at 0, so the first row shows the check until another selection is set.
     */
    private int selectedRow = 0;

    public SortTypeListAdapter(Context context, List<SortTypeModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedRow(int selectedRow) {
        this.selectedRow = selectedRow;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Scans in list order and selects the first model whose order and sort both match. If none
     * match, the previous selection stays.
     */
    public void setSelectedRow(String name, String order) {
        int index = 0;
        for (SortTypeModel i : list) {
            if (i.getOrder().equals(order) && i.getSort().equals(name)) {
                setSelectedRow(index);
                break;
            }
            index++;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.component_dialog_textview, parent, false);

            // The cast works because the inflated layout's root view is itself the TextView.
            TextView name = (TextView) convertView;

            holder = new ViewHolder(name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SortTypeModel model = list.get(position);
        holder.name.setText(model.getName());

        // The else branch clears the drawable because a recycled view may still carry the check
        // from an earlier row.
        if (selectedRow == position) {
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done, 0);
        } else {
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        return convertView;
    }

    private class ViewHolder {
        private final TextView name;

        ViewHolder(TextView name) {
            this.name = name;
        }
    }
}
