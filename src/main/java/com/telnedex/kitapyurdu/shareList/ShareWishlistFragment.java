/*
 * Dialog that shows a shared wishlist link with copy, share, stop-sharing and close actions.
 * Stopping a share sends the call from getStopService, shows a local progress view while it runs,
 * and dismisses the dialog on success after saving the server message. When the fragment detaches
 * after a successful stop, the listener receives that message. Title, description, share subject
 * and the stop call are protected methods, so subclasses can reuse the dialog for another list.
 */
package com.telnedex.kitapyurdu.shareList;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.model.ResponseModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

import retrofit2.Call;

public class ShareWishlistFragment extends BaseDialogFragment {

    /**
     * Set only by newInstance and kept in a field, not in fragment arguments.
     */
    protected String sharedWishlistUrl;
    protected String successStopShareMessage;

    private BaseActivity baseActivity;
    private View localProgress;
    private ShareWishlistFragmentListener listener;
    /**
     * Set only by a successful stop call; onDetach reads it to decide whether to notify the
     * listener.
     */
    private boolean successStopShare;
    public static final String TAG = "ShareWishlistFragment";

    public interface ShareWishlistFragmentListener{

        void successStopShare(String successStopShareMessage);

    }

    public static ShareWishlistFragment newInstance(String url,ShareWishlistFragmentListener listener){

        ShareWishlistFragment  fragment = new ShareWishlistFragment();
        fragment.sharedWishlistUrl=url;
        fragment.listener=listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_share_wishlist,null);

        // Done here, before the dialog receives its content view, because Window.requestFeature is
        // rejected once content has been added.
        if(getDialog()!=null && getDialog().getWindow()!=null){
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // The dialog cannot be cancelled by touching outside it; the Back key is handled
        // separately by the dialog built in onCreateDialog.
        setCancelable(false);

        return v;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // The dialog from super is discarded; this one overrides Back to dismiss with state loss
        // allowed, so Back still closes the dialog even though it is not cancelable.
        return new Dialog(getActivity(),getTheme()){
            @Override
            public void onBackPressed() {
                dismissAllowingStateLoss();
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is cached for the navigator calls in the click handlers and for the stop
        // callback.
        baseActivity= (BaseActivity) getActivity();

        localProgress=view.findViewById(R.id.progress);

        ((TextView)view.findViewById(R.id.textViewLink)).setText(sharedWishlistUrl);
        view.findViewById(R.id.btnCopyLink).setOnClickListener(v -> {
            baseActivity.navigator().copyTextToClipboard(sharedWishlistUrl);
            Toast.makeText(getContext(), R.string.text_was_copied_to_clipboard, Toast.LENGTH_LONG).show();
        });
        view.findViewById(R.id.btnShareLink).setOnClickListener(v -> baseActivity.navigator().share(getShareSubject(),sharedWishlistUrl));
        view.findViewById(R.id.btnStopShare).setOnClickListener(v -> requestStopShare());
        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismissAllowingStateLoss());
        ((TextView)view.findViewById(R.id.textViewTitle)).setText(getTitle());
        ((TextView)view.findViewById(R.id.textViewDesc)).setText(getShareDesc());
    }

    protected String getTitle(){

        return getString(R.string.list_in_the_share);
    }

    protected String getShareDesc(){

        return getString(R.string.list_in_the_share_desc);
    }

    protected String getShareSubject(){

        // Fixed subject text sent along with the shared link; subclasses override it for other
        // lists.
        return "Kitapyurdu Alışveriş Listem";
    }

    private void requestStopShare() {

        // The progress view is hidden again in the callback's onComplete, whatever the outcome.
        localProgress.setVisibility(View.VISIBLE);
        StopShareCallback callback = new StopShareCallback(baseActivity, this);
        getStopService().enqueue(callback);
    }

    protected Call<ResponseModel> getStopService(){

        // Default stop endpoint; subclasses return a different call to stop sharing another list.
        return KitapyurduREST.getServiceInterface().stopShare();
    }

    private class StopShareCallback extends KitapyurduFragmentCallback {

        public StopShareCallback(BaseActivity activity, Fragment fragment) {
            super(activity,fragment);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            // The flag and message are stored before dismissing, so onDetach can find them.
            successStopShare=true;
            successStopShareMessage=message;

            dismissAllowingStateLoss();
        }

        @Override
        public void onFail(Integer code, String message, JsonElement data) {
            super.onFail(code, message, data);
            // On failure the server message is shown as a toast and the dialog stays open, so the
            // user can try again.
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();

            // After a required login succeeds, the stop request is sent again with a fresh
            // callback.
            requestStopShare();
        }

        @Override
        public void onComplete(boolean isSuccess) {
            super.onComplete(isSuccess);

            // Runs after both success and failure, so the progress view never stays visible.
            localProgress.setVisibility(View.GONE);
        }
    }

    protected void onDetachListener(){

        if(listener!=null) {
            listener.successStopShare(successStopShareMessage);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The listener is called only after a successful stop; closing with the button or Back
        // does not trigger it.
        if(successStopShare){
            onDetachListener();
        }
    }
}
