/*
 * Menu screen for a signed-in user's account settings, whose buttons open the account info,
 * password and security screens, the communication preferences page and membership cancellation.
 * Cancellation asks for confirmation, sends the request, and on success shows a message, logs the
 * user out and refreshes the app config. When the cancel request ends in a login prompt, a
 * successful login re-sends it.
 */
package com.telnedex.kitapyurdu.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.ConfigService;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

import java.util.HashMap;

public class AccountSettingsFragment extends LoginRequiredBaseFragment {

    /**
     * Progress view shared by the preferences lookup and the cancellation request.
     */
    private View progress;

    public static AccountSettingsFragment newInstance() {
        return new AccountSettingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_account_settings, null);
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.account_settings));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progress = view.findViewById(R.id.progress);

        view.findViewById(R.id.btnAccountInfo).setOnClickListener(v -> navigator().openFragment(AccountInfoFragment.newInstance()));
        view.findViewById(R.id.btnChangePassword).setOnClickListener(v -> navigator().openFragment(ChangePasswordFragment.newInstance()));
        view.findViewById(R.id.btnSecuritySettings).setOnClickListener(v -> navigator().openFragment(SecuritySettingsFragment.newInstance()));
        view.findViewById(R.id.btnMembershipCancel).setOnClickListener(v -> onClickMembershipCancel());
        view.findViewById(R.id.btnCommunicationPreferences).setOnClickListener(v -> onClickCommunicationPreferences());


    }

    private void onClickMembershipCancel() {
        // Asks for confirmation first; only the Yes button sends the request, while No has no
        // action.
        showAlertIfVisible(() -> navigator().showAlert(getString(R.string.warning), getString(R.string.are_you_sure_membership_cancel), true, getString(R.string.no), null, getString(R.string.yes), () -> requestMembershipCancel()));
    }

    /**
     * Looks up the "newsletter" information entry; a URL, when present, is opened through
     * URLConverter and wins over the id, an id alone opens the information web view with an
     * information_id parameter, and when both are empty nothing happens.
     */
    private void onClickCommunicationPreferences() {
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(),
                progress,
                "newsletter", (informationKey, url, informationId) -> {
                    if (!TextUtils.isEmpty(url)) {
                        URLConverter urlConverter = new URLConverter(getBaseActivity(), url);
                        urlConverter.convert();
                    } else if (!TextUtils.isEmpty(informationId)) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("information_id", informationId);
                        navigator().openFragment(InformationWebviewFragment.newInstance(informationId, "", params, InformationWebviewFragment.WebViewLoadDataType.InformationId, null));
                    }
                });
    }

    /**
     * Reports failures with the server message, or a generic text when it is empty; a failure that
     * reaches onComplete shows its own alert as well.
     */
    private class MembershipCancelCallback extends KitapyurduFragmentCallback {
        public MembershipCancelCallback(BaseActivity baseActivity, BaseFragment baseFragment, View fullProgress) {
            super(baseActivity, baseFragment, fullProgress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            successMembershipCancel(message);
        }

        @Override
        public void onFail(Integer requestCode, String message, JsonElement errorData) {
            super.onFail(requestCode, message, errorData);
            showSimpleAlert(TextUtils.isEmpty(message) ? getString(R.string.generic_fail_message) : message, getString(R.string.info));
        }

        @Override
        public void onComplete(boolean isFail, String failMessage) {
            super.onComplete(isFail, failMessage);
            if (isFail) {
                showSimpleAlert(failMessage, getString(R.string.info));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Re-sends the cancellation once the user has logged in again.
            requestMembershipCancel();
        }
    }

    private void requestMembershipCancel() {
        MembershipCancelCallback callback = new MembershipCancelCallback((BaseActivity) getActivity(), this, progress);
        KitapyurduREST.getServiceInterface().membershipCancel().enqueue(callback);
    }

    /**
     * Asks for the alert, whose OK clears the current tab's stack, but the logout and config
     * refresh below run right away instead of waiting for OK.
     */
    private void successMembershipCancel(String message) {
        showAlertIfVisible(() -> navigator().showAlert(getString(R.string.info), TextUtils.isEmpty(message) ? getString(R.string.success_membership_cancel) : message, false, getString(R.string.ok), () -> navigator().clearCurrentStackTabbar()));

        navigator().completeLogoutUser();
        ConfigService.getInstance().refresh((BaseActivity) getActivity());
    }
}
