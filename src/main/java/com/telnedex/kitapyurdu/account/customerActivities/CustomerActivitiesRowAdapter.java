/*
 * Renders a list of strings as RecyclerView rows, treating each string as HTML markup and showing
 * it in one TextView. The caller hands the list over through setItemList, and getItemCount and
 * onBindViewHolder then read that same reference.
 */
package com.telnedex.kitapyurdu.account.customerActivities;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.List;

public class CustomerActivitiesRowAdapter extends RecyclerView.Adapter<CustomerActivitiesRowAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView activityTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            activityTextView = itemView.findViewById(R.id.list_content);
            // Below API 26 (Oreo) the line limit is lifted so the whole activity text can wrap.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                activityTextView.setMaxLines(Integer.MAX_VALUE);
            }
        }
    }

    private List<String> rows;

    /**
     * Stores the list reference only; no change notification is sent from here.
     */
    public void setItemList(List<String> rows) {
        this.rows = rows;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_customer_activities_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String row = rows.get(position);
        holder.activityTextView.setText(TelnedexUtils.fromHtml(row));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so onBindViewHolder is never asked to
        // read an unset list.
        if (ListUtils.isEmpty(rows)) {
            return 0;
        }
        return rows.size();
    }
}
