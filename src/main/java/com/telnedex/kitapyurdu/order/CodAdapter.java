/*
 * Supplies the rows of a ListView of cash-on-delivery shipping company options, one row per
 * ShippingCompaniesCodModel in the list handed to setItemList. getView reuses recycled rows
 * through a ViewHolder kept in each row's tag and fills in the short name, formatted total price
 * and shipping time. Which row is selected is held by the ListView's own choice mode, not by the
 * adapter; each bind copies that checked state onto the row layout. Every row checkbox change is
 * forwarded to the OnCheckedChange listener given at construction, and until setItemList is called
 * the adapter reports zero rows.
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
import com.telnedex.kitapyurdu.model.ShippingCompaniesCodModel;
import com.telnedex.kitapyurdu.view.CheckableRelativeLayout;
import com.telnedex.kitapyurdu.view.InertCheckBox;

import java.util.List;

public class CodAdapter extends BaseAdapter {

	// ------------------------------------------------------------------------------------------------------------------------
	// Variables
	// ------------------------------------------------------------------------------------------------------------------------

	private final Context context;
	/**
	 * Called with no arguments on any row checkbox change, so the receiver has to read the current
	 * selection from the ListView itself.
	 */
	private final CargoAdapter.OnCheckedChange checkedListener;
	/**
	 * Null until setItemList runs; getCount treats null as empty so the adapter can be attached
	 * before data arrives.
	 */
	private List<ShippingCompaniesCodModel> companiesCod;

	// ------------------------------------------------------------------------------------------------------------------------
	// View Holder
	// ------------------------------------------------------------------------------------------------------------------------

	private static class ViewHolder {
		/**
		 * Caches the row's child views so findViewById runs only when a row is first inflated, not
		 * on every rebind.
		 */
		private TextView name;
		private TextView price;
		private TextView desc;
		private InertCheckBox checkbox;
		private CheckableRelativeLayout layout;
	}

	// ------------------------------------------------------------------------------------------------------------------------
	// Constructor
	// ------------------------------------------------------------------------------------------------------------------------

	public CodAdapter(Context context, CargoAdapter.OnCheckedChange listener) {
		this.context = context;
		this.checkedListener = listener;
	}

	// ------------------------------------------------------------------------------------------------------------------------
	// Base Adapter Methods
	// ------------------------------------------------------------------------------------------------------------------------

	@Override
	public ShippingCompaniesCodModel getItem(int position) {
		// Throws if called before setItemList or with a position at or past the list size;
		// ListView only asks for positions below getCount.
		return companiesCod.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and change when the list is
		// replaced.
		return position;
	}

	@Override
	public int getCount() {
		return (companiesCod != null) ? companiesCod.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// The parent is passed with attachToRoot false so layout params come from the ListView
			// while the ListView adds the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_company, parent, false);
			TextView name = (TextView) convertView.findViewById(R.id.name);
			TextView price = (TextView) convertView.findViewById(R.id.price);
			TextView desc = (TextView) convertView.findViewById(R.id.desc);
			InertCheckBox checkbox = (InertCheckBox) convertView.findViewById(R.id.checkbox);
			CheckableRelativeLayout layout = convertView.findViewById(R.id.layout);

			viewHolder = new ViewHolder();
			viewHolder.price = price;
			viewHolder.name = name;
			viewHolder.desc = desc;
			viewHolder.checkbox = checkbox;
			viewHolder.layout = layout;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final ShippingCompaniesCodModel package_ = getItem(position);
		// The cast assumes this adapter is only ever attached to a ListView, whose choice mode
		// holds the checked positions.
		ListView listView = (ListView) parent;

		// Reapplied on every bind because a recycled row may still show the checked state of the
		// position it held before.
		viewHolder.layout.setChecked(listView.isItemChecked(position));
		viewHolder.name.setText(package_.getShortName());
		viewHolder.price.setText(package_.getTotalPriceFormatted());
		viewHolder.desc.setText(package_.getShippingTime());

		viewHolder.name.setTypeface(App.MUSEO_300);
		viewHolder.price.setTypeface(App.MUSEO_300);
		viewHolder.desc.setTypeface(App.MUSEO_100);

		// A fresh listener replaces the previous one on every bind; it ignores the position and
		// the new state and only signals that something changed.
		viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				checkedListener.onCheckedChange();
			}
		});

		return convertView;
	}

	// ------------------------------------------------------------------------------------------------------------------------
	// Set List
	// ------------------------------------------------------------------------------------------------------------------------

	public void setItemList(List<ShippingCompaniesCodModel> list) {
		// Stores the given list reference and triggers a rebind of all visible rows; passing null
		// empties the list.
		this.companiesCod = list;
		notifyDataSetChanged();
	}
}
