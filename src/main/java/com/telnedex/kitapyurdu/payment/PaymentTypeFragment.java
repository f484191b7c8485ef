/*
 * Shows the checkout's payment type choices and a collapsible campaign code box, and drives both
 * through REST calls whose callbacks update the screen. When the view is created it either fetches
 * payment methods, or, if the navigator's funnel history holds a campaign code, validates that
 * code first and fetches the methods from the validation callback's completion. Tapping an enabled
 * type sends it to the server and then opens the card form or the order summary, while a disabled
 * type shows its reason in a custom toast. The usedCampaign flag, set by the validate and
 * invalidate callbacks, decides what the campaign button does and how changeButton styles the box.
 */
package com.telnedex.kitapyurdu.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.help.ContactFragment;
import com.telnedex.kitapyurdu.model.PaymentCampaignModel;
import com.telnedex.kitapyurdu.model.PaymentTypeModel;
import com.telnedex.kitapyurdu.order.OrderSummaryFragment;
import com.telnedex.kitapyurdu.order.PaymentTypeAdapter;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.CustomToast;
import com.telnedex.kitapyurdu.utils.EditTextUtils;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.view.FButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PaymentTypeFragment extends BaseFragment implements ContactFragment.ContactFragmentListener {


    public static final String TAG = "PaymentTypeFragment";

    private View progress;
    private ImageView imageViewCollapse;
    private View campaignLayout;
    private EditText editTextCampaignCode;
    private FButton btnCampaignAction;
    private TextView textViewCampaignMessage;
    private View imageViewClear;
    private TextView textViewDisclaimer;
    private TextView textViewCustomToast;
    private View rlCustomToast;
    private View viewNonMaskLine;
    private View viewMaskLine;
    private View viewMaskScroll;
    private TextView textViewChoosePaymentType;
    private ListView listViewPaymentType;

    private PaymentTypeAdapter adapter;

    /**
     * Tracks whether campaignLayout is currently shown. It starts false, so the first toggle opens
     * the layout.
     */
    private boolean isShowingCampaignLayout;
    /**
     * True once a campaign code has been accepted. It switches the action button between add and
     * remove and locks the code field.
     */
    private boolean usedCampaign;

    public static PaymentTypeFragment newInstance() {
        PaymentTypeFragment paymentTypeFragment = new PaymentTypeFragment();
        paymentTypeFragment.tabbarVisible = false;

        return paymentTypeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_payment_type, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progress = view.findViewById(R.id.progress);
        imageViewCollapse = (ImageView) view.findViewById(R.id.imageViewCollapse);
        campaignLayout = view.findViewById(R.id.campaignLayout);
        editTextCampaignCode = (EditText) view.findViewById(R.id.editTextCampaignCode);
        btnCampaignAction = (FButton) view.findViewById(R.id.btnCampaignAction);
        textViewCampaignMessage = (TextView) view.findViewById(R.id.textViewCampaignMessage);
        imageViewClear = view.findViewById(R.id.imageViewClear);
        textViewDisclaimer = (TextView) view.findViewById(R.id.textViewDisclaimer);
        textViewCustomToast = (TextView) view.findViewById(R.id.textViewCustomToast);
        rlCustomToast = view.findViewById(R.id.rlCustomToast);
        viewNonMaskLine = view.findViewById(R.id.viewNonMaskLine);
        viewMaskLine = view.findViewById(R.id.viewMaskLine);
        viewMaskScroll = view.findViewById(R.id.viewMaskScroll);

        textViewChoosePaymentType = (TextView) view.findViewById(R.id.textViewChoosePaymentType);
        listViewPaymentType = (ListView) view.findViewById(R.id.list);

        // The disclaimer is limited to four lines and made scrollable. changeButton compares its
        // line count with this limit to decide whether to show the scroll mask.
        textViewDisclaimer.setMaxLines(4);
        textViewDisclaimer.setMovementMethod(new ScrollingMovementMethod());

        progress.setBackgroundColor(getResources().getColor(R.color.gray_light));

        adapter = new PaymentTypeAdapter(getActivity());
        listViewPaymentType.setAdapter(adapter);

        // A campaign code stored earlier in the funnel is revalidated first. In that case the
        // payment list is loaded when the validation request completes, not here.
        if (TextUtils.isEmpty(navigator().getFunnelHistoryItem("funnelCampaignCode", null))) {
            getPaymentMethods();
        } else
            requestValidateCampaignCode(true);

        // Disabled types stay tappable so the user can learn why they are disabled: the toast
        // shows the server's disable reason instead of submitting the type.
        listViewPaymentType.setOnItemClickListener((parent, view1, position, id) -> {
            PaymentTypeModel item = adapter.getItem(position);
            if (!item.isDisabled()) {
                setPaymentMethod(item.getCode());
            } else {
                textViewCustomToast.setText(item.getDisableReasonDescription());
                CustomToast.make(rlCustomToast, 6).show();
            }
        });

        // The Done key submits the code only when the field has text. The event is consumed either
        // way, so the keyboard action does nothing further.
        editTextCampaignCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                navigator().hideKeyboard();
                if (editTextCampaignCode.getText().length() > 0) {
                    onClickCampaignAction();
                }
                return true;
            }
            return false;
        });

        imageViewCollapse.setOnClickListener(v -> toggleViewCampaignLayout());

        btnCampaignAction.setOnClickListener(v -> onClickCampaignAction());

        EditTextUtils.setListenerClearButton(editTextCampaignCode, imageViewClear);
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.payment_methods));
        }
    }

    @Override
    public void onCloseContactFragment() {
        navigator().back();
    }

    private void getPaymentMethods() {
        PaymentMethodsCallback callback = new PaymentMethodsCallback((BaseActivity) getActivity(), PaymentTypeFragment.this, progress);
        KitapyurduREST.getServiceInterface().getPaymentMethods().enqueue(callback);
    }

    private void setPaymentMethod(String code) {
        SetPaymentMethodCallback callback = new SetPaymentMethodCallback((BaseActivity) getActivity(), PaymentTypeFragment.this, progress, code);
        KitapyurduREST.getServiceInterface().setPaymentMethod(code).enqueue(callback);
    }

    /**
     * Visibility is chosen from the state before the flip at the end. From false the layout
     * becomes visible with the minus icon; from true it is hidden with the plus icon.
     */
    private void toggleViewCampaignLayout() {
        navigator().hideKeyboard();
        final int collapsedVisibility = isShowingCampaignLayout ? View.GONE : View.VISIBLE;
        imageViewCollapse.setImageResource(isShowingCampaignLayout ? R.drawable.plus_grey : R.drawable.minus_grey);

        campaignLayout.setVisibility(collapsedVisibility);

        // Collapsing hides the message and disclaimer only when no campaign is applied, so an
        // applied campaign's message stays visible below the collapsed box. Expanding shows each
        // of the two only if it has text.
        if (collapsedVisibility == View.GONE && !usedCampaign) {
            textViewCampaignMessage.setVisibility(View.GONE);
            textViewDisclaimer.setVisibility(View.GONE);
        } else if (collapsedVisibility == View.VISIBLE) {
            textViewCampaignMessage.setVisibility(TextUtils.isEmpty(textViewCampaignMessage.getText()) ? View.GONE : View.VISIBLE);
            textViewDisclaimer.setVisibility(TextUtils.isEmpty(textViewDisclaimer.getText()) ? View.GONE : View.VISIBLE);
        }

        isShowingCampaignLayout = !isShowingCampaignLayout;
    }

    private void onClickCampaignAction() {
        // Without a campaign the button validates the typed code, or alerts when the field is
        // empty. With a campaign it asks for confirmation, and only the first button (yes, index
        // 0) removes the campaign.
        if (!usedCampaign) {
            if (TextUtils.isEmpty(editTextCampaignCode.getText().toString()))
                showSimpleAlert(getString(R.string.enter_campaign_code), "");
            else
                requestValidateCampaignCode(false);
        } else {
            showAlertIfVisible(() -> navigator().showAlert(
                    "",
                    getString(R.string.are_you_sure_leave_campaign),
                    new String[]{getString(R.string.yes), getString(R.string.no)},
                    false,
                    -1,
                    (dialogInterface, i) -> {
                        if (i == 0)
                            requestInvalidateCampaignCode();
                    }
            ));
        }
    }

    /**
     * When any type has the free_checkout code, the choose-type header is hidden and the list
     * moves down to a 30 dp top margin. Otherwise the header shows and the margin is 16 dp.
     */
    private void setVisibilityChoosePaymentType(List<PaymentTypeModel> models) {
        boolean isFreeCheckoutExist = false;
        int marginDp = 16;
        for (PaymentTypeModel model : models) {
            if ("free_checkout".equals(model.getCode())) {
                isFreeCheckoutExist = true;
                break;
            }
        }
        if (isFreeCheckoutExist) {
            marginDp = 30;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) listViewPaymentType.getLayoutParams();
        // Converts dp to pixels for the device. For example, 30 dp at a density of 2.0 gives 60
        // px.
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, getResources().getDisplayMetrics());
        listViewPaymentType.setLayoutParams(params);
        textViewChoosePaymentType.setVisibility(isFreeCheckoutExist ? View.GONE : View.VISIBLE);
    }

    private void changeButton(String message) {
        changeButton(message, null);
    }

    private void changeButton() {
        changeButton(null, null);
    }

    /**
     * All styling follows usedCampaign, so callers must set the flag before calling. An applied
     * campaign gives a dark red remove button and a green message; no campaign gives an orange add
     * button and a red message. An empty message or disclaimer hides the matching view.
     */
    private void changeButton(String message, String disclaimer) {
        btnCampaignAction.setButtonColor(usedCampaign ?
                ContextCompat.getColor(getContext(), R.color.red_dark) : ContextCompat.getColor(getContext(), R.color.orange));
        btnCampaignAction.setText(getString(usedCampaign ? R.string.campaign_deactive : R.string.add));
        textViewCampaignMessage.setTextColor(
                ContextCompat.getColor(
                        getContext(),
                        usedCampaign ? R.color.green_dark : R.color.red_dark
                )
        );
        textViewCampaignMessage.setText(TextUtils.isEmpty(message) ? "" : TelnedexUtils.fromHtml(message));
        textViewCampaignMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        textViewDisclaimer.setVisibility(TextUtils.isEmpty(disclaimer) ? View.GONE : View.VISIBLE);
        textViewDisclaimer.setText(TextUtils.isEmpty(disclaimer) ? "" : TelnedexUtils.fromHtml(disclaimer));
        // The line count is read after the next layout pass, once the new disclaimer text has been
        // laid out. More than four lines swaps the plain divider for the scroll mask views.
        textViewDisclaimer.post(() -> {
            boolean isExpandable = textViewDisclaimer.getLineCount() > textViewDisclaimer.getMaxLines();

            viewNonMaskLine.setVisibility(isExpandable ? View.GONE : View.VISIBLE);
            viewMaskScroll.setVisibility(isExpandable ? View.VISIBLE : View.GONE);
            viewMaskLine.setVisibility(isExpandable ? View.VISIBLE : View.GONE);
        });
        editTextCampaignCode.setEnabled(!usedCampaign);
        editTextCampaignCode.setTextColor(
                ContextCompat.getColor(
                        getContext(),
                        usedCampaign ? R.color.grey : R.color.black_text_color
                )
        );
        // The first call shows the clear icon unless no campaign is applied and the field is
        // empty. The second call then hides it whenever a campaign is applied, so the icon appears
        // only for non-empty, editable text.
        imageViewClear.setVisibility(!usedCampaign && TextUtils.isEmpty(editTextCampaignCode.getText().toString()) ?
                View.INVISIBLE : View.VISIBLE);
        imageViewClear.setVisibility(usedCampaign ? View.INVISIBLE : imageViewClear.getVisibility());
    }

    private void requestValidateCampaignCode(boolean isAutoValidate) {
        navigator().hideKeyboard();
        ValidateCampaignCodeCallback callback = new ValidateCampaignCodeCallback((BaseActivity) getActivity(),
                PaymentTypeFragment.this, progress, isAutoValidate);
        // Codes are uppercased with the Turkish locale, so a lowercase dotted i becomes İ rather
        // than I; for example, kitapi is sent as KİTAPİ. The automatic path reads the stored
        // funnel code, and the manual path reads the text field.
        KitapyurduREST.getServiceInterface().validateCampaignCode(isAutoValidate ?
                navigator().getFunnelHistoryItem("funnelCampaignCode", null).toUpperCase(new Locale("tr", "TR")) :
                editTextCampaignCode.getText().toString().toUpperCase(new Locale("tr", "TR"))).enqueue(callback);
    }

    private void requestInvalidateCampaignCode() {
        InvalidateCampaignCodeCallback callback = new InvalidateCampaignCodeCallback((BaseActivity) getActivity(),
                PaymentTypeFragment.this, progress);
        KitapyurduREST.getServiceInterface().invalidateCampaignCode().enqueue(callback);
    }

    /**
     * Shown when the server returns no payment types. Its action opens the contact screen with
     * this fragment as the listener, which is why onCloseContactFragment navigates back.
     */
    private void showEmptyPaymentMessage() {
        showRetryAlertWithBack(getString(R.string.contact), getString(R.string.error_empty_payment),
                (dialog, which) -> navigator().openFragment(ContactFragment.newInstance(false, PaymentTypeFragment.this)));
    }

    /**
     * Parses the data element into a list of payment types. It fills the adapter, or shows the
     * contact alert when the list is empty.
     */
    private class PaymentMethodsCallback extends KitapyurduFragmentCallback {

        PaymentMethodsCallback(BaseActivity baseActivity, BaseFragment baseFragment, View progressView) {
            super(baseActivity, baseFragment, progressView, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            List<PaymentTypeModel> list = new Gson().fromJson(data,
                    new TypeToken<ArrayList<PaymentTypeModel>>() {
                    }.getType());

            if (ListUtils.isEmpty(list)) {
                showEmptyPaymentMessage();
            } else {
                adapter.setItemList(list);
                setVisibilityChoosePaymentType(list);
            }

            super.onSuccess(message, data);
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            showCartErrorAlert(errorCode, message);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            getPaymentFragment().getPaymentMethods();
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            super.onComplete(isSuccess, message);
            // When the call completed but isSuccessRequest reports false, the user can retry the
            // fetch or go back.
            if (isSuccess && !isSuccessRequest()) {
                showRetryAlertWithBack(message,
                        (dialog, which) -> getPaymentFragment().getPaymentMethods());
            }
        }

        private PaymentTypeFragment getPaymentFragment() {
            return PaymentTypeFragment.this;
        }
    }

    /**
     * Carries the chosen code so that the result can route by it and a login retry can resend the
     * same code.
     */
    private class SetPaymentMethodCallback extends KitapyurduFragmentCallback {
        private final String selectedPaymentCode;

        SetPaymentMethodCallback(BaseActivity baseActivity, BaseFragment baseFragment, View progressView, String selectedPaymentCode) {
            super(baseActivity, baseFragment, progressView);
            this.selectedPaymentCode = selectedPaymentCode;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // The vpos code leads to the credit card form, and every other code goes straight to
            // the order summary.
            if ("vpos".equals(selectedPaymentCode)) {
                navigator().openFragment(CreditCardFragment.newInstance());
            } else {
                navigator().openFragment(OrderSummaryFragment.newInstance());
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            showCartErrorAlert(errorCode, message);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            PaymentTypeFragment.this.setPaymentMethod(this.selectedPaymentCode);
        }
    }

    private class ValidateCampaignCodeCallback extends KitapyurduFragmentCallback {

        private final boolean isAutoValidate;

        public ValidateCampaignCodeCallback(BaseActivity baseActivity, BaseFragment baseFragment, View progressView, boolean isAutoValidate) {
            super(baseActivity, baseFragment, progressView, true);
            this.isAutoValidate = isAutoValidate;
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            PaymentCampaignModel campaignModel = new Gson().fromJson(data, PaymentCampaignModel.class);
            // Manual validation stores the text as typed, not uppercased, so a later automatic
            // validation uppercases it again before sending. The automatic path copies the stored
            // code into the field and opens the campaign box, which starts collapsed.
            if (!isAutoValidate) {
                navigator().putFunnelHistoryItem("funnelCampaignCode", editTextCampaignCode.getText().toString());
            } else {
                editTextCampaignCode.setText(navigator().getFunnelHistoryItem("funnelCampaignCode", ""));
                toggleViewCampaignLayout();
            }
            // Set before changeButton because its styling reads this flag.
            usedCampaign = true;
            changeButton(message, campaignModel.getDisclaimer());
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            // A failed automatic validation drops the stored code, so the next visit fetches
            // methods directly. A failed manual one shows the server message in red, since manual
            // requests are sent only while usedCampaign is false.
            if (isAutoValidate) {
                navigator().putFunnelHistoryItem("funnelCampaignCode", null);
            } else {
                changeButton(message);
            }
            usedCampaign = false;
        }

        @Override
        public void onComplete(boolean isSuccess, String message) {
            // When the flag is true and the request did not succeed, a retry alert is shown: the
            // automatic path offers back, the manual one cancel or try again. Otherwise, payment
            // methods are fetched, and this is how the list loads after an automatic validation.
            if (isSuccess && !isSuccessRequest()) {
                super.onComplete(isSuccess, message);
                if (isAutoValidate) {
                    showRetryAlertWithBack(message,
                            (dialog, which) -> getPaymentFragment().requestValidateCampaignCode(isAutoValidate));
                } else {
                    showRetryAlertWithoutBack(message, getString(R.string.text_cancel), (dialogInterface, i) -> {
                    }, getString(R.string.try_again), (dialog, which) -> getPaymentFragment().requestValidateCampaignCode(isAutoValidate));
                }
            } else {
                getPaymentMethods();
            }
        }

        private PaymentTypeFragment getPaymentFragment() {
            return PaymentTypeFragment.this;
        }
    }

    private class InvalidateCampaignCodeCallback extends KitapyurduFragmentCallback {

        public InvalidateCampaignCodeCallback(BaseActivity baseActivity, BaseFragment baseFragment, View progressView) {
            super(baseActivity, baseFragment, progressView);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // Clearing the stored code, the flag and the field before changeButton resets the box
            // to its add state with no message or disclaimer.
            navigator().putFunnelHistoryItem("funnelCampaignCode", null);
            usedCampaign = false;
            editTextCampaignCode.setText("");
            changeButton();
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement data) {
            super.onFail(errorCode, message, data);
            showSimpleAlert(message, "");
        }

        @Override
        public void onComplete(boolean isSuccess) {
            // After a successful removal usedCampaign is false, so the payment list is fetched
            // again and the base completion is skipped. If the campaign is still applied, only the
            // base completion runs.
            if (!usedCampaign) {
                getPaymentMethods();
            } else {
                super.onComplete(isSuccess);
            }
        }
    }
}
