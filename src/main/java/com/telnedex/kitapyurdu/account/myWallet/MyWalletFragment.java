package com.telnedex.kitapyurdu.account.myWallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.WalletResponseModel;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.rest.KitapyurduTokenFragmentCallback;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's wallet of cheques and vouchers. After the view is created it sets up a vertical
 * list backed by WalletAdapter, then requests the wallet from the token service either at once,
 * when the user is logged in, or through the login-required dialog. On success the response is
 * parsed with Gson, and initWallets flags the first available and the first not-available wallet
 * so the adapter can show a section subtitle above each, then passes the model to the adapter. On
 * failure a retry alert sends the same request again.
 */
public class MyWalletFragment extends LoginRequiredBaseFragment {

    private View progress;
    private WalletAdapter adapter;


    public static MyWalletFragment newInstance() {
        return new MyWalletFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_wallet, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get view
        progress = view.findViewById(R.id.progress);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        // create adapter
        adapter = new WalletAdapter(getContext());

        // The adapter must exist before this call, because it is attached to the list here and
        // filled later by initWallets.
        RecyclerViewUtils.initRecyclerView(recyclerView, getActivity(), RecyclerViewUtils.Direction.vertical,
                15, adapter);

        // login, request
        if (UserLocalStorage.getInstance().isLogin()) {
            requestGetMyWallet();
        } else {
            // When the user is not logged in, the request is passed as the action for the
            // login-required dialog instead of being sent now.
            navigator().showLoginRequiredDialog(this::requestGetMyWallet);
        }
    }

    @Override
    public void refresh() {
        super.refresh();

        if (isInitFragment) {
            // The navigation bar title is changed only when the base fragment's isInitFragment
            // flag is set.
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, "Kitapyurdu Çeklerim");
        }
    }

    private void requestGetMyWallet() {
        // Each request builds a new callback with the progress view, so a retry does not reuse an
        // earlier callback.
        GetMyWalletCallback callback = new GetMyWalletCallback(getBaseActivity(), this, progress);

        KitapyurduREST.getTokenServiceInterface().getMyWallet().enqueue(callback);
    }

    private void initWallets(WalletResponseModel model) {
        // Each flag becomes true at the first wallet of its kind, so at most one available and one
        // not-available wallet get the subtitle flag.
        boolean status = false;
        boolean never = false;
        List<WalletResponseModel.WalletModel> items = new ArrayList<>();

        // mark the first available and the first not-available wallet to show a sub title
        for (WalletResponseModel.WalletModel item : model.getWallets()) {
            // For wallets ordered available, available, not available, not available, only the
            // first and the third are flagged. One wallet cannot take both flags, because
            // isAvailable is either true or false.
            if (!status && item.isAvailable()) {
                status = true;
                item.setAddSubView(true);
            }

            if (!never && !item.isAvailable()) {
                never = true;
                item.setAddSubView(true);
            }

            items.add(item);
        }

        // The list put back holds the same wallet objects in the same order, now with their
        // subtitle flags set.
        model.setWallets(items);
        adapter.setItem(model);
    }

    private class GetMyWalletCallback extends KitapyurduTokenFragmentCallback {

        public GetMyWalletCallback(BaseActivity activity, Fragment fragment, View progressView) {
            super(activity, fragment, progressView, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            WalletResponseModel model = new Gson().fromJson(data, WalletResponseModel.class);

            // Gson returns null for JSON null input, so an empty model is used in its place before
            // initWallets runs.
            if (model == null) {
                model = new WalletResponseModel();
            }

            initWallets(model);
        }

        @Override
        public void onFail(Integer error, String message, JsonElement data) {
            super.onFail(error, message, data);

            showRetryAlertWithBack(message, () -> requestGetMyWallet());
        }

        @Override
        public void onComplete(boolean isFailed, String data) {
            super.onComplete(isFailed, data);

            // A completed call that reports failure also shows the retry alert, with data used as
            // the alert's message.
            if (isFailed) {
                showRetryAlertWithBack(data, () -> requestGetMyWallet());
            }
        }
    }
}
