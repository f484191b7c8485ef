/*
 * Home-screen strip of best-selling authors. newInstance fixes a square image size, a title and a
 * bottom margin. onViewCreated builds the adapter, binds the base views, sizes the container,
 * wires the "all" link and the retry button, then requests the list. ListCallback parses the
 * response into authors and hands them to the adapter. An empty list or a failed call shows the
 * retry button. Tapping an author opens that author's detail screen.
 */
package com.telnedex.kitapyurdu.viewComponents.horizontalList.horizontalAuthorList;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.author.AuthorListFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.model.AuthorModel;
import com.telnedex.kitapyurdu.model.BestSellerAuthorListModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConfigUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.ScreenUtils;
import com.telnedex.kitapyurdu.viewComponents.horizontalList.BaseHorizontalList;

import java.util.ArrayList;
import java.util.List;

public class HorizontalAuthorListFragment extends BaseHorizontalList implements HorizontalAuthorListRecyclerAdapter.OnItemClickListener {


    private HorizontalAuthorListRecyclerAdapter adapter;

    public static HorizontalAuthorListFragment newInstance(String title, int imageHeight, int marginBottom) {
        HorizontalAuthorListFragment f = new HorizontalAuthorListFragment();
        f.title = title;
        f.imageHeight = imageHeight;
        // Width equals height, so author images are laid out square.
        f.imageWidth = imageHeight;
        f.marginBottom = marginBottom;
        return f;
    }

    private class ListCallback extends KitapyurduFragmentCallback {

        public ListCallback(BaseActivity activity, BaseFragment fragment) {
            super(activity, fragment, true);
        }

        @Override
        public void onSuccess(String url, JsonElement data) {
            super.onSuccess(url, data);
            isRequestSuccess = true;
            // A response with no author list yields null from getAuthorList, and ListUtils.isEmpty
            // sends that case to the retry button.
            BestSellerAuthorListModel listModel = new Gson().fromJson(data, BestSellerAuthorListModel.class);
            ArrayList<AuthorModel> list = listModel.getAuthorList();

            // An empty result leaves the adapter's previous items in place and only offers a
            // retry.
            if (ListUtils.isEmpty(list)) {
                buttonRetry.setVisibility(View.VISIBLE);
                return;
            }

            setList(list);
        }

        @Override
        public void onFail(Integer statusCode, String url, JsonElement error) {
            super.onFail(statusCode, url, error);
            buttonRetry.setVisibility(View.VISIBLE);
        }

        @Override
        public void onComplete(boolean failure) {
            super.onComplete(failure);
            // Runs whether the call succeeded or failed, so isRequesting is cleared in both cases.
            isRequesting = false;
            if (failure) {
                buttonRetry.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void cfChallangePassedHomeSection() {
        super.cfChallangePassedHomeSection();
        // A new request is sent only when isInitFragment is set.
        if (isInitFragment) {
            requestList();
        }
    }

    @Override
    public void retryClickedHomeSection() {
        // The retry button routes here; this class adds nothing beyond the inherited behaviour.
        super.retryClickedHomeSection();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        // The adapter must exist before requestList, because ListCallback's setList writes into
        // it.
        adapter = new HorizontalAuthorListRecyclerAdapter(getContext(), this, imageWidth, title);
        setAdapter(adapter);

        // The calls after this line read fields that super.onViewCreated binds (viewListContainer,
        // textViewAllClick, buttonRetry), so they must follow it.
        super.onViewCreated(view, savedInstance);
        setDynamicHeight();
        initAllButton();
        initRetryButton();

        requestList();
    }

    private void initRetryButton() {
        buttonRetry.setOnClickListener(v -> retryClickedHomeSection());
        buttonRetry.setText(getString(R.string.get_authors));
    }

    private void setDynamicHeight() {
        // 75 dp are added to the image height to fit the name row. For example, an imageHeight of
        // 100 gives a 175 dp container.
        viewListContainer.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), imageHeight + 75);
        viewListContainer.requestLayout();
    }

    private void initAllButton() {
        textViewAllClick.setOnClickListener(v -> navigator().openFragment(AuthorListFragment.newInstance()));
        // The description joins title and the localized word, such as "<title> <all>".
        textViewAllClick.setContentDescription(title + " " + getString(R.string.all_lower));
    }

    private void requestList() {
        isRequesting = true;

        // The retry button is hidden while a request is in flight; the callback shows it again on
        // empty or failed results.
        buttonRetry.setVisibility(View.GONE);

        ListCallback callback = new ListCallback((BaseActivity) getActivity(), this);
        // The item count comes from configuration, not from the fragment's arguments.
        KitapyurduREST.getServiceInterface().getBestsellerAuthorList(Integer.valueOf(ConfigUtils.getHomePageAuthorListLimit())).enqueue(callback);
    }

    @Override
    public void onItemClick(String authorID) {
        navigator().openFragment(AuthorDetailFragment.newInstance(authorID, "", "1"));
    }

    private void setList(List<AuthorModel> productList) {
        adapter.setItemList(productList);
        // The whole list is redrawn, because setItemList only swaps the stored reference.
        adapter.notifyDataSetChanged();
    }

}
