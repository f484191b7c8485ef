/*
 * Shows the signed-in user's point reward history in a paged list, loading one page per request
 * from the points history endpoint. onViewCreated builds the adapter and an endless-scroll
 * listener, then requests page 1. Each response goes through FetchMyPointsHistoryCallback into
 * setPointHistoryData, which hands the model to the adapter and decides whether another page
 * exists. currentPageNumber, isPaginationEnabled and the listener's loading flag are shared by the
 * scroll listener and the callback, so a scroll-triggered request waits until a finished page has
 * reported more rewards remaining.
 */
package com.telnedex.kitapyurdu.account.myPoints;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.MyPointsModel;
import com.telnedex.kitapyurdu.model.ResponseModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.EndlessRecyclerOnScrollListener;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import retrofit2.Call;

public class MyPointsListFragment extends LoginRequiredBaseFragment {

    /**
     * Page the next fetch asks for; starts at 1 and only advances in setPointHistoryData when more
     * rewards remain.
     */
    private int currentPageNumber = 1;
    private View mainProgress;
    private View paginationProgress;
    private MyPointsAdapter pointsAdapter;
    private EndlessRecyclerOnScrollListener paging;
    /**
     * Gate for scroll-triggered loads: set true only after a successful page shows more rewards to
     * come, and cleared before each further fetch.
     */
    private boolean isPaginationEnabled = false;

    public MyPointsListFragment() {
    }

    public static MyPointsListFragment newInstance() {
        MyPointsListFragment fragment = new MyPointsListFragment();
        return fragment;
    }

    @Override
    public void refresh() {
        super.refresh();

        if (isInitFragment)
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.my_points));

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainProgress = view.findViewById(R.id.myPointsMainProgress);
        paginationProgress = view.findViewById(R.id.myPointsPaginationProgress);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewMyPointList);
        // Both spinners start hidden; each fetch hands its callback whichever one matches the page
        // being loaded.
        mainProgress.setVisibility(View.GONE);
        paginationProgress.setVisibility(View.GONE);

        pointsAdapter = new MyPointsAdapter(getContext());
        RecyclerViewUtils.initRecyclerView(recyclerView, getContext(), RecyclerViewUtils.Direction.vertical, 0, pointsAdapter);
        paging = new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView recyclerView) {

                // The flag is cleared before fetching so repeated scroll events while a page is in
                // flight do not start duplicate requests.
                if (isPaginationEnabled) {
                    isPaginationEnabled = false;
                    fetchPointHistoryData();
                }
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(paging);
        pointsAdapter.setOnClickListener(new MyPointsAdapter.MyPointsRewardListener() {
            @Override
            public void onItemClicked(MyPointsModel.MyPointsReward model) {
                // A product id takes priority and opens product detail; otherwise a non-empty href
                // is resolved through URLConverter; with neither set the tap does nothing.
                if (!TextUtils.isEmpty(model.getProductId())) {
                    navigator().openProductDetail(model.getProductId(), "", false);
                } else if (!TextUtils.isEmpty(model.getHref())) {
                    String url = model.getHref();
                    new URLConverter(getBaseActivity(), url).convert();
                }
            }
        });
        paging.reset();
        fetchPointHistoryData();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_points, container, false);
    }

    private void fetchPointHistoryData() {
        // Marks the scroll listener busy until onComplete clears it; page 1 shows the full-screen
        // progress, later pages the smaller pagination progress.
        paging.loading = true;
        FetchMyPointsHistoryCallback historyCallback = new FetchMyPointsHistoryCallback(getBaseActivity(), this,
                currentPageNumber == 1 ? mainProgress : paginationProgress);
        Call<ResponseModel> fetchCall = KitapyurduREST.getServiceInterface().getMyPointHistory(currentPageNumber);
        fetchCall.enqueue(historyCallback);

    }

    private void setPointHistoryData(MyPointsModel data) {
        isPaginationEnabled = false;
        pointsAdapter.setPointsModel(data);
        // More pages are assumed only while the adapter's reward list is non-empty and shorter
        // than the reported total, e.g. a total of 25 with 20 rewards held enables paging and
        // moves to the next page, while 25 of 25, or an empty list, leaves paging off.
        if (data.getTotalReward() > pointsAdapter.getPointsModel().getRewardList().size() && !ListUtils.isEmpty(pointsAdapter.getPointsModel().getRewardList())) {
            isPaginationEnabled = true;
            currentPageNumber++;
        }
    }

    private class FetchMyPointsHistoryCallback extends KitapyurduFragmentCallback {

        public FetchMyPointsHistoryCallback(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement dataElement) {
            super.onSuccess(message, dataElement);

            // If the data cannot be converted to a model, nothing changes and the paging flag
            // stays as it was.
            MyPointsModel data = (MyPointsModel) ConverterUtils.jsonElementToModel(dataElement, MyPointsModel.class);
            if (data != null) {
                setPointHistoryData(data);
            }
        }

        @Override
        public void onComplete(boolean error, String message) {
            super.onComplete(error, message);
            paging.loading = false;
            // Only a failed first page offers a retry, which refetches page 1; failures on later
            // pages show no alert here.
            if (error && currentPageNumber == 1)
                showRetryAlertWithoutBack(message, getString(R.string.decline), () -> {
                }, getString(R.string.try_again), () -> {
                    fetchPointHistoryData();
                });
        }


    }
}
