/*
 * Shows the company contact screen: a title, an optional logo, two lists of contact entries and an
 * HTML header. onViewCreated builds the views and two CommunicationAdapter instances, then
 * requests the contact info. When that reply converts, fillForm fills the title, logo and both
 * lists, and only then is the header page requested, using a page id from the cached config. Taps
 * on list rows come back through the adapter listener methods, which open mail, the dialer or a
 * map, or copy the value on a long press. A failed or unconvertible contact reply offers a retry
 * that repeats the same request.
 */
package com.telnedex.kitapyurdu.help;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.ConfigService;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.enums.CommunicationInfoType;
import com.telnedex.kitapyurdu.model.CommunicationInfoBaseModel;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.model.config.ConfigModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class CommunicationFragment extends BaseFragment implements CommunicationAdapter.CommunicationAdapterListener{

    public static final String TAG = "ContactFragment";

    private WebView headerWebView;
    private TextView txtHeader;
    /**
     * Each list has its own adapter, and both report taps to this fragment through the same
     * listener methods.
     */
    private CommunicationAdapter adapterWithType;
    private CommunicationAdapter adapterWithoutType;
    private View progress;
    private ImageView imgEtbis;

    public static CommunicationFragment newInstance() {
        CommunicationFragment fragment = new CommunicationFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_communication, null);
    }

    @Override
    public void refresh() {
        super.refresh();

        // The navigation bar title is changed only once the base fragment reports that it is
        // initialised.
        if (isInitFragment){
            navigator().changeNavigationBar(
                    NavigationBarType.BackButton_Text_Empty,
                    getString(R.string.communication));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        getCommunicationInfo();
    }

    private void initView(View view) {
        RecyclerView communicationInfoListWithType = view.findViewById(R.id.communicationInfoListWithType);
        RecyclerView communicationInfoListWithoutType = view.findViewById(R.id.communicationInfoListWithoutType);
        headerWebView = view.findViewById(R.id.communicationHeaderWebView);
        txtHeader = view.findViewById(R.id.txtHeader);
        progress = view.findViewById(R.id.progress);
        imgEtbis = view.findViewById(R.id.imgEtbis);
        // Tapping the logo opens a fixed external link through the navigator's
        // secureStartActivity.
        imgEtbis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://etbis.eticaret.gov.tr/sitedogrulama/803F63625CD243DFA40B89F77A7C04D3"));
                navigator().secureStartActivity(intent);
            }
        });

        adapterWithType = new CommunicationAdapter(this);
        adapterWithoutType = new CommunicationAdapter(this);

        RecyclerViewUtils.initRecyclerView(communicationInfoListWithType, getContext(), RecyclerViewUtils.Direction.vertical, 0, adapterWithType);
        RecyclerViewUtils.initRecyclerView(communicationInfoListWithoutType, getContext(), RecyclerViewUtils.Direction.vertical, 0, adapterWithoutType);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initHeaderWebView(InformationModel informationModel) {
        // JavaScript and DOM storage are enabled so the server-provided header HTML can run its
        // scripts. Overview mode scales wide content to fit the view.
        headerWebView.getSettings().setJavaScriptEnabled(true);
        headerWebView.getSettings().setLoadWithOverviewMode(true);
        headerWebView.getSettings().setLoadsImagesAutomatically(true);
        headerWebView.getSettings().setDomStorageEnabled(true);
        headerWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Loads the user did not start, such as redirects or script navigation, stay
                // inside the WebView because false is returned.
                if (!webResourceRequest.hasGesture()) return false;

                // A tapped link goes to URLConverter only while the fragment is still attached,
                // because getActivity is cast to BaseActivity. In both cases true is returned, so
                // the WebView itself never follows a tapped link.
                if (isAdded()) {
                    URLConverter converter = new URLConverter((BaseActivity) getActivity(), null, webResourceRequest.getUrl().toString());
                    converter.convert();
                }
                return true;
            }
        });

        WebViewUtils.loadDataWebView(headerWebView, informationModel.getDescription(), "text/html", "utf-8");

        // The header stays hidden until this point, so its space appears only after the header
        // request succeeds and converts.
        headerWebView.setVisibility(View.VISIBLE);
    }

    private void fillForm(CommunicationInfoBaseModel infos){
        // An empty title leaves whatever text the layout already shows.
        if(!TextUtils.isEmpty(infos.getTitle())){
            txtHeader.setText(infos.getTitle());
        }
        if (!TextUtils.isEmpty(infos.getEtbisLogo())) {
            // The logo view is revealed only after Picasso loads the image. On error the view
            // keeps its layout visibility and the failure is only logged.
            Picasso.get().load(infos.getEtbisLogo()).into(imgEtbis, new Callback() {
                @Override
                public void onSuccess() {
                    imgEtbis.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            });
        }
        // Because updateList appends, a second successful reply would add its entries after the
        // first set.
        adapterWithType.updateList(infos.getWithType());
        adapterWithoutType.updateList(infos.getWithoutType());
    }

    private void getCommunicationInfo() {
        // The screen's progress view is handed to this callback along with the request.
        CommunicationInfoCallback callback = new CommunicationInfoCallback((BaseActivity) getActivity(), this, progress);
        KitapyurduREST.getServiceInterface().getCompanyContactInfo().enqueue(callback);
    }

    /**
     * Requests the header page only when the config, its information block and the contact page id
     * are all present; otherwise nothing is sent and the header WebView stays hidden. Any
     * exception while reading the config is logged and caught, so the rest of the screen keeps
     * working.
     */
    private void getCommunicationHeader() {
        try {
            ConfigModel config = ConfigService.getInstance().getConfig();
            if (config != null && config.getInformation() != null && config.getInformation().getContactPageId() != null) {
                // No progress view is passed for this follow-up request.
                CommunicationHeaderCallback callback = new CommunicationHeaderCallback((BaseActivity) getActivity(), this, null);
                KitapyurduREST.getServiceInterface().getInformation(config.getInformation().getContactPageId()).enqueue(callback);
            }
        } catch (Exception exception) {
            Log.e(TAG, exception.getMessage(), exception);
        }
    }

    @Override
    public void onItemClicked(CommunicationInfoType type, String value) {
        // Only email, telephone and address entries react to a tap; any other type, including
        // null, is ignored.
        if (type == CommunicationInfoType.CommunicationInfoTypeEmail){
            navigator().openMailApp(value);
        }else if (type == CommunicationInfoType.CommunicationInfoTypeTelephone){
            navigator().openDialScreen(value);
        }else if (type == CommunicationInfoType.CommunicationInfoTypeAddress){
            navigator().openMap(value);
        }
    }

    @Override
    public void onItemLongClicked(CommunicationInfoType type, String value) {
        // A long press copies the value for every type, including types that ignore taps.
        navigator().copyTextToClipboard(value);
        Toast.makeText(getContext(),
                R.string.text_was_copied_to_clipboard,
                Toast.LENGTH_LONG).show();
    }

    private class CommunicationHeaderCallback extends KitapyurduFragmentCallback {
        public CommunicationHeaderCallback(BaseActivity activity, BaseFragment baseFragment, View progress) {
            super(activity, baseFragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);

            // A header reply that does not convert leaves the header hidden and raises no alert,
            // unlike the contact info request.
            InformationModel informationModel = ConverterUtils.jsonElementToModel(result, InformationModel.class);

            if (informationModel != null) {
                initHeaderWebView(informationModel);
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement result) {
            super.onFail(errorCode, message, result);
        }
    }

    private class CommunicationInfoCallback extends KitapyurduFragmentCallback {
        public CommunicationInfoCallback(BaseActivity activity, BaseFragment baseFragment, View progress) {
            super(activity, baseFragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);

            CommunicationInfoBaseModel infos = ConverterUtils.jsonElementToModel(result, CommunicationInfoBaseModel.class);
            if (infos != null) {
                // The header is requested only after the lists are filled, so it never loads when
                // the main request has not produced data.
                fillForm(infos);

                getCommunicationHeader();
            }else{
                // The reply arrived but did not convert; the retry reruns the whole contact info
                // request.
                showRetryAlertWithBack(getString(R.string.please_try_again), () -> getCommunicationInfo());
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement result) {
            super.onFail(errorCode, message, result);

            showRetryAlertWithBack(message, () -> getCommunicationInfo());
        }

        @Override
        public void onComplete(boolean hasError, String errorMessage) {
            super.onComplete(hasError, errorMessage);

            // An error reported to onComplete also leads to the retry alert, using the error
            // message given there.
            if (hasError){
                showRetryAlertWithBack(errorMessage, () -> getCommunicationInfo());
            }
        }
    }
}
