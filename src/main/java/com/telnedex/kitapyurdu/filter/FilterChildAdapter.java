/*
 * Lists FilterModel choices with a name and a product count, and lets the user narrow them by a
 * search string and reorder them by count or name. Two lists are kept: orginalFilters holds the
 * full set and searchFilters holds what is shown, and row count, getItem and getView all read
 * searchFilters. sortData reorders only orginalFilters, so after a search has run, the filter must
 * be run again for the narrowed list to show the new order.
 */
package com.telnedex.kitapyurdu.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.FilterModel;
import com.telnedex.kitapyurdu.model.SortTypeModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class FilterChildAdapter extends BaseAdapter {
    public static final String TAG = "FilterChildAdapter";

    private final Context context;
    private List<FilterModel> orginalFilters = new ArrayList<>();
    private List<FilterModel> searchFilters = new ArrayList<>();
    private final ItemFilter mFilter = new ItemFilter();

    public FilterChildAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.searchFilters.size();
    }

    @Override
    public FilterModel getItem(final int position) {
        return this.searchFilters.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    public void setData(List<FilterModel> models) {

        this.orginalFilters.clear();
        this.searchFilters.clear();
        // After this both fields point at the same list object, so until a search runs, sorting
        // orginalFilters directly reorders the visible rows.
        if (models != null && this.searchFilters != null) {
            this.orginalFilters = models;
            this.searchFilters = this.orginalFilters;
        }

        this.notifyDataSetInvalidated();
        this.notifyDataSetChanged();
    }

    public void sortData(SortTypeModel sortData) {
        // The sort key and order strings are matched exactly; any other key leaves the order as it
        // was but still notifies the view.
        if (sortData.getSort().equals("pd.count")) {

            if (sortData.getOrder().equals("ASC")) {
                Collections.sort(orginalFilters, new Comparator<FilterModel>() {
                    @Override
                    public int compare(FilterModel o1, FilterModel o2) {
                        // Counts are held as strings and parsed, so ordering is numeric: with
                        // counts "12" and "3", ascending puts 3 first, where string order would
                        // put "12" first. A count that is not a decimal integer makes parseInt
                        // throw NumberFormatException.
                        return Long.compare(Integer.parseInt(o1.getCount()), Integer.parseInt(o2.getCount()));
                    }
                });
            } else {
                Collections.sort(orginalFilters, new Comparator<FilterModel>() {
                    @Override
                    public int compare(FilterModel o1, FilterModel o2) {
                        // The arguments are swapped to give descending order.
                        return Long.compare(Integer.parseInt(o2.getCount()), Integer.parseInt(o1.getCount()));
                    }
                });
            }
        } else if (sortData.getSort().equals("pd.name")) {
            if (sortData.getOrder().equals("ASC")) {
                Collections.sort(orginalFilters, new Comparator<FilterModel>() {
                    @Override
                    public int compare(FilterModel o1, FilterModel o2) {
                        // A Turkish collator places letters such as Ç right after C instead of
                        // ordering by raw character code, and trimming keeps stray leading or
                        // trailing spaces from moving a name.
                        Collator collator = Collator.getInstance(new Locale("tr", "TR"));
                        return collator.compare(o1.getName().trim(), o2.getName().trim());
                    }
                });
            } else {
                Collections.sort(orginalFilters, new Comparator<FilterModel>() {
                    @Override
                    public int compare(FilterModel o1, FilterModel o2) {
                        Collator collator = Collator.getInstance(new Locale("tr", "TR"));
                        return collator.compare(o2.getName().trim(), o1.getName().trim());
                    }
                });
            }

        }

        this.notifyDataSetInvalidated();
        this.notifyDataSetChanged();


    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        FilterModel item = getItem(position);

        if (convertView == null) {
            // Inflating against the parent without attaching lets the row keep its layout
            // parameters while the ListView adds it itself.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_filter_child, parent, false);

            TextView primary = (TextView) convertView.findViewById(R.id.primary);
            TextView secondary = (TextView) convertView.findViewById(R.id.secondary);

            primary.setTypeface(App.MUSEO_300);
            secondary.setTypeface(App.MUSEO_700);


            holder = new ViewHolder();
            holder.primary = primary;
            holder.secondary = secondary;

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.primary.setText(TelnedexUtils.fromHtml(item.getName()));

        String productCount = this.context.getString(R.string.product);
        // The raw count string is shown before the localized product word, separated by a space.
        holder.secondary.setText(item.getCount() + " " + productCount);

        return convertView;
    }

    public Filter getFilter(){
        return  this.mFilter;
    }

    static class ViewHolder {
        TextView primary;
        TextView secondary;
    }

    /**
     * Searches run through Android's Filter, which calls performFiltering on a worker thread and
     * publishResults on the UI thread, so the shown list is swapped only on the UI thread.
     */
    private class ItemFilter extends Filter{

        @Override
        protected FilterResults performFiltering(final CharSequence constraint) {
            // Matching is a lower-cased substring test on the name: "ka" keeps "Kafka", and an
            // empty string keeps every entry because every name contains it.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();
            final List<FilterModel> list = orginalFilters;

            // Matches go into a new list, so orginalFilters is never narrowed and later searches
            // still see the full set.
            List<FilterModel> resultList = new ArrayList<>();
            for (FilterModel orginalFilter : list) {
                String filterableName = orginalFilter.getName().toLowerCase();
                if (filterableName.contains(filterString)){
                    resultList.add(orginalFilter);
                }
            }
            results.values = resultList;
            results.count = resultList.size();

            return results;

        }

        @Override
        protected void publishResults(final CharSequence constraint, final FilterResults results) {
            searchFilters = (ArrayList<FilterModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
