/*
 * Keeps a private copy of the given objects and a second list, filteredObjects, which getCount,
 * getItem and getView read. The Filter is made on first request. It builds a new passing list in
 * performFiltering, on the Filter's worker thread, and swaps that list in from publishResults on
 * the UI thread. publishResults also toggles the views given to setViews and notifies the list.
 * Subclasses supply only the two abstract steps: prepareFilter runs once per non-empty query, and
 * passesFilter once per object.
 */
package com.telnedex.kitapyurdu.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows show each object's toString() in the given TextView layout, and whose
 * filter keeps the objects that subclasses let pass. The filter is turned from the typed text once
 * (prepareFilter) and then checked per object (passesFilter). An empty text shows all objects.
 * With setViews, the list container is hidden and the not-found view shown while nothing passes.
 */
public abstract class FilterableAdapter<ObjectType, FilterType> extends BaseAdapter implements Filterable {

    private final LayoutInflater inflater;
    private final int resource;
    private final List<ObjectType> objects;
    private List<ObjectType> filteredObjects;
    private Filter filter;
    private View listContainer;
    private View notFoundView;

    public FilterableAdapter(Context context, int resource, List<ObjectType> objects) {
        this.inflater = LayoutInflater.from(context);
        this.resource = resource;
        // A copy, so later changes to the caller's list are not seen here; a null list becomes an
        // empty one, so getCount returns 0 instead of throwing.
        this.objects = objects == null ? new ArrayList<>() : new ArrayList<>(objects);
        // The same instance, not a copy, so every object shows until a filter result is published.
        this.filteredObjects = this.objects;
    }

    /**
     * listContainer is shown while some object passes the filter, notFoundView while none does.
     */
    public void setViews(View listContainer, View notFoundView) {
        this.listContainer = listContainer;
        this.notFoundView = notFoundView;
    }

    protected abstract FilterType prepareFilter(CharSequence rawConstraint);

    /**
     * Receives the one value that prepareFilter returned for this run; a true result keeps the
     * object, and kept objects stay in their original order.
     */
    protected abstract boolean passesFilter(ObjectType object, FilterType filter);

    @Override
    public int getCount() {
        return filteredObjects.size();
    }

    @Override
    public ObjectType getItem(int position) {
        return filteredObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current filtered list, so the same object can get a
        // different id after filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(resource, parent, false);
        // Rows whose root is not a TextView get no text; a null item shows as "null" through
        // String.valueOf.
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(getItem(position)));
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<ObjectType> passed;
                    if (TextUtils.isEmpty(constraint)) {
                        // Empty or null text hands back the full list itself, so publishResults
                        // makes filteredObjects the same instance as objects again.
                        passed = objects;
                    } else {
                        // For example, with objects [A, B, C] and the text "ab", prepareFilter
                        // runs once and passesFilter runs three times; if only B passes, the
                        // results hold [B] with count 1.
                        FilterType prepared = prepareFilter(constraint);
                        passed = new ArrayList<>();
                        for (ObjectType object : objects) {
                            if (passesFilter(object, prepared)) {
                                passed.add(object);
                            }
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = passed;
                    results.count = passed.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The unchecked cast holds because performFiltering always stores a
                    // List<ObjectType> in values.
                    filteredObjects = (List<ObjectType>) results.values;
                    // The views given to setViews change only here, so they keep their initial
                    // visibility until the first filter result is published.
                    boolean empty = filteredObjects.isEmpty();
                    if (listContainer != null) {
                        listContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
                    }
                    if (notFoundView != null) {
                        notFoundView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    }
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
