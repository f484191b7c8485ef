/*
 * Collects bank account details for an order cancellation and submits them with the order id and
 * the numeric cancel type. The button handler checks that all four fields are filled, asks for
 * confirmation, then enqueues the request with a callback bound to this fragment's progress view.
 * The callback sets refreshOrderDetail after a success or after a failure that ends this form, and
 * onDetach reads that flag to ask the listener to reload the order detail once the user has left.
 * orderId, listener and cancel type are set only in newInstance, so the fragment has to be created
 * through it.
 */
package com.telnedex.kitapyurdu.orderDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.OrderDetailCancelModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

public class OrderCancelFragment extends BaseFragment {

    /**
     * Receives refreshOrderDetail from onDetach; it may be null, and the detach check then skips
     * the call.
     */
    private OrderDetailFragmentListener orderCancelListener;

    private String orderId;
    private View progress;
    private InputViewWithTextView bankInfoFullName, bankInfoLastName, bankInfoBankName, bankInfoIban;
    /**
     * Set by the callback once the server accepts the cancellation or reports a failure that
     * closes this form; read only in onDetach.
     */
    private boolean refreshOrderDetail;
    /**
     * Sent as its integer value and compared in onFail with the cancel type the server returns.
     */
    private OrderCancelType cancelType;

    public static OrderCancelFragment newInstance(String orderId, OrderDetailFragmentListener orderCancelListener, OrderCancelType orderCancelType) {
        OrderCancelFragment f = new OrderCancelFragment();
        f.orderId = orderId;
        f.orderCancelListener = orderCancelListener;
        f.cancelType = orderCancelType;
        return f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_order_cancel, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.progress);
        bankInfoFullName = view.findViewById(R.id.bankInfoFullName);
        bankInfoLastName = view.findViewById(R.id.bankInfoLastName);
        bankInfoBankName = view.findViewById(R.id.bankInfoBankName);
        bankInfoIban = view.findViewById(R.id.bankInfoIban);

        view.findViewById(R.id.buttonOrderCancel).setOnClickListener(v -> onClickButtonOrderCancel());
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment)
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.bank_information));
    }

    private void onClickButtonOrderCancel() {
        // Every field must be non-empty; TextUtils.isEmpty is true only for null or zero length,
        // so a value made of spaces passes and is sent as typed.
        if (TextUtils.isEmpty(bankInfoFullName.getText())
                || TextUtils.isEmpty(bankInfoLastName.getText())
                || TextUtils.isEmpty(bankInfoBankName.getText())
                || TextUtils.isEmpty(bankInfoIban.getText())) {
            showSimpleAlert(getString(R.string.please_fill_bank_information), "");
            return;
        }
        // The request is sent only from the confirm button's onProgress; the decline button has no
        // listener, so declining just closes the alert and sends nothing.
        showAlertIfVisible(() -> navigator().showAlert(
                getString(R.string.warning),
                getString(R.string.are_u_sure_cancel_order),
                false,
                getString(R.string.decline), null,
                getString(R.string.ok), new BaseActivity.ProgressListener() {
                    @Override
                    public void onProgress() {
                        requestOrderCancel();
                    }
                }));
    }

    private void requestOrderCancel() {
        // Each call builds a new callback and reads the fields again, so a retry from
        // onLoginSuccess sends whatever the fields hold at that moment.
        OrderCancelCallback callback = new OrderCancelCallback((BaseActivity) getActivity(), this, progress);
        // The cancel type goes as a decimal string, e.g. CancelWithBankInfo is sent as "2".
        KitapyurduREST.getServiceInterface()
                .orderCancel(
                        orderId,
                        bankInfoFullName.getText(),
                        bankInfoLastName.getText(),
                        bankInfoBankName.getText(),
                        bankInfoIban.getText(),
                        String.valueOf(cancelType.getValue())
                )
                .enqueue(callback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The reload is deferred to detach so the detail screen refreshes after this form is gone;
        // it is skipped when no request set the flag or no listener was given.
        if (refreshOrderDetail && orderCancelListener != null) {
            orderCancelListener.refreshOrderDetail();
        }
    }

    /**
     * Inner class so it can set refreshOrderDetail and call requestOrderCancel on the enclosing
     * fragment.
     */
    private class OrderCancelCallback extends KitapyurduFragmentCallback {

        public OrderCancelCallback(BaseActivity baseActivity, BaseFragment baseFragment, View progress) {
            super(baseActivity, baseFragment, progress, true);
        }

        @Override
        public void onSuccess(String responseMessage, JsonElement response) {
            super.onSuccess(responseMessage, response);
            // The flag is set before the alert, so onDetach triggers the reload however the user
            // leaves the screen.
            refreshOrderDetail = true;
            showAlertIfVisible(() -> navigator().showAlert(
                    "",
                    responseMessage,
                    false,
                    getString(R.string.ok),
                    () -> navigator().back()));
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement jsonElement) {
            super.onFail(errorCode, message, jsonElement);

            // The failure body is parsed into OrderDetailCancelModel to learn whether the order
            // can still be cancelled, and with which type.
            OrderDetailCancelModel orderDetailCancelModel = new Gson().fromJson(jsonElement, OrderDetailCancelModel.class);
            // If the same type is still allowed, the message is shown and the form stays open for
            // another try; otherwise a reload is marked and OK goes back. E.g. cancelType
            // CancelWithBankInfo and a response saying cancellable with CancelWithBankInfo keeps
            // the form, while the same response with CancelDirect closes it.
            if (orderDetailCancelModel.isCancellable() && cancelType == orderDetailCancelModel.getCancelType()) {
                // Concatenating an empty string turns the fromHtml result into a String for the
                // alert.
                showSimpleAlert(TelnedexUtils.fromHtml(message) + "", getString(R.string.warning));
            } else {
                refreshOrderDetail = true;
                showAlertIfVisible(() -> navigator().showAlert(
                        getString(R.string.warning),
                        TelnedexUtils.fromHtml(message) + "",
                        false,
                        getString(R.string.ok),
                        () -> navigator().back()));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After the base callback reports a login, the cancel request is sent again with the
            // current field values.
            requestOrderCancel();
        }

        @Override
        public void onComplete(boolean isFailed, String failMessage) {
            super.onComplete(isFailed, failMessage);
            // Failures reported through onComplete show failMessage in a plain alert with no
            // title.
            if (isFailed)
                showSimpleAlert(failMessage, "");
        }
    }
}
