/*
 * Shows an information popup as a full-screen dialog whose HTML body is rendered in a WebView,
 * taken either from a string passed to newInstance or fetched by id through the REST service. The
 * fields set in newInstance decide what onViewCreated does: a non-empty informationId starts
 * requestGetInformation, whose callback parses the response and passes its description to
 * loadData; otherwise the data string goes straight to loadData. The content container stays
 * invisible behind a progress spinner until a layout pass reports a non-zero WebView height.
 * Action-button clicks and user-initiated link taps go to a weakly held listener, with a no-op
 * fallback.
 */
package com.telnedex.kitapyurdu.viewComponents.popupInformation;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.databinding.DialogPopupInformationBinding;
import com.telnedex.kitapyurdu.dialog.BaseDialogFragment;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.WebViewUtils;

import java.lang.ref.WeakReference;

public class PopupInformationFragment extends BaseDialogFragment {

    public final static String TAG = PopupInformationFragment.class.getSimpleName();

    /**
     * Empty defaults matter because TextUtils.isEmpty drives the branches in onViewCreated, and it
     * treats null the same as an empty string.
     */
    private String informationId = "";
    private String buttonText = "";
    private String data = "";

    private DialogPopupInformationBinding binding;

    public interface PopupInformationFragmentListener {
        void popupInformationButtonClicked();
        void shouldOverrideUrlLoading(WebView view, WebResourceRequest request);
    }

    /**
     * Held weakly so the dialog does not keep its listener alive, which is why getListener must
     * handle a cleared reference.
     */
    private WeakReference<PopupInformationFragmentListener> listener;

    /**
     * Values are stored only in fields, not in an arguments Bundle, so a fragment re-created by
     * the framework through the empty constructor starts with empty strings and a null listener.
     */
    public static PopupInformationFragment newInstance(String informationId,String data, @NonNull PopupInformationFragmentListener listener) {
        PopupInformationFragment fragment = new PopupInformationFragment();
        fragment.informationId = informationId;
        fragment.data = data;
        fragment.listener = new WeakReference<>(listener);
        fragment.insetsEnable = false;
        return fragment;
    }

    /**
     * Chains to the first overload; a non-empty buttonText is what makes the action button appear
     * in onViewCreated.
     */
    public static PopupInformationFragment newInstance(String informationId,String data, @NonNull PopupInformationFragmentListener listener,String buttonText) {
        PopupInformationFragment fragment = newInstance(informationId,data,listener);
        fragment.buttonText = buttonText;
        return fragment;
    }

    // Falls back to a no-op listener when none is set or it has been collected
    private PopupInformationFragmentListener getListener(){
        if(listener!= null && listener.get() != null)
            return listener.get();
        return new PopupInformationFragmentListener() {
            @Override
            public void popupInformationButtonClicked() {

            }

            @Override
            public void shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            }
        };
    }

    public PopupInformationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NORMAL with a full-screen device-default light theme; onCreateDialog passes this
        // theme on through getTheme().
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DialogPopupInformationBinding.inflate(inflater,container, false);

        // requestFeature has to run before the dialog receives its content, so it is done here
        // while the view is still being inflated.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Blocks cancel on outside touch and the default back handling, but the dialog's own
        // onBackPressed override still dismisses.
        setCancelable(false);


        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Back always dismisses, even though the fragment is not cancelable; the dialog from super
        // is discarded.
        return new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismissAllowingStateLoss();
            }
        };
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stays hidden until the global layout listener in loadData reveals it.
        binding.containerView.setVisibility(View.INVISIBLE);

        binding.localProgress.progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        binding.localProgress.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.primary), PorterDuff.Mode.SRC_ATOP);

        binding.buttonClose.setOnClickListener(o ->{
            dismissAllowingStateLoss();
        });

        binding.mainView.setOnClickListener(o ->{
            dismissAllowingStateLoss();
        });

        // An id takes precedence: when both an id and data are given, the data string is ignored.
        if(!TextUtils.isEmpty(informationId)){
            requestGetInformation();
        }else {
            loadData(data);
        }

        if(!TextUtils.isEmpty(buttonText)){
            binding.buttonContainerView.setVisibility(View.VISIBLE);
            binding.buttonView.setOnClickListener(o->{
                getListener().popupInformationButtonClicked();
            });
            binding.buttonView.setText(buttonText);
        }else{
            binding.buttonContainerView.setVisibility(View.GONE);
        }

    }

    /**
     * Reached from both the direct-data path and the network callback; each call re-creates the
     * WebView client and adds another one-shot layout listener.
     */
    private void loadData(String data) {
        binding.localProgress.getRoot().setVisibility(View.VISIBLE);

        WebViewUtils.initWebView(binding.webView, new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only user-initiated navigations are handed to the listener
                if(!request.hasGesture())
                    return false;

                getListener().shouldOverrideUrlLoading(view,request);

                return true;
            }
        });

        binding.webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Show the content once the web view has a measured height
                if (binding.webView.getHeight() > 0) {
                    // Removed on the first measured layout so the reveal runs only once, not on
                    // every later layout pass.
                    binding.webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    binding.containerView.setVisibility(View.VISIBLE);
                    binding.localProgress.getRoot().setVisibility(View.GONE);


                }
            }
        });

        WebViewUtils.loadDataWebView(binding.webView, data);
    }


    private class GetInformationCallBack extends KitapyurduFragmentCallback {
        public GetInformationCallBack(BaseActivity baseActivity, Fragment fragment) {
            super(baseActivity, fragment);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);

            // The response element is mapped onto InformationModel, and only its description is
            // rendered.
            InformationModel model = new Gson().fromJson(data, InformationModel.class);

            loadData(model.getDescription());
        }

        @Override
        public void onComplete(boolean success, String message) {
            super.onComplete(success, message);

            // The spinner is hidden here only on success; after a failure it stays as
            // requestGetInformation left it.
            if(success)
                binding.localProgress.getRoot().setVisibility(View.GONE);
        }
    }


    private void requestGetInformation() {

        binding.localProgress.getRoot().setVisibility(View.VISIBLE);

        // Assumes the host activity is a BaseActivity; any other host makes this cast throw.
        GetInformationCallBack callBack = new GetInformationCallBack((BaseActivity) getActivity(), this);

        KitapyurduREST.getServiceInterface()
                .getInformation(informationId)
                .enqueue(callBack);
    }


    /**
     * Returns null before onCreateView has created the binding.
     */
    public View getProgress() {
        if(binding != null && binding.localProgress != null)
            return binding.localProgress.getRoot();
        return null;
    }

}
