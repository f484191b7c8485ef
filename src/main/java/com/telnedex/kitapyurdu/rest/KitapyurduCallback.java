/*
 * Base Retrofit callback for responses wrapped in ResponseModel; it turns each result into
 * onSuccess, onFail and onComplete hooks that subclasses override. A successful HTTP response is
 * unpacked in processResponse. A non-2xx response goes to onAbortiveResponse, which hands
 * Cloudflare responses to the activity, answers a 401 by logging in again or refreshing the access
 * token, and otherwise reports a rate-limit or server error. Construction calls onStart, which
 * shows the optional progress view, and onComplete hides it again. The activity and any fragment
 * are held through weak references, so a late response does not keep them reachable.
 */
package com.telnedex.kitapyurdu.rest;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.ResponseModel;
import com.telnedex.kitapyurdu.model.TokensModel;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KitapyurduCallback implements Callback<ResponseModel> {

    public static final String TAG = "KitapyurduCallback";
    /**
     * Body error code that makes processResponse start an activity login instead of calling
     * onFail. It is compared with equals because the error code is an object, not a primitive.
     */
    private static final Integer ERROR_LOGIN = 0;
    /**
     * Read only by onAutoLoginFail: a BaseFragment that is not a LoginRequiredBaseFragment gets
     * the login dialog only when this is set.
     */
    protected boolean showLoginRequiredPopup;
    protected View progress;
    protected boolean isFragmentCallback;
    /**
     * Suppresses the error toasts only; the error text is still passed to onComplete.
     */
    protected boolean isSilent;
    protected WeakReference<Fragment> fragmentRef;
    private final WeakReference<BaseActivity> activityRef;
    /**
     * Counts token refreshes made for this callback by GetAccessTokenCallback; at the third one it
     * stops replaying and logs the user out.
     */
    protected int retryCount;
    /**
     * Public, so other code can read and set it. Here it is only raised to 3, on a 444 redirect,
     * once it is already at least 1.
     */
    public int cloudflareRetryCount;

    public BaseActivity getActivity() {
        return activityRef.get();
    }

    /**
     * Set only by the two-argument onSuccess, so it stays false when an override of a longer
     * overload does not call super.
     */
    private boolean successRequest;

    /**
     * Every constructor ends with onStart, so an onStart override runs before a subclass
     * constructor has assigned fields such as fragmentRef.
     */
    public KitapyurduCallback(BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
        onStart();
    }

    public KitapyurduCallback(BaseActivity activity, View progress) {
        activityRef = new WeakReference<>(activity);
        this.progress = progress;
        onStart();
    }

    public KitapyurduCallback(BaseActivity activity, boolean isSilent) {
        activityRef = new WeakReference<>(activity);
        this.isSilent = isSilent;
        onStart();
    }

    public KitapyurduCallback(BaseActivity activity, View progress, boolean isSilent) {
        activityRef = new WeakReference<>(activity);
        this.progress = progress;
        this.isSilent = isSilent;
        onStart();
    }

    /**
     * An exception thrown while handling the response is logged and swallowed. The progress view
     * is hidden, but onComplete is not called.
     */
    @Override
    public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
        Log.d(TAG, "success");
        try {
            setSentryUrl(call, response);
            if (response.isSuccessful()) {
                processResponse(response);
            } else {
                onAbortiveResponse(call, response);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Records the call on CrashLogger. When data is present it sends the parsed body text, URL and
     * status code; otherwise only the URL and code.
     */
    protected void setSentryUrl(Call<ResponseModel> call, Response<ResponseModel> response) {
        if (response.body() != null && response.body().getData() != null) {
            CrashLogger.getInstance().setSuccessWebUrl(parseResponse(response.body()), call.request().url().toString(), response.code());
        } else {
            CrashLogger.getInstance().setSuccessWebUrl(call.request().url().toString(), response.code());
        }
    }

    /**
     * Only valid for callbacks built with a fragment, because fragmentRef is null otherwise. The
     * fragment must also be a BaseFragment for the cast to succeed.
     */
    public BaseFragment getFragment() {
        return (BaseFragment) fragmentRef.get();
    }

    protected boolean isFragmentAdded() {
        return fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded();
    }

    /**
     * A callback tied to an activity is always available; one tied to a fragment is available only
     * while that fragment is added.
     */
    public boolean isAvailableCallback() {
        if (this.isFragmentCallback) {
            return isFragmentAdded();
        }
        return true;
    }

    /**
     * Uses the data's JSON text unless it is empty, "null", [] or {}, in which case the message is
     * used. For example, data {} with message "ok" gives "ok".
     */
    private String parseResponse(ResponseModel body) {
        var bodyStr = body.getData().toString();
        if (TextUtils.isEmpty(bodyStr) || "null".equals(bodyStr) || "[]".equals(bodyStr) || "{}".equals(bodyStr)) {
            bodyStr = body.getMessage();
        }
        return bodyStr;
    }

    protected void onAbortiveResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
        // Status 444 with a redirect header closes visible dialogs, then hands the call and this
        // callback to the activity. No onComplete is sent on this path.
        if (response.code() == 444 && !TextUtils.isEmpty(response.headers().get("KY-Redirect-Url"))) {
            closeOpenedDialogs();
            if (cloudflareRetryCount >= 1) {
                cloudflareRetryCount = 3;
            }
            getActivity().cloudflareManagement(call, this, response.headers().get("KY-Redirect-Url"));
            return;
        }
        // A 403 Cloudflare challenge stops here only if cloudflareManagement returns true;
        // otherwise the generic error path below runs.
        if (response.code() == 403 && "challenge".equals(response.headers().get("cf-mitigated")) && getActivity().cloudflareManagement(call, this, null)) {
            return;
        }
        // On a 401 with both email and password stored, the activity logs in again for this
        // callback. Otherwise the stored password is cleared and a token refresh is tried.
        if (response.code() == 401) {
            var userLocalStorage = UserLocalStorage.getInstance();
            var email = userLocalStorage.getEmail();
            var password = userLocalStorage.getPassword();
            if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
                getActivity().login(this);
                return;
            } else {
                userLocalStorage.clearPassword();
                userLocalStorage.apply();
                requestGetAccessToken(call);
                return;
            }
        }
        Context appContext = App.getAppContext();
        // A 429 gets the rate-limit text with no retry hint; every other status gets the
        // server-error text, and the toast adds please-try-again.
        var errorText = response.code() == 429 ? appContext.getString(R.string.rate_limit_error_message) : appContext.getString(R.string.internal_server_error_message);
        if (!isSilent && getActivity() != null) {
            Toast.makeText(getActivity(), errorText + " " + ((response.code() == 429) ? "" : getActivity().getString(R.string.please_try_again)), Toast.LENGTH_SHORT).show();
        }
        // The call still ends as an error, but the message passed on is empty when the activity is
        // gone.
        onComplete(true, getActivity() == null ? "" : errorText);
    }

    /**
     * With a refresh token stored, GetAccessTokenCallback refreshes the tokens and later replays
     * call. With none, the user is logged out, onAutoLoginFail runs, and the call ends as a
     * non-error completion.
     */
    private void requestGetAccessToken(Call<ResponseModel> call) {
        if (!TextUtils.isEmpty(UserLocalStorage.getInstance().getRefreshToken())) {
            var cb = new GetAccessTokenCallback(getActivity(), KitapyurduCallback.this, call);
            KitapyurduREST.getTokenServiceInterface().getAccessToken(UserLocalStorage.getInstance().getRefreshToken()).enqueue(cb);
        } else {
            getActivity().completeLogoutUser();
            onAutoLoginFail();
            onComplete(false, "");
        }
    }

    /**
     * Handles network-level failure: records the failed URL, then completes as an error with the
     * text from showConnectionError.
     */
    @Override
    public void onFailure(Call<ResponseModel> call, Throwable throwable) {
        CrashLogger.getInstance().setFailWebUrl(call.request().url().toString(), throwable.getMessage());

        onComplete(true, showConnectionError());
    }

    /**
     * Chooses the no-internet text when there is no connection and the timeout text otherwise. It
     * shows the text as a toast unless silent and returns it, or returns empty when the activity
     * is gone.
     */
    protected String showConnectionError() {
        if (getActivity() != null) {
            var errorText = !TelnedexUtils.checkInternetConnection(getActivity()) ? getActivity().getString(R.string.no_internet_connection) : getActivity().getString(R.string.service_timeout_error_message);
            if (!isSilent) {
                Toast.makeText(getActivity(), errorText + " " + getActivity().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
            return errorText;
        }
        return "";
    }

    /**
     * A park body shows the park view on MainActivity and completes as an error. A success body
     * calls onSuccess. An error body calls onFail, except ERROR_LOGIN, which starts a login and
     * returns before onComplete. A null body goes straight to onComplete(false).
     */
    protected void processResponse(Response<ResponseModel> response) {
        ResponseModel body = response.body();

        if (body != null) {
            if (body.isPark()) {
                if (getActivity() instanceof MainActivity) {
                    String informationId;
                    // Falls back to the fixed id when data is not an object or has no string
                    // information_id.
                    try {
                        informationId = body.getData().getAsJsonObject().get("information_id").getAsString();
                    } catch (Exception e) {
                        informationId = "207";//Bakım
                    }
                    ((MainActivity) getActivity()).showParkView(informationId);
                }
                onComplete(true, body.getMessage());
                return;
            }

            if (body.getMessage() != null) {
                Log.i(TAG, body.getMessage());
            }

            if (body.isSuccess()) {
                onSuccess(body.getMessage(), body.getData(), body.getDataNew(), body.getDeliveryPointSuccess(), body.getPlatinumMembershipAdvantage());
            } else {
                if (body.getErrorCode().equals(ERROR_LOGIN)) {//token hatasıysa
                    getActivity().login(this);

                    return;
                }
                // For a 422 with no message, the first validation error becomes the message, and
                // the errors element is passed instead of data.
                var message = body.getErrorCode() == 422 && TextUtils.isEmpty(body.getMessage()) ? TelnedexUtils.getFirstValueError(body.getErrors()) : body.getMessage();
                onFail(body.getErrorCode(), message, body.getErrorCode() == 422 ? body.getErrors() : body.getData(), body.getErrorsArray());
            }
        }

        onComplete(false, "");
    }

    protected boolean isSuccessRequest() {
        return successRequest;
    }

    public void onStart() {
        Log.d(TAG, "onStart");
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The onSuccess overloads form a chain from five arguments down to two. A subclass overrides
     * the level it needs and reaches this one through super.
     */
    public void onSuccess(String message, JsonElement data) {
        Log.d(TAG, "onSuccess");
        successRequest = true;
    }

    public void onSuccess(String message, JsonElement data, JsonElement dataNew) {
        onSuccess(message, data);
    }

    public void onSuccess(String message, JsonElement data, JsonElement dataNew, JsonElement deliveryPointSuccess) {
        onSuccess(message, data, dataNew);
    }

    public void onSuccess(String message, JsonElement data, JsonElement dataNew, JsonElement deliveryPointSuccess, JsonElement platinumMembershipAdvantage) {
        onSuccess(message, data, dataNew, deliveryPointSuccess);
    }

    public void onLoginSuccess() {
        Log.d(TAG, "onLoginSuccess");
    }

    /**
     * The four-argument onFail, which processResponse calls, lands here and ignores the errors
     * array unless a subclass overrides it.
     */
    public void onFail(Integer errorCode, String message, JsonElement data) {
        Log.d(TAG, "onFail");
    }

    public void onFail(Integer errorCode, String message, JsonElement data, JsonElement errors) {
        onFail(errorCode, message, data);
    }

    /**
     * Both onComplete overloads end here, so the progress view is hidden only if overrides call
     * super.
     */
    public void onComplete(boolean isError) {
        Log.d(TAG, "onComplete");
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    public void onComplete(boolean isError, String message) {
        onComplete(isError);
    }

    public void onAutoLoginFail() {
        onAutoLoginFail(null, null);
    }

    /**
     * Does nothing unless a fragment is set and added. A BaseFragment shows the login dialog only
     * if it requires login or showLoginRequiredPopup is set; any other fragment type makes the
     * activity show it.
     */
    public void onAutoLoginFail(KitapyurduCallback cb, Call<ResponseModel> call) {
        Log.d(TAG, "onAutoLoginFail");
        if (isFragmentAdded()) {
            if (fragmentRef.get() instanceof BaseFragment) {
                if (getFragment() instanceof LoginRequiredBaseFragment || showLoginRequiredPopup) {
                    getFragment().showLoginRequiredDialog(cb, call);
                }
            } else {
                getActivity().showLoginRequiredDialog(cb, call);
            }
        }
    }

    /**
     * Token-refresh callback: it stores the new tokens and replays the original call on the outer
     * callback cb.
     */
    private class GetAccessTokenCallback extends KitapyurduTokenCallback {

        private final KitapyurduCallback cb;
        private final Call<ResponseModel> callForRetry;
        /**
         * Starts true, so a completion reached without a successful onSuccess is handled as a
         * refresh that returned no tokens.
         */
        private boolean emptyTokens = true;

        public GetAccessTokenCallback(BaseActivity activity, KitapyurduCallback cb, Call<ResponseModel> callForRetry) {
            super(activity, true);
            this.cb = cb;
            this.callForRetry = callForRetry;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            var tokens = new Gson().fromJson(data, TokensModel.class);
            var accessToken = tokens.getAccessToken();
            var refreshToken = tokens.getRefreshToken();
            emptyTokens = TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(refreshToken);
            // Counted even when tokens are empty. Starting from 0, the first and second refreshes
            // replay the call because 1 and 2 are below 3; the third gives up.
            cb.retryCount++;
            if (!emptyTokens) {
                var storage = UserLocalStorage.getInstance();
                storage.setAccessToken(accessToken);
                storage.setRefreshToken(refreshToken);
                storage.apply();
                if (cb.retryCount < 3) {
                    // A Retrofit call can run only once, so a clone is enqueued, and cb receives
                    // the replayed response.
                    callForRetry.clone().enqueue(cb);
                } else {
                    getActivity().completeLogoutUser();
                    var path = "";
                    // Joins the path segments for the log event, e.g. segments a and b give /a/b,
                    // leaving out host and query.
                    for (String sp : callForRetry.request().url().pathSegments()) {
                        path += "/" + sp;
                    }
                    CrashLogger.getInstance().sendLogEventInfo(path + " ACCESS_TOKEN PROBLEM");
                    if (cb.isAvailableCallback()) {
                        cb.onComplete(true, getActivity().getString(R.string.service_timeout_error_message));
                    }
                }
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data, JsonElement errors) {
            super.onFail(errorCode, message, data, errors);
            getActivity().completeLogoutUser();
        }

        /**
         * Errors are forwarded to cb as errors. A non-error completion with empty tokens logs out
         * and asks cb for the login prompt. firstLoginFinished runs on every completion.
         */
        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            if (cb != null && cb.isAvailableCallback()) {
                if (isError) {
                    cb.onComplete(true, message);
                } else if (emptyTokens) {
                    getActivity().completeLogoutUser();
                    cb.onAutoLoginFail(cb, callForRetry);
                    cb.onComplete(false, "");
                }
            }
            StaticVariables.firstLoginFinished(getActivity());
        }
    }

    /**
     * Dismisses each visible BaseDialogFragment; dismissAllowingStateLoss still works after the
     * activity's state is saved, where dismiss would throw.
     */
    protected void closeOpenedDialogs() {
        if (activityRef != null && activityRef.get() != null) {
            for (Fragment fragment : activityRef.get().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseDialogFragment) {
                    if (fragment.isVisible()) {
                        ((BaseDialogFragment) fragment).dismissAllowingStateLoss();
                    }
                }
            }
        }
    }
}
