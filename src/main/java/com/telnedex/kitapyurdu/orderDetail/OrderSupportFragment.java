/*
 * Lets the user write a subject and message about one order and send them to the server, keeping
 * an unsent draft in UserLocalStorage keyed by order id. onViewCreated restores any draft, and
 * onDetach saves the current text back unless isSaveMessage was cleared. The send callback clears
 * the stored draft and isSaveMessage after a success or error code 99, and onDetach then asks the
 * listener, if there is one, to reload the order detail instead. Input is trimmed and
 * length-checked before sending, and a retry after login resends the same checked text.
 */
package com.telnedex.kitapyurdu.orderDetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.config.OrderMessageModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.EditTextUtils;

public class OrderSupportFragment extends LoginRequiredBaseFragment {

    /**
     * Set only by the two-argument newInstance; null otherwise, and onDetach then skips the
     * reload.
     */
    private OrderDetailFragmentListener listener;

    private String orderId;
    private EditText editTextSubject;
    private EditText editTextMessage;
    /**
     * True until the server accepts the message or returns code 99; decides whether onDetach saves
     * a draft or requests a reload.
     */
    private boolean isSaveMessage = true;
    private View progress;

    public static OrderSupportFragment newInstance(String orderId, OrderDetailFragmentListener listener) {
        OrderSupportFragment f = new OrderSupportFragment();
        f.orderId = orderId;
        f.listener = listener;
        return f;
    }

    /**
     * Variant without a listener, so nothing is notified after a successful send.
     */
    public static OrderSupportFragment newInstance(String orderId) {
        OrderSupportFragment f = new OrderSupportFragment();
        f.orderId = orderId;
        return f;
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment)
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.order_support_title));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_order_support, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.progress);
        editTextSubject = view.findViewById(R.id.editTextSubject);
        editTextMessage = view.findViewById(R.id.editTextMessage);
        EditTextUtils.setListenerClearButton(editTextSubject, view.findViewById(R.id.btnClearSubject));
        EditTextUtils.setListenerClearButton(editTextMessage, view.findViewById(R.id.btnClearMessage));

        ((TextView)view.findViewById(R.id.textViewOrderId)).setText(getString(R.string.order_support_order_id, orderId));
        setScrollEditTextMessage();
        // Runs before the send button is wired, so a restored draft is in place before the user
        // can send it.
        fillOrderMessage();

        view.findViewById(R.id.btnSendMessage).setOnClickListener(v -> onClickBtnSendMessage());
    }

    private void onClickBtnSendMessage() {
        String subject = editTextSubject.getText().toString().trim();
        String message = editTextMessage.getText().toString().trim();

        // The limits apply to the trimmed text: "  ab " trims to length 2 and is rejected, and so
        // is a 51-character subject; the same 3 and 50 are passed into the error string.
        if (subject.length() < 3 || subject.length() > 50) {
            showSimpleAlert(getString(R.string.order_support_subject_error, 3, 50), getString(R.string.warning));
            return;
        }
        // The message allows up to 280 trimmed characters; the subject is checked first, so only
        // one error shows at a time.
        if (message.length() < 3 || message.length() > 280) {
            showSimpleAlert(getString(R.string.order_support_message_error, 3, 280), getString(R.string.warning));
            return;
        }

        requestSendOrderSupport(subject, message);
    }

    private void fillOrderMessage() {
        // Drafts are stored per order id; a null result means there is no draft and leaves the
        // fields as inflated.
        OrderMessageModel orderMessageModel = UserLocalStorage.getInstance().getOrderMessage(orderId);
        if (orderMessageModel != null) {
            editTextSubject.setText(orderMessageModel.getSubject());
            editTextMessage.setText(orderMessageModel.getMessage());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Saves the raw, untrimmed text, empty fields included, so leaving without sending keeps
        // the draft for the next time this order's screen is opened.
        if (isSaveMessage) {
            OrderMessageModel orderMessageModel = new OrderMessageModel();
            orderMessageModel.setMessage(editTextMessage.getText().toString());
            orderMessageModel.setSubject(editTextSubject.getText().toString());
            UserLocalStorage.getInstance().setOrderMessage(orderId, orderMessageModel);
            UserLocalStorage.getInstance().apply();
        } else if (listener != null) {
            listener.refreshOrderDetail();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setScrollEditTextMessage() {
        // While the message field has focus, a touch stops the parent from intercepting, so
        // dragging scrolls the field's own text instead of the surrounding container, and
        // ACTION_UP hands interception back. Returning false in every case leaves normal EditText
        // handling, such as cursor placement, in place.
        editTextMessage.setOnTouchListener((v, event) -> {
            if (editTextMessage.hasFocus()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK removes the pointer-index bits before the action is compared.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    default:
                        return false;
                }
            }
            return false;
        });
    }

    private void requestSendOrderSupport(String subject, String message) {
        // The callback keeps the validated subject and message so a retry after login resends them
        // without reading the fields again.
        SendOrderSupportCallback callback = new SendOrderSupportCallback(getBaseActivity(), this, progress, subject, message);
        KitapyurduREST.getServiceInterface()
                .sendEditorMessage(orderId, subject, message)
                .enqueue(callback);
    }

    private class SendOrderSupportCallback extends KitapyurduFragmentCallback {

        private final String subject;

        private final String message;

        public SendOrderSupportCallback(BaseActivity baseActivity, Fragment fragment, View progress, String subject, String message) {
            super(baseActivity, fragment, progress, true);
            this.subject = subject;
            this.message = message;
        }

        @Override
        public void onSuccess(String responseMessage, JsonElement response) {
            super.onSuccess(responseMessage, response);
            // The draft is cleared and saving turned off before the alert, so onDetach requests a
            // reload instead of storing the sent text again.
            UserLocalStorage.getInstance().clearOrderMessageAndApply();
            isSaveMessage = false;
            showAlertIfVisible(() -> navigator().showAlert(
                    getString(R.string.info),
                    responseMessage,
                    false,
                    getString(R.string.ok),
                    () -> navigator().back()));
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement jsonElement) {
            super.onFail(errorCode, message, jsonElement);
            // Code 99 is handled as a final outcome: the draft is dropped and OK goes back. Other
            // errors keep the screen and the draft so the user can try again.
            if (errorCode == 99) {
                UserLocalStorage.getInstance().clearOrderMessageAndApply();
                isSaveMessage = false;
            }
            showAlertIfVisible(() -> navigator().showAlert(
                    getString(R.string.warning),
                    message,
                    false,
                    getString(R.string.ok),
                    () -> {
                        if (errorCode == 99)
                            navigator().back();
                    }));
        }

        @Override
        public void onComplete(boolean isFailed, String failMessage) {
            super.onComplete(isFailed, failMessage);
            // Failures reported through onComplete show failMessage under a warning title.
            if (isFailed)
                showSimpleAlert(failMessage, getString(R.string.warning));
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // Resends the captured text after the base callback reports a login, even if the
            // fields were edited in the meantime.
            requestSendOrderSupport(subject, message);
        }
    }
}
