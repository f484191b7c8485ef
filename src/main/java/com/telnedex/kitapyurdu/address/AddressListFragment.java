/*
 * Shows the user's saved addresses and runs the actions offered on each row. On view creation it
 * builds the adapter and requests the list from the token service. AddressListCallback then parses
 * the JSON into AddressModel objects, hands them to the adapter and toggles the empty view. Row
 * taps come back through AddressListAdapterListener: delete asks for confirmation, set-default
 * asks only for non-default addresses, and both reload the list on success. Edit and add open
 * other fragments that receive this fragment as their AddressListener, so they can call
 * refreshAddress.
 */
package com.telnedex.kitapyurdu.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.AddressModel;
import com.telnedex.kitapyurdu.model.ButtonActionModel;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressListFragment extends LoginRequiredBaseFragment implements AddressListAdapter.AddressListAdapterListener, AddressListener {

    public static final String TAG = "AddressListFragment";

    public static AddressListFragment newInstance() {
        return new AddressListFragment();
    }

    private RecyclerView recyclerViewAddress;
    private View emptyView;
    private View progress;

    protected AddressListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the layout's root element are not
        // applied.
        return inflater.inflate(R.layout.fragment_address_list, null);

    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.myAddresses));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyView = view.findViewById(R.id.emptyView);
        progress = view.findViewById(R.id.progress);

        recyclerViewAddress =(RecyclerView) view.findViewById(R.id.recyclerViewAddress);
        // The fragment is its own row listener; the adapter keeps it only through a weak
        // reference.
        adapter = new AddressListAdapter(getContext(), this);

        RecyclerViewUtils.initRecyclerView(recyclerViewAddress, getContext(), RecyclerViewUtils.Direction.vertical, 13, adapter);

        view.findViewById(R.id.btnAddAddress).setOnClickListener(v -> onClickAddAddress());

        // The first load starts here, after the adapter and empty view exist, because the callback
        // writes to both.
        refreshAddress();
    }

    private void getAddressList() {
        // Every list load, first or repeated, goes through this request; the progress view is
        // handed to the callback.
        KitapyurduREST.getTokenServiceInterface().getAddresList().enqueue(new AddressListCallback((BaseActivity) getActivity(), this, progress));
    }

    private class AddressListCallback extends KitapyurduTokenFragmentCallback {
        public AddressListCallback(BaseActivity activity, BaseFragment fragment, View viewProgress) {
            super(activity, fragment, viewProgress, true);
        }

        @Override
        public void onSuccess(String message, final JsonElement result) {
            super.onSuccess(message, result);
            Gson gsonModel = new Gson();

            // Gson reads the JSON array into a new ArrayList of AddressModel, which replaces the
            // adapter's list as a whole. An empty result shows the empty view; otherwise the list
            // scrolls back to its first row, so a reload does not keep the old position.
            final ArrayList<AddressModel> list = gsonModel.fromJson(result, new TypeToken<ArrayList<AddressModel>>() {
            }.getType());
            adapter.setList(list);

            if (ListUtils.isEmpty(list)) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerViewAddress.scrollToPosition(0);
            }
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            // A failed load offers retry, which re-runs the whole list request. A successful one
            // recomputes the empty view from the adapter count, which also hides it again when
            // rows come back after an earlier empty result.
            if (isError) {
                showRetryAlertWithBack(message, () -> refreshAddress());
            } else {
                checkEmptyView();
            }
        }
    }

    private void onClickAddAddress() {
        navigator().openFragment(AddAddressFragment.newInstance(this, true));
    }

    private void checkEmptyView() {
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickDeleteAddress(AddressModel model) {
        final String name = TelnedexUtils.fromHtml(model.getFirstNameCompanyName() + " " + model.getLastNameTitle()).toString();
        // Only the "yes" button starts the delete request; "no" has no action. The name shown is
        // the HTML-decoded first name or company followed by the last name or title.
        showAlertIfVisible(() -> navigator().showAlert( getString(R.string.info),
                "'" + name + "' " + getResources().getString(R.string.address_delete_ok),
                false,
                getString(R.string.no), null,
                getString(R.string.yes), () -> requestDeleteAddress(model.getId())));
    }

    @Override
    public void onClickEditAddress(AddressModel model) {
        navigator().openFragment(EditAddressFragment.newInstance(model.getId(), this, true));
    }

    @Override
    public void onClickSetDefaultAddress(AddressModel model) {
        if (model != null) {
            String message;
            // The message names the address tag when the address has a title; otherwise a generic
            // text is used.
            if (TextUtils.isEmpty(model.getTitle())) {
                message = getString(R.string.change_address_body);
            } else {
                message = getString(R.string.change_address_body_with_tag, model.getTitle());
            }
            // Tapping the address that is already default does nothing. Otherwise the user
            // confirms with Change, and Cancel has no action.
            if (!model.getIsSelected()) {
                List<ButtonActionModel> buttonList = new ArrayList<>();
                buttonList.add(new ButtonActionModel(getString(R.string.change), () -> requestChangeDefaultAddress(model.getId())));
                buttonList.add(new ButtonActionModel(getString(R.string.text_cancel), null));
                showMessage(getString(R.string.change_address_title), message, buttonList,false, -1);
            }
        }
    }

    private void requestDeleteAddress(final String addID) {
        KitapyurduREST.getTokenServiceInterface()
                .deleteAddress(addID).enqueue(new AddressDeleteCallback((BaseActivity) getActivity(), this, progress, addID));
    }

    /**
     * Handles the delete response. On success the server message is toasted and the list reloaded,
     * so the removed row disappears. On failure the message is toasted, and an errored completion
     * also shows a warning alert.
     */
    private class AddressDeleteCallback extends KitapyurduTokenFragmentCallback {

        private final String addressId;

        public AddressDeleteCallback(BaseActivity activity, BaseFragment fragment, View viewProgress, String addressId) {
            super(activity, fragment, viewProgress, true);
            this.addressId = addressId;
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);
            showToast(message);
            refreshAddress();
        }

        @Override
        public void onFail(Integer failType, String message, JsonElement result) {
            super.onFail(failType, message, result);
            showToast(message);
        }

        @Override
        public void onComplete(boolean isError, final String message) {
            super.onComplete(isError, message);
            if (isError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }
    }

    private void requestChangeDefaultAddress(final String addID) {
        KitapyurduREST.getTokenServiceInterface()
                .changeDefaultAddress(addID).enqueue(new ChangeDefaultAddressCallback((BaseActivity) getActivity(), this, progress));
    }

    /**
     * Handles the default-change response. Success shows the server message and reloads the list,
     * so the default marker moves. Failure and error messages are shown only when they are
     * non-empty.
     */
    private class ChangeDefaultAddressCallback extends KitapyurduTokenFragmentCallback {

        public ChangeDefaultAddressCallback(BaseActivity activity, BaseFragment fragment, View viewProgress) {
            super(activity, fragment, viewProgress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);
            showSimpleAlert(message);
            refreshAddress();
        }

        @Override
        public void onFail(Integer failType, String message, JsonElement result) {
            super.onFail(failType, message, result);
            if (!TextUtils.isEmpty(message)) {
                showSimpleAlert(message);
            }
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            if (isError && !TextUtils.isEmpty(message)) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }
    }

    @Override
    public void refreshAddress() {
        getAddressList();
    }
}
