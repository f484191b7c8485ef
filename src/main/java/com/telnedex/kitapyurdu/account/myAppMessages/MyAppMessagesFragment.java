/*
 * Shows the signed-in user's in-app messages in a vertical list and acts on a tapped message.
 * onViewCreated sets up the list, then either fetches the messages at once or shows the login
 * dialog with the fetch as its callback. GetAppMessagesAllCallback receives the result and either
 * fills MyAppMessagesAdapter or shows the empty text, and it also zeroes the stored unread count.
 * A tap reports the click to the server, then runs the message's action strings in order through
 * URLConverter.
 */
package com.telnedex.kitapyurdu.account.myAppMessages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.GetAppMessagesModel;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.SpacesItemBottomDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyAppMessagesFragment extends LoginRequiredBaseFragment implements MyAppMessagesAdapter.MyAppMessagesAdapterListener {

    private View progress;

    private TextView textViewEmpty;

    private MyAppMessagesAdapter adapter;

    public static MyAppMessagesFragment newInstance() {
        return new MyAppMessagesFragment();
    }

    @Override
    public void refresh() {
        super.refresh();
        // The navigation bar title is changed only when isInitFragment is set.
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.my_notifications));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_app_messages, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progress = view.findViewById(R.id.progress);
        textViewEmpty = view.findViewById(R.id.textViewEmpty);

        adapter = new MyAppMessagesAdapter(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewAppMessages);
        LinearLayoutManager mHorizontalLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacesItemBottomDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_view_campaign_space_between)));
        recyclerView.setLayoutManager(mHorizontalLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // For a signed-out user the fetch is handed to the login dialog as its callback instead of
        // running now, so no token request is sent until that callback runs.
        if (UserLocalStorage.getInstance().isLogin()) {
            requestGetAppMessagesAll();
        } else {
            navigator().showLoginRequiredDialog(this::requestGetAppMessagesAll);
        }
    }

    private void requestGetAppMessagesAll() {
        GetAppMessagesAllCallback appMessagesAllCallback = new GetAppMessagesAllCallback(getBaseActivity(), this, progress);
        KitapyurduREST.getTokenServiceInterface().getAppMessagesAll(1, 0).enqueue(appMessagesAllCallback);
    }

    private void setEmptyView() {
        textViewEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActionInAppMessage(List<String> actions, int appMessageId) {
        // The click is reported before any action runs, and it is reported even when the message
        // has no actions.
        requestAppMessageClick(appMessageId);

        if (!ListUtils.isEmpty(actions)) {
            processActionInAppMessage(actions, 0);
        }
    }

    // Runs the actions one after another, starting the next once the previous one has been handled
    private void processActionInAppMessage(List<String> actions, int index) {
        // The success flag and message from URLConverter are ignored, so a failed action still
        // starts the next one. With three actions the calls run for index 0, 1 and 2, and the
        // chain stops when nextIndex reaches 3.
        new URLConverter(getBaseActivity(), actions.get(index), (success, message) -> {
            int nextIndex = index + 1;
            if (nextIndex < actions.size()) {
                processActionInAppMessage(actions, nextIndex);
            }
        }).convert();
    }

    private void requestAppMessageClick(int appMessageId) {
        AppMessageClickCallback appMessageClickCallback = new AppMessageClickCallback((BaseActivity) getActivity());
        KitapyurduREST.getTokenServiceInterface().appMessageClick(appMessageId).enqueue(appMessageClickCallback);
    }

    private class GetAppMessagesAllCallback extends KitapyurduTokenFragmentCallback {

        public GetAppMessagesAllCallback(BaseActivity activity, Fragment fragment, View progress) {
            super(activity, fragment, progress, true);
        }

        @Override
        public void onSuccess(String data, JsonElement jsonElement) {
            super.onSuccess(data, jsonElement);

            // This stays null if Gson throws, so a malformed payload falls into the empty-list
            // branch below instead of crashing.
            List<GetAppMessagesModel> messages = null;

            try {
                Type listType = new TypeToken<ArrayList<GetAppMessagesModel>>() {
                }.getType();
                messages = new Gson().fromJson(jsonElement, listType);
            } catch (Exception ignored) {

            }

            if (ListUtils.isEmpty(messages)) {
                setEmptyView();
            } else {
                // The empty text is hidden explicitly in case an earlier empty result had shown
                // it.
                textViewEmpty.setVisibility(View.GONE);
                adapter.setItemList(messages);
            }

            // The unread count is reset on success and on failure alike, and onComplete calls
            // apply on the storage on every completion.
            UserLocalStorage.getInstance().setUnreadAppMessagesCount(0);
        }

        @Override
        public void onFail(Integer errorCode, String errorMessage, JsonElement jsonElement) {
            super.onFail(errorCode, errorMessage, jsonElement);

            UserLocalStorage.getInstance().setUnreadAppMessagesCount(0);

            setEmptyView();
        }

        @Override
        public void onComplete(boolean hasError, String message) {
            super.onComplete(hasError, message);

            // On an error, the retry alert's action calls requestGetAppMessagesAll again, which
            // builds a new callback for the new call.
            if (hasError) {
                showRetryAlertWithBack(message, () -> requestGetAppMessagesAll());
            }

            UserLocalStorage.getInstance().apply();
        }
    }

    /**
     * This class adds no overrides, so the response to the click report is handled entirely by
     * KitapyurduTokenCallback.
     */
    private class AppMessageClickCallback extends KitapyurduTokenCallback {

        public AppMessageClickCallback(BaseActivity activity) {
            super(activity, true);
        }
    }
}
