/*
 * Sets up the MyAuthorListFragment list screen for publishers by supplying the title, the
 * empty-list message, the publisherList type, and the fetch and remove calls, both made through
 * KitapyurduREST.getTokenServiceInterface().
 */
package com.telnedex.kitapyurdu.account.myLists;

import android.os.Bundle;
import android.view.View;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.publisher.PublisherDetailFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class MyPublisherListFragment extends MyAuthorListFragment {

    public static MyPublisherListFragment newInstance() {
        return new MyPublisherListFragment();
    }

    /**
     * Stores the listener weakly in the inherited field, so the caller must keep its own reference
     * for callbacks to arrive.
     */
    public static MyPublisherListFragment newInstance(MyListListener listener) {
        MyPublisherListFragment fragment = newInstance();
        fragment.listener = new WeakReference<>(listener);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only delegates to the base class.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.my_publisher_list);
    }

    @Override
    protected String getErrorMessage() {
        return getString(R.string.empty_my_publisher_list_error_message);
    }

    @Override
    protected ListType getType() {
        return ListType.publisherList;
    }

    @Override
    protected Call getListEndpoint() {
        return KitapyurduREST.getTokenServiceInterface().getNotificationPublisherList();
    }

    @Override
    protected Call getRemoveEndpoint(String id) {
        return KitapyurduREST.getTokenServiceInterface().removeNotificationPublisher(id);
    }

    @Override
    protected void openDetail(String id, String title) {
        // Builds a PublisherDetailFragment from the row's id and name and opens it through the
        // navigator.
        PublisherDetailFragment fragment = PublisherDetailFragment.newInstance(id, title, "1");
        navigator().openFragment(fragment);
    }
}
