/*
 * Turns API responses into onSuccess, onFail and onComplete calls, and recovers from an expired
 * access token. A 401 makes requestGetAccessToken ask the token service for new tokens through
 * GetAccessTokenCallback, which stores them and re-sends a clone of the original call to the
 * original callback until that callback's retryCount reaches 3. A failed or empty refresh clears
 * both stored tokens and reports onAutoLoginFail. A 444 with a KY-Redirect-Url header, or a 403
 * whose cf-mitigated header is challenge, goes to the activity's cloudflareManagement; other
 * errors are read as a ResponseModel from the error body.
 */
package com.telnedex.kitapyurdu.rest;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.model.ResponseModel;
import com.telnedex.kitapyurdu.model.TokensModel;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;

import java.util.List;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class KitapyurduTokenCallback extends KitapyurduCallback {

    public KitapyurduTokenCallback(BaseActivity b) {
        super(b);
    }

    public KitapyurduTokenCallback(BaseActivity b, boolean forceRsend) {
        super(b, forceRsend);
    }

    public KitapyurduTokenCallback(BaseActivity b, View transparentView) {
        super(b, transparentView);
    }

    public KitapyurduTokenCallback(BaseActivity b, View transparentView, boolean forceRsend) {
        super(b, transparentView, forceRsend);
    }


    /**
     * Picks one branch by status code and headers, checked in this order, so a 401 inside
     * GetAccessTokenCallback never reaches the refresh branch.
     */
    @Override
    protected void onAbortiveResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
        if (response.code() == 444 && !TextUtils.isEmpty(response.headers().get("KY-Redirect-Url"))) {
            closeOpenedDialogs();
            if (cloudflareRetryCount >= 1) {
                cloudflareRetryCount = 3;
            }
            getActivity().cloudflareManagement(call, this, response.headers().get("KY-Redirect-Url"));
        } else if (response.code() == 403 && "challenge".equals(response.headers().get("cf-mitigated"))
                && getActivity().cloudflareManagement(call, this, null)) {
            // Reached only when cloudflareManagement accepts the 403 challenge; otherwise a 403
            // skips the 401 and 400 branches and ends in the final branch as a generic error.
            return;
        } else if (response.code() == 401 && this instanceof GetAccessTokenCallback) {
            // A 401 from the refresh request itself ends as a failed refresh.
            onFail(response.code(), "", null, null);
            onComplete(false, "");
        } else if (response.code() == 401) {
            // Any other 401 starts a token refresh; the original callback gets no onComplete here
            // and is completed later by the refresh callback or by the retried call.
            requestGetAccessToken(call);
        } else if (response.code() == 400) {
            // Retrofit leaves body() null for error statuses, so the message is read from the
            // error body; a body that does not parse leaves the model null and gives an empty
            // onFail.
            ResponseModel responseModel = response.body();
            if (responseModel == null) {
                try {
                    ResponseBody responseBody = response.errorBody();
                    responseModel = new Gson().fromJson(responseBody.string(), ResponseModel.class);
                } catch (Exception e) {
                    // to do nothing
                }
            }
            if (responseModel != null) {
                onFail(response.code(), responseModel.getMessage(), responseModel.getData(), responseModel.getErrorsArray());
            } else {
                onFail(response.code(), "", null, null);
            }
            onComplete(false, "");
        } else {
            // Example: a 503 with an HTML or empty body yields no model, so onComplete(true, ...)
            // carries the generic text from getErrorMesage; a JSON object body goes to onFail
            // instead.
            ResponseModel responseModel = response.body();
            if (responseModel == null) {
                try {
                    ResponseBody responseBody = response.errorBody();
                    responseModel = new Gson().fromJson(responseBody.string(), ResponseModel.class);
                } catch (Exception e) {
                    // to do nothing
                }
            }
            if (responseModel != null) {
                onFail(response.code(), responseModel.getMessage(), responseModel.getData(), responseModel.getErrorsArray());
                onComplete(false, "");
            } else {
                onComplete(true, getErrorMesage(response.code()));
            }
        }
    }

    /**
     * Example: 500 and 429 get their own messages; any other code, such as 503, gets the timeout
     * message, replaced by the no-connection message when an activity exists and
     * checkInternetConnection reports no connection.
     */
    private String getErrorMesage(int code) {
        String errorMsg = App.getAppContext().getString(R.string.service_timeout_error_message);
        if(code == 500){
            errorMsg = App.getAppContext().getString(R.string.internal_server_error_message);
        }else if (code == 429){
            errorMsg = App.getAppContext().getString(R.string.rate_limit_error_message);
        }else {
            if (getActivity() != null && !TelnedexUtils.checkInternetConnection(getActivity())) {
                errorMsg = App.getAppContext().getString(R.string.no_internet_connection);
            }
        }
        return errorMsg;
    }

    /**
     * Without a stored refresh token there is nothing to refresh, so the user is treated as logged
     * out. The refresh callback keeps the original call and callback so it can re-send the call.
     */
    private void requestGetAccessToken(Call<ResponseModel> call) {
        if (!TextUtils.isEmpty(UserLocalStorage.getInstance().getRefreshToken())) {
            GetAccessTokenCallback callback = new GetAccessTokenCallback(getActivity(), this, call);
            Call<ResponseModel> getTokenCall = KitapyurduREST.getTokenServiceInterface().getAccessToken(UserLocalStorage.getInstance().getRefreshToken());
            getTokenCall.enqueue(callback);
        } else {
            onAutoLoginFail();
            onComplete(false, "");
        }
    }

    /**
     * A null body still counts as success, with an empty message and null data, and completion is
     * always reported after success.
     */
    @Override
    protected void processResponse(Response<ResponseModel> response) {
        ResponseModel responseModel = response.body();
        if (responseModel != null) {
            onSuccess(responseModel.getMessage(), responseModel.getData(), responseModel.getDataNew());
        } else {
            onSuccess("", null, null);
        }
        onComplete(false, "");
    }

    /**
     * Being an inner subclass, it also inherits the 401 handling above, where a 401 on the refresh
     * request itself ends as a failure instead of starting another refresh.
     */
    private class GetAccessTokenCallback extends KitapyurduTokenCallback {

        private final Call<ResponseModel> callForRetry;
        private final KitapyurduTokenCallback callback;
        /**
         * Set only in onSuccess, true when either returned token is empty; onComplete reads it, so
         * it stays false when onSuccess never ran.
         */
        private boolean emptyTokens;

        public GetAccessTokenCallback(BaseActivity baseActivity, KitapyurduTokenCallback callback, Call<ResponseModel> callForRetry) {
            super(baseActivity, true);
            this.callback = callback;
            this.callForRetry = callForRetry;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            TokensModel tokensModel = new Gson().fromJson(data, TokensModel.class);
            String accessToken = tokensModel.getAccessToken();
            String refreshToken = tokensModel.getRefreshToken();
            emptyTokens = TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(refreshToken);
            // Counted on the original callback, so the limit covers every refresh made for that
            // call, and it grows even when the tokens are empty. If it was 2, it becomes 3 and the
            // call is logged instead of re-sent.
            callback.retryCount++;
            if (!emptyTokens) {
                UserLocalStorage userLocalStorage = UserLocalStorage.getInstance();
                userLocalStorage.setAccessToken(accessToken);
                userLocalStorage.setRefreshToken(refreshToken);
                userLocalStorage.apply();
                if (callback.retryCount < 3) {
                    // A Retrofit call can run only once, so a clone is enqueued, with the original
                    // callback so its own handling runs on the retried response.
                    Call<ResponseModel> clone = callForRetry.clone();
                    clone.enqueue(callback);
                } else {
                    // Builds the path for the log entry: segments ["api", "cart"] give "/api/cart
                    // ACCESS_TOKEN PROBLEM".
                    Request request = callForRetry.request();
                    List<String> pathSegments = request.url().pathSegments();
                    String path = "";
                    for (String pathS : pathSegments) {
                        path += "/" + pathS;
                    }
                    CrashLogger.getInstance().sendLogEventInfo(path + " ACCESS_TOKEN PROBLEM");
                    callback.onComplete(true, getActivity().getString(R.string.service_timeout_error_message));
                }
            }
        }

        /**
         * A failed refresh clears both tokens, so the interceptors stop sending the Token header,
         * and then ends the original request as a logged-out, non-error completion.
         */
        @Override
        public void onFail(Integer status, String message, JsonElement data, JsonElement errors) {
            super.onFail(status, message, data, errors);
            UserLocalStorage userLocalStorage = UserLocalStorage.getInstance();
            userLocalStorage.setAccessToken("");
            userLocalStorage.setRefreshToken("");
            userLocalStorage.apply();
            callback.onAutoLoginFail();
            callback.onComplete(false, "");
        }

        /**
         * An error completion of the refresh is passed on to the original callback; a normal
         * completion with empty tokens logs the user out, as onFail does.
         */
        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            if (isError) {
                callback.onComplete(true, message);
            } else {
                if (emptyTokens) {
                    UserLocalStorage userLocalStorage = UserLocalStorage.getInstance();
                    userLocalStorage.setAccessToken("");
                    userLocalStorage.setRefreshToken("");
                    userLocalStorage.apply();
                    callback.onAutoLoginFail();
                    callback.onComplete(false, "");
                }
            }
        }
    }
}
