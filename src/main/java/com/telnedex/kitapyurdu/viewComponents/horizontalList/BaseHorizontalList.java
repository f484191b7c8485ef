/*
 * Base fragment for a titled horizontal strip on the home screen. It holds a list container, an
 * "all" link, an optional progress bar, a retry button and a bottom spacer. Subclasses fill title,
 * sizes and margin before the view exists, usually in a factory method. onViewCreated then
 * inflates the layout, binds the shared views and applies title and margin. Either adapter helper
 * then attaches a horizontal RecyclerView.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.utils.SpacesItemDecoration;

public class BaseHorizontalList extends BaseFragment {

    protected View mainLayout;

    //List container
    protected RelativeLayout viewListContainer;

    //Top layout
    protected View textViewAllClick;
    protected TextView textViewAll;
    protected TextView textViewListTitle;

    /**
     * Sizes are in dp, converted to pixels wherever they are applied.
     */
    protected int imageWidth;
    protected int marginBottom;
    protected int imageHeight;

    /**
     * Set and cleared only by subclasses around their network requests.
     */
    protected boolean isRequesting;

    protected String title;

    //Categories list
    protected RecyclerView categoriesRecyclerView;

    //Progress bar
    protected View progressBar;

    //Retry button
    protected Button buttonRetry;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return layoutInflater.inflate(R.layout.layout_horizontal_products_list, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        viewListContainer = view.findViewById(R.id.viewListContainer);

        textViewAllClick = view.findViewById(R.id.textViewAllClick);
        mainLayout = view.findViewById(R.id.mainLayout);
        textViewAll = (TextView) view.findViewById(R.id.textViewAll);
        textViewListTitle = (TextView) view.findViewById(R.id.textViewListTitle);
        categoriesRecyclerView = view.findViewById(R.id.recyclerViewCategories);

        progressBar = view.findViewById(R.id.progressBarSmall);
        // The progress bar is optional, so layouts without one are tolerated, and it starts
        // hidden.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // A margin of 0 or less leaves the spacer at its layout height; for example, 16 sets it to
        // 16 dp in pixels.
        if (marginBottom > 0) {
            View v = view.findViewById(R.id.viewBottomMargin);
            v.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), marginBottom);
            v.requestLayout();
        }

        // Requires title to be set before the view is created; a null title gives an empty label.
        textViewListTitle.setText(title);

        buttonRetry = view.findViewById(R.id.buttonRetry);
    }

    /**
     * Looks up recyclerViewList through getView(), so it works from onViewCreated onward, even
     * before super.onViewCreated runs. Each call adds one more spacing decoration.
     */
    protected void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        RecyclerView categoriesRecyclerView = getView().findViewById(R.id.recyclerViewList);
        categoriesRecyclerView.setLayoutManager(mLayoutManager);
        categoriesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        categoriesRecyclerView.setHasFixedSize(true);
        categoriesRecyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_view_space_between)));
        categoriesRecyclerView.setAdapter(adapter);
    }

    /**
     * Uses the categoriesRecyclerView field, which is only bound after onViewCreated has run;
     * before that the field is null.
     */
    protected void setCategoriesAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        categoriesRecyclerView.setLayoutManager(mLayoutManager);
        categoriesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        categoriesRecyclerView.setHasFixedSize(true);
        categoriesRecyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_view_space_between)));
        categoriesRecyclerView.setAdapter(adapter);
    }
}
