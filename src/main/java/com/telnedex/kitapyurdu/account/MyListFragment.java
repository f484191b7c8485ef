/*
 * Acts as a hub screen for the user's saved lists and sits behind LoginRequiredBaseFragment.
 * onViewCreated wires seven buttons, each opening a different list fragment through the navigator.
 * refresh retitles the navigation bar on the first initialisation pass. The fragment keeps no
 * state of its own.
 */
package com.telnedex.kitapyurdu.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.myLists.MyAuthorListFragment;
import com.telnedex.kitapyurdu.account.myLists.MyProductListFragment;
import com.telnedex.kitapyurdu.account.myLists.MyPublisherListFragment;
import com.telnedex.kitapyurdu.account.myReadList.MyReadListFragment;
import com.telnedex.kitapyurdu.account.productPriceAlarmList.ProductPriceAlarmListFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.myFavorites.MyFavoritesFragment;
import com.telnedex.kitapyurdu.shoppinglist.ShoppingListFragment;

public class MyListFragment extends LoginRequiredBaseFragment {

	public static MyListFragment newInstance() {
		return new MyListFragment();

	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflating with a null parent means the inflater applies no layout parameters from the
		// root of the XML.
		return inflater.inflate(R.layout.fragment_my_list, null);
	}

	@Override
	public void refresh() {
		super.refresh();
		// The bar changes only while isInitFragment is set, so later refreshes leave the title
		// alone.
		if (isInitFragment) {
			navigator().
					changeNavigationBar(
							NavigationBarType.BackButton_Text_Empty,
							getString(R.string.my_lists)
					);

		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Each listener builds a fresh fragment at click time, so every tap opens a new instance
		// rather than reusing one. The price alarm list is the only target given an argument,
		// true.
		view.findViewById(R.id.btnMyFavorites).setOnClickListener(v -> navigator().openFragment(MyFavoritesFragment.newInstance()));
		view.findViewById(R.id.btnMyShoppingList).setOnClickListener(v -> navigator().openFragment(ShoppingListFragment.newInstance()));
		view.findViewById(R.id.btnPriceAlarmList).setOnClickListener(v -> navigator().openFragment(ProductPriceAlarmListFragment.newInstance(true)));
		view.findViewById(R.id.btnReadList).setOnClickListener(v -> navigator().openFragment(MyReadListFragment.newInstance()));
		view.findViewById(R.id.btnMyProductList).setOnClickListener(v -> navigator().openFragment(MyProductListFragment.newInstance()));
		view.findViewById(R.id.btnMyAuthorList).setOnClickListener(v -> navigator().openFragment(MyAuthorListFragment.newInstance()));
		view.findViewById(R.id.btnMyPublisherList).setOnClickListener(v -> navigator().openFragment(MyPublisherListFragment.newInstance()));


	}
}
