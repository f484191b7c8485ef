/*
 * Hosts the Masterpass 3D Secure web page and passes its outcome back to the caller. When the view
 * is created, it starts validateTransaction3D on the web view through the service interface for
 * the given phone number. Each outcome callback stores its result in one of three fields, except
 * internal errors, and then navigates back. The stored values reach the validation listener
 * together in onDetach, so the caller gets them only after the fragment leaves. A loader is shown
 * at once and then follows the web view's page start and finish events.
 */
package com.telnedex.kitapyurdu.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pelriren.masterpass.attributes.MasterPassWebView;
import pelriren.masterpass.attributes.PageLoadListener;
import pelriren.masterpass.interfaces.ValidateTransaction3DListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.ValidateTransaction3DResult;

import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.order.MasterPassResult;
import com.telnedex.kitapyurdu.order.MasterpassValidationListener;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;

public class MasterpassWebView3dFragment extends BaseFragment {
    public static final String TAG = "MasterpassWebView3dFragment";
    /**
     * Set only through newInstance and not saved in arguments. A fragment created any other way
     * has no listener, and onDetach then reports nothing.
     */
    private MasterpassValidationListener validationListener;
    private ServiceResult serviceResult;
    private MasterPassResult masterPassResult;
    private ServiceError masterPassError;

    /**
     * Passed to getMasterpassServiceInterface to pick the service for this user. It stays empty
     * unless newInstance sets it.
     */
    private String phoneNumber = "";

    public MasterpassWebView3dFragment() {
        super();
    }

    public static MasterpassWebView3dFragment newInstance(MasterpassValidationListener validationListener, String phoneNumber) {
        MasterpassWebView3dFragment fragment = new MasterpassWebView3dFragment();
        fragment.setMasterpassValidationListener(validationListener);
        fragment.phoneNumber = phoneNumber;
        return fragment;
    }

    private void setMasterpassValidationListener(MasterpassValidationListener validationListener) {
        this.validationListener = validationListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_masterpass_3d_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabbarVisible = false;
        MasterPassWebView webView = view.findViewById(R.id.webView);
        KitapyurduREST.getMasterpassServiceInterface(phoneNumber).validateTransaction3D(webView, new ValidateTransaction3DListener() {
            @Override
            public void onSuccess(ValidateTransaction3DResult validateTransaction3DResult) {
                // Only the success path builds a MasterPassResult, and it is marked as a 3D
                // payment.
                masterPassResult = new MasterPassResult();
                masterPassResult.setIs3DPay(true);
                masterPassResult.setValidateTransaction3DResult(validateTransaction3DResult);
                navigator().back();
            }

            @Override
            public void onVerifyUser(ServiceResult verifyUserResult) {
                // A verify-user outcome is passed back as the plain ServiceResult, so the caller
                // can run a further verification step.
                serviceResult = verifyUserResult;
                navigator().back();
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                masterPassError = serviceError;
                navigator().back();
            }

            @Override
            public void onInternalError(InternalError internalError) {
                // Nothing is stored here, so the listener may get all three values as null.
                navigator().back();
            }
        });

        // Shows the loader before the first page event arrives. The page callbacks below then show
        // it on each load start and hide it on each load finish.
        navigator().showLoader();

        webView.setPageLoadCallback(new PageLoadListener() {
            @Override
            public void onPageStartLoad() {
                navigator().showLoader();
            }

            @Override
            public void onPageFinishLoad() {
                navigator().hideLoader();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Fields that no callback filled are passed as null.
        if (validationListener != null) {
            validationListener.validationResult(serviceResult, masterPassResult, masterPassError);
        }
    }

}
