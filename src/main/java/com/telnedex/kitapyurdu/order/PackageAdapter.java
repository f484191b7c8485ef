/*
 * Supplies the rows of a ListView of shipping package choices, one row per ShippingPackagesModel
 * in the list handed to setItemList. getView reuses recycled rows through a ViewHolder kept in
 * each row's tag and fills in the description and price text. It loads the package image with
 * Picasso only when a non-empty image path is present and hides the image view otherwise. Which
 * row is selected is held by the ListView's choice mode and copied onto the row layout on each
 * bind. Every row checkbox change is forwarded to the OnCheckedChange listener given at
 * construction.
 */
package com.telnedex.kitapyurdu.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ShippingPackagesModel;
import com.telnedex.kitapyurdu.view.CheckableRelativeLayout;
import com.telnedex.kitapyurdu.view.InertCheckBox;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PackageAdapter extends BaseAdapter {

	// ------------------------------------------------------------------------------------------------------------------------
	// Variables
	// ------------------------------------------------------------------------------------------------------------------------

	private final Context context;
	/**
	 * Called with no arguments on any row checkbox change, so the receiver has to read the
	 * selection from the ListView.
	 */
	private final CargoAdapter.OnCheckedChange checkedListener;
	/**
	 * Null until setItemList runs; getCount reports zero rows in that case.
	 */
	private List<ShippingPackagesModel> packages;

	// ------------------------------------------------------------------------------------------------------------------------
	// View Holder
	// ------------------------------------------------------------------------------------------------------------------------

	private static class ViewHolder {
		/**
		 * Caches the row's child views so lookups happen only when a row is first inflated.
		 */
		private ImageView image;
		private TextView display;
		private TextView price;
		private InertCheckBox checkbox;
		private CheckableRelativeLayout layout;
	}

	// ------------------------------------------------------------------------------------------------------------------------
	// Constructor
	// ------------------------------------------------------------------------------------------------------------------------

	public PackageAdapter(Context context, CargoAdapter.OnCheckedChange listener) {
		this.context = context;
		this.checkedListener = listener;
	}

	// ------------------------------------------------------------------------------------------------------------------------
	// Base Adapter Methods
	// ------------------------------------------------------------------------------------------------------------------------

	@Override
	public ShippingPackagesModel getItem(int position) {
		// Throws if called before setItemList or with a position at or past the list size.
		return packages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when the list is replaced.
		return position;
	}

	@Override
	public int getCount() {
		return (packages != null) ? packages.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// The parent is passed with attachToRoot false so layout params come from the ListView
			// without attaching the row twice.
			convertView = LayoutInflater.from(context).inflate(R.layout.component_package_type_item, parent, false);
			ImageView image = (ImageView) convertView.findViewById(R.id.image);
			TextView display = (TextView) convertView.findViewById(R.id.display);
			TextView price = (TextView) convertView.findViewById(R.id.price);
			CheckableRelativeLayout layout = convertView.findViewById(R.id.layout);
			InertCheckBox checkbox = convertView.findViewById(R.id.checkbox);

			viewHolder = new ViewHolder();
			viewHolder.image = image;
			viewHolder.display = display;
			viewHolder.price = price;
			viewHolder.layout = layout;
			viewHolder.checkbox = checkbox;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final ShippingPackagesModel package_ = getItem(position);
		// The cast assumes this adapter is only attached to a ListView, whose choice mode holds
		// the checked positions.
		ListView listView = (ListView) parent;

		// Reapplied on every bind because a recycled row may still show the checked state of its
		// previous position.
		viewHolder.layout.setChecked(listView.isItemChecked(position));
		viewHolder.display.setText(package_.getDescription());
		viewHolder.price.setText(package_.getPriceText());

		viewHolder.display.setTypeface(App.MUSEO_300);
		viewHolder.price.setTypeface(App.MUSEO_300);

		// Null and empty image paths both hide the image; otherwise the view is shown and Picasso
		// loads into it.
		if (package_.getImage() != null && package_.getImage().length() > 0) {
			Picasso.get().load(package_.getImage()).into(viewHolder.image);
			viewHolder.image.setVisibility(View.VISIBLE);
		} else {
			viewHolder.image.setVisibility(View.GONE);
		}

		// A fresh listener replaces the previous one on every bind; it ignores position and state
		// and only signals a change.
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

	public void setItemList(List<ShippingPackagesModel> list) {
		// Stores the given list reference and triggers a rebind of the visible rows; passing null
		// empties the list.
		this.packages = list;
		notifyDataSetChanged();
	}
}
