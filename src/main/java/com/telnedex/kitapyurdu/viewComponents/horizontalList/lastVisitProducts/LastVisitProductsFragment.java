/*
 * Hosts the recently visited products row. It reads its items from UserLocalStorage and shows them
 * through LastVisitProductsAdapter. The section is hidden whenever the stored list is empty and is
 * read again on refresh. The header button clears storage and empties the row. Item taps open the
 * product detail screen.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.lastVisitProducts;

import android.os.Bundle;
import android.view.View;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.model.LastVisitProductModel;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.BaseHorizontalList;

import java.util.List;

public class LastVisitProductsFragment extends BaseHorizontalList implements LastVisitProductsAdapter.OnItemClickListener {

    private LastVisitProductsAdapter adapter;

    /**
     * Settings are written straight into the inherited fields. onViewCreated then reads them to
     * build the adapter and size the list.
     */
    public static LastVisitProductsFragment newInstance(String title, int imageWidth, int imageHeight, int marginBottom) {
        LastVisitProductsFragment fragment = new LastVisitProductsFragment();
        fragment.title = title;
        fragment.imageWidth = imageWidth;
        fragment.imageHeight = imageHeight;
        fragment.marginBottom = marginBottom;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is created and passed to the base class before super.onViewCreated runs. The
        // list title also serves as the adapter's accessibility label.
        setAdapter(adapter = new LastVisitProductsAdapter(getContext(), this, imageWidth, imageHeight, title));
        super.onViewCreated(view, savedInstanceState);
        setDynamicHeight();
        initAllButton();
        showProductList();
    }

    private void showProductList() {
        List<LastVisitProductModel> list = UserLocalStorage.getInstance().getLastVisitProducts();
        if (ListUtils.isEmpty(list)) {
            mainLayout.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
        }
        adapter.setItemList(list);
    }

    @Override
    public void refresh() {
        super.refresh();

        // Storage is read again only once the base class reports the fragment as initialized.
        if (isInitFragment)
            showProductList();
    }

    private void initAllButton() {
        textViewAll.setText(getString(R.string.clear));
        textViewAllClick.setOnClickListener(v -> {
            // Storage is cleared and applied before the adapter is emptied. Passing null makes the
            // adapter use an empty list.
            UserLocalStorage.getInstance().clearLastVisitProduct();
            UserLocalStorage.getInstance().apply();
            adapter.setItemList(null);
            mainLayout.setVisibility(View.GONE);
        });
        textViewAllClick.setContentDescription(getString(R.string.clear));
    }

    private void setDynamicHeight() {
        // The list container is 30 dp taller than the image. For example, imageHeight 150 gives
        // 180 dp, converted to pixels.
        viewListContainer.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), imageHeight + 30);
        viewListContainer.requestLayout();
    }

    @Override
    public void onItemClick(String productId, boolean isPointCatalog) {
        navigator().openProductDetail(productId, "", isPointCatalog);
    }


}
