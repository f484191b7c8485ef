/*
 * Shows the user's list of followed authors, lets the user remove an entry, and opens an entry's
 * detail page. The page is a template: the title, the empty message, the list type, both endpoints
 * and the detail screen come from protected methods that subclasses can override. Loading runs
 * from a login check through GetNotificationListCallback to setList or setEmptyView. Removal runs
 * through RemoveNotificationCallback, which reloads the list and reports the removed id to the
 * optional MyListListener.
 */
package com.telnedex.kitapyurdu.account.myLists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.author.AuthorDetailFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.MyListModel;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyAuthorListFragment extends LoginRequiredBaseFragment implements MyListsAdapter.MyAuthorsAdapterListener {

    private View progressView;
    private TextView textViewErrorMessage;
    private RecyclerView recyclerView;
    private MyListsAdapter adapter;
    /**
     * Held weakly so this fragment does not keep the listener alive. It is null when the instance
     * comes from the no-argument newInstance, and the removal code checks for that.
     */
    protected WeakReference<MyListListener> listener;

    public static MyAuthorListFragment newInstance() {
        return new MyAuthorListFragment();
    }

    public static MyAuthorListFragment newInstance(MyListListener listener) {
        MyAuthorListFragment myAuthorListFragment = newInstance();
        myAuthorListFragment.listener = new WeakReference<>(listener);
        return myAuthorListFragment;
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment)
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getTitle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_lists, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressView = view.findViewById(R.id.progress);
        textViewErrorMessage = view.findViewById(R.id.textViewErrorMessage);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The empty-list text is set up front but stays hidden until setEmptyView runs.
        textViewErrorMessage.setText(getErrorMessage());

        // The list type from getType tells the shared adapter which kind of list it shows.
        adapter = new MyListsAdapter(getContext(), this, getType());
        RecyclerViewUtils.initRecyclerView(recyclerView, getContext(), RecyclerViewUtils.Direction.vertical, 13, adapter);

        if (UserLocalStorage.getInstance().isLogin()) {
            requestGetNotificationList();
        } else {
            navigator().showLoginRequiredDialog(this::requestGetNotificationList);
        }
    }

    private void requestGetNotificationList() {
        Call call = getListEndpoint();
        // A subclass may return a null Call, and then no request is made and the progress view is
        // left alone.
        if (call != null) {
            call.enqueue(new GetNotificationListCallback(getBaseActivity(), this, progressView));
        }
    }

    /**
     * Both views are toggled each time because a reload can switch between states. For example,
     * removing the last entry reloads an empty list and swaps the list view for the message.
     */
    private void setEmptyView() {
        textViewErrorMessage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void setList(List<MyListModel> list) {
        textViewErrorMessage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setItemList(list);
    }

    private class GetNotificationListCallback extends KitapyurduTokenFragmentCallback {

        GetNotificationListCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String success, JsonElement result) {
            super.onSuccess(success, result);

            // The response can arrive after the fragment is detached, and then getString and view
            // updates are skipped.
            if (isAdded()) {
                // The unchecked cast relies on the TypeToken producing an ArrayList of
                // MyListModel.
                List<MyListModel> list = (List<MyListModel>) ConverterUtils.jsonElementToModel(result, new TypeToken<ArrayList<MyListModel>>() {
                }.getType());
                if (!ListUtils.isEmpty(list))
                    setList(list);
                else
                    setEmptyView();
            }
        }

        @Override
        public void onFail(Integer statusCode, String message, JsonElement resultMessageKey) {
            super.onFail(statusCode, message, resultMessageKey);
            if (isAdded())
                showRetryAlertWithBack(message, () -> requestGetNotificationList());
        }

        @Override
        public void onComplete(boolean isSuccessRequest, String message) {
            super.onComplete(isSuccessRequest, message);
            // Both failure paths offer the same retry, which re-enqueues a new load callback.
            if (isAdded() && isSuccessRequest) {
                showRetryAlertWithBack(message, () -> requestGetNotificationList());
            }
        }
    }

    protected String getTitle() {
        return getString(R.string.my_author_list);
    }

    protected String getErrorMessage() {
        return getString(R.string.empty_my_author_list_error_message);
    }

    protected ListType getType() {
        return ListType.authorList;
    }

    protected Call getListEndpoint() {
        return KitapyurduREST.getTokenServiceInterface().getNotificationAuthorList();
    }

    /**
     * Subclasses replace this to remove from their own kind of list. A null return skips the
     * request in requestRemoveNotification.
     */
    protected Call getRemoveEndpoint(String id) {
        return KitapyurduREST.getTokenServiceInterface().removeNotificationAuthor(id);
    }

    protected void openDetail(String id, String name) {
        AuthorDetailFragment fragment = AuthorDetailFragment.newInstance(id, name, "1");
        navigator().openFragment(fragment);
    }

    @Override
    public void onClickRemoveFromList(String id) {
        // The login check is repeated here because the session may have ended since the list was
        // loaded.
        if(UserLocalStorage.getInstance().isLogin()) {
            requestRemoveNotification(id);
        } else {
            navigator().showLoginRequiredDialog(() -> requestRemoveNotification(id));
        }
    }

    private void requestRemoveNotification(String id) {
        // The callback carries the id so a successful removal can report exactly which entry went
        // away.
        RemoveNotificationCallback callback = new RemoveNotificationCallback(getBaseActivity(), this, id, progressView);
        Call call = getRemoveEndpoint(id);
        if (call != null) {
            call.enqueue(callback);
        }
    }

    @Override
    public void onClickGoToDetail(String id, String name) {
        openDetail(id, name);
    }

    private class RemoveNotificationCallback extends KitapyurduTokenFragmentCallback {
        private final String id;

        RemoveNotificationCallback(BaseActivity activity, BaseFragment fragment, String id, View progress) {
            super(activity, fragment, progress, true);
            this.id = id;
        }

        @Override
        public void onSuccess(String success, JsonElement result) {
            super.onSuccess(success, result);

            if (isAdded()) {
                showToast(success);
                // After a removal the whole list is requested again rather than being edited
                // locally, so the rows match the server.
                requestGetNotificationList();
            }

            // The listener is notified outside the isAdded check, so the parent hears about the
            // removal even if this fragment is already detached.
            if (listener != null && listener.get() != null)
                listener.get().onRemovedList(getType(), id);
        }

        @Override
        public void onFail(Integer statusCode, String message, JsonElement resultMessageKey) {
            super.onFail(statusCode, message, resultMessageKey);
            if (isAdded()) {
                showSimpleAlert(message, getString(R.string.info));
            }
        }

        @Override
        public void onComplete(boolean isSuccessRequest, String message) {
            super.onComplete(isSuccessRequest, message);
            if (isAdded()) {
                // The no-argument isSuccessRequest() from the base callback, not the parameter,
                // decides whether the progress view is hidden.
                if (!isSuccessRequest() && progress != null) {
                    progress.setVisibility(View.GONE);
                }
                if (isSuccessRequest) {
                    showSimpleAlert(message, getString(R.string.warning));
                }
            }
        }
    }

    /**
     * Lets an owning screen learn which list type lost which id, for example to refresh its own
     * copy.
     */
    public interface MyListListener {
        void onRemovedList(ListType type, String id);
    }

    /**
     * Selects the kind of list the adapter shows. This class uses authorList, and subclasses
     * return the other values through getType.
     */
    public enum ListType {
        authorList,
        publisherList,
        productList
    }
}
