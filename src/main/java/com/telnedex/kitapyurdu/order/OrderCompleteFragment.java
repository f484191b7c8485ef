/*
 * Shows the order-complete screen in one of two layouts: a store-pickup view with tracking number,
 * QR code and delivery point details, or a normal view with the order message, a warning and a
 * bank-transfer info button. Either layout can also show an HTML benefits panel in a WebView.
 * After the layout is built, it logs a purchase analytics event, may refresh birthday campaign
 * info and may start a card-saving flow. That flow passes through MasterpassCodeValidationFragment
 * callbacks. A REST call fills token and referenceNo, then linkToCard or registerCard uses them,
 * and verification responses return through verifyUser to a new validation screen.
 */
package com.telnedex.kitapyurdu.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import pelriren.masterpass.data.MasterPassCard;
import pelriren.masterpass.interfaces.CompleteRegisterListener;
import pelriren.masterpass.interfaces.LinkCardToClientListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.CompleteRegisterResult;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.account.orderList.OrderListFragment;
import com.telnedex.kitapyurdu.cart.NewCartFragment;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.model.AccountInfoModel;
import com.telnedex.kitapyurdu.model.BirthdayCampaignModel;
import com.telnedex.kitapyurdu.model.DeliveryPointSuccessModel;
import com.telnedex.kitapyurdu.model.PlatinumMembershipAdvantageModel;
import com.telnedex.kitapyurdu.model.ScreenOpenParams;
import com.telnedex.kitapyurdu.payment.MasterpassCodeValidationFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.AnalyticsUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.squareup.picasso.Picasso;

/**
 * Serves as click handler for the buttons of both layouts, and as the listener that
 * MasterpassCodeValidationFragment reports validation and card-registration results to.
 */
public class OrderCompleteFragment extends BaseFragment
        implements View.OnClickListener, MasterpassCodeValidationFragment.ValidationListener, MasterpassCodeValidationFragment.RegisterCardListener {

    public static final String TAG = "OrderCompleteFragment";
    /**
     * Id of the page opened by the transfer info button; when null or empty the button is hidden.
     */
    private String bankTransferinformationId;
    /**
     * When true, the save-card validation screen opens as soon as the view is created, and
     * analytics uses a fixed affiliation unless registerPayment is also true.
     */
    private boolean isRegisterCard;
    private View progress;
    /**
     * Filled by GetTokenCallback.onSuccess and read by registerCard and linkToCard, so the token
     * request must finish before either runs.
     */
    private String token;
    /**
     * Set together with token, and overwritten in linkToCard when the service asks for user
     * verification.
     */
    private String referenceNo;
    /**
     * Last non-empty value received in validationResult; registerCard applies it once and then
     * clears it.
     */
    private String registerToken;
    private String registerCardName;
    /**
     * Phone used for token requests and for selecting the Masterpass service interface; replaced
     * by any non-empty number from validationResult and saved to local storage after a card is
     * registered.
     */
    private String tokenPhoneNumber;
    private String orderWarning;
    private String message;
    private boolean registerPayment;
    /**
     * Overwritten in logFirebasePurchaseEvent for register-card and register-payment orders before
     * being sent as the affiliation.
     */
    private String paymentType;
    private JsonElement eCommerceData;
    private boolean isBuyItFromStore;
    private JsonElement deliveryPointSuccessData;
    /**
     * These view references are assigned only in the store-pickup branch of onViewCreated and stay
     * null in the normal layout.
     */
    private TextView textViewTracking;
    private TextView textViewOrderNo;
    private ImageView imageViewQrCode;
    private TextView textViewDeliveryTitle;
    private TextView textViewDeliveryCorporation;
    private TextView textViewDeliveryAddress;
    private TextView textViewWorkingHours;
    private View btnShowInMaps;
    private JsonElement platinumMembershipAdvantageData;
    /**
     * Parsed once in onViewCreated; isPlatinumShowAdvantage reads it in both layouts.
     */
    private PlatinumMembershipAdvantageModel platinumMembershipAdvantageModel;
    private WebView webViewBuyIt;

    /**
     * Arguments go straight into fields rather than into a Bundle, and the inherited tabbarVisible
     * flag is set to false for this screen.
     */
    public static OrderCompleteFragment newInstance(String message, String transferinformationId, String orderWarning,
                                                    boolean isRegisterCard, String tokenPhoneNumber, boolean registerPayment, String paymentType,
                                                    JsonElement eCommerceData, boolean isBuyItFromStore, JsonElement deliveryPointSuccessData, JsonElement platinumMembershipAdvantageData) {
        OrderCompleteFragment fragment = new OrderCompleteFragment();
        fragment.orderWarning = orderWarning;
        fragment.paymentType = paymentType;
        fragment.bankTransferinformationId = transferinformationId;
        fragment.isRegisterCard = isRegisterCard;
        fragment.tokenPhoneNumber = tokenPhoneNumber;
        fragment.registerPayment = registerPayment;
        fragment.message = message;
        fragment.tabbarVisible = false;
        fragment.eCommerceData = eCommerceData;
        fragment.isBuyItFromStore = isBuyItFromStore;
        fragment.deliveryPointSuccessData = deliveryPointSuccessData;
        fragment.platinumMembershipAdvantageData = platinumMembershipAdvantageData;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_order_complete, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navigator().clearFunnelHistory();
        NewCartFragment.setIRedirectToBack(false);

        View containerView = view.findViewById(R.id.containerView);
        progress = view.findViewById(R.id.progress);
        WebView webViewNormal = view.findViewById(R.id.webViewNormal);
        webViewBuyIt = view.findViewById(R.id.webViewBuyIt);

        // Parsing must happen before either layout branch, because setLayoutDeliveryPoint and the
        // normal branch both call isPlatinumShowAdvantage.
        if (platinumMembershipAdvantageData != null) {
            platinumMembershipAdvantageModel = new Gson().fromJson(platinumMembershipAdvantageData, PlatinumMembershipAdvantageModel.class);

        }

        // Exactly one of the two layout containers is made visible; the other keeps its
        // layout-defined visibility.
        if (isBuyItFromStore) {
            containerView.setBackgroundColor(getResources().getColor(R.color.theme_light));
            view.findViewById(R.id.buyItFromStoreView).setVisibility(View.VISIBLE);
            textViewTracking = view.findViewById(R.id.textViewTracking);
            textViewOrderNo = view.findViewById(R.id.textViewOrderNo);
            imageViewQrCode = view.findViewById(R.id.imageViewQrCode);
            textViewDeliveryTitle = view.findViewById(R.id.textViewDeliveryTitle);
            textViewDeliveryCorporation = view.findViewById(R.id.textViewDeliveryCorporation);
            textViewDeliveryAddress = view.findViewById(R.id.textViewDeliveryAddress);
            textViewWorkingHours = view.findViewById(R.id.textViewWorkingHours);
            btnShowInMaps = view.findViewById(R.id.btnShowInMaps);

            // The pickup layout has its own order-list and continue buttons, which onClick handles
            // the same way as their counterparts in the normal layout.
            view.findViewById(R.id.orderListButton2).setOnClickListener(this);
            view.findViewById(R.id.continueButton2).setOnClickListener(this);
            setLayoutDeliveryPoint();
        } else {
            containerView.setBackgroundColor(Color.WHITE);
            view.findViewById(R.id.normalView).setVisibility(View.VISIBLE);
            Button transferInfoButton = view.findViewById(R.id.transferInfoButton);

            TextView orderCompleteMessageTextView = view.findViewById(R.id.orderCompleteMessageTextView);
            TextView orderWarningMessageTextView = view.findViewById(R.id.orderWarningMessageTextView);
            Button continueButton = view.findViewById(R.id.continueButton);

            view.findViewById(R.id.orderListButton).setOnClickListener(this);
            transferInfoButton.setOnClickListener(this);
            continueButton.setOnClickListener(this);

            // TextUtils.isEmpty is true for null as well, so a missing id and an empty id both
            // hide the button.
            if (TextUtils.isEmpty(bankTransferinformationId)) {
                transferInfoButton.setVisibility(View.GONE);
            }
            // The completion message is rendered as HTML, while the warning is set as plain text.
            if (!TextUtils.isEmpty(message))
                orderCompleteMessageTextView.setText(TelnedexUtils.fromHtml(message));
            else
                orderCompleteMessageTextView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(orderWarning))
                orderWarningMessageTextView.setText(orderWarning);
            else
                orderWarningMessageTextView.setVisibility(View.GONE);

            navigator().removeCartCount();
            if (isPlatinumShowAdvantage()) {
                showPlatinumWebViewHtml(webViewNormal);
            }
        }

        navigator().showInAppRating(3000);
        // isRegisterCard takes precedence over registerPayment, and the save-card screen opens
        // without fetching a token first. The token is requested later, through
        // showRegisterFragment(true).
        if (isRegisterCard) {
            showRegisterFragment(false);
        } else if (registerPayment) {
            MasterpassCodeValidationFragment fragment = MasterpassCodeValidationFragment.newInstance(MasterpassCodeValidationFragment.ValidationType.SuccessProcess, getString(R.string.masterpass_payment_success), getString(R.string.ok), null);
            navigator().showFragment(fragment, MasterpassCodeValidationFragment.TAG);
        }
        BirthdayCampaignModel birthdayCampaignModel = navigator().getBirthdayCampaignInfo();
        // Account info is requested only while the stored birthday campaign is enabled.
        if (birthdayCampaignModel != null && birthdayCampaignModel.getEnabled()) {
            getAccountInfo();
        }
        logFirebasePurchaseEvent();
    }

    /**
     * When the data is null, or Gson yields a null model, the pickup texts stay empty, but the
     * benefits panel can still be shown.
     */
    private void setLayoutDeliveryPoint() {
        if (deliveryPointSuccessData != null) {
            DeliveryPointSuccessModel model = new Gson().fromJson(deliveryPointSuccessData, DeliveryPointSuccessModel.class);
            if (model != null) {
                textViewTracking.setText(model.getTrackingNumber());
                textViewOrderNo.setText(model.getOrderId());
                // Picasso loads the QR image asynchronously into the view.
                Picasso.get().load(model.getQrSrc()).into(imageViewQrCode);
                textViewDeliveryTitle.setText(model.getDeliveryPoint().getName());
                textViewDeliveryCorporation.setText(model.getDeliveryPoint().getStoreName());
                textViewDeliveryAddress.setText(model.getAddress());
                textViewWorkingHours.setText(TelnedexUtils.fromHtml(model.getDeliveryPoint().getWorkingHoursText()));
                // The lambda captures the model, so the map link is read when the button is
                // clicked.
                btnShowInMaps.setOnClickListener(view -> onClickBtnShowInMaps(model.getAddressLocationLink()));
            }
        }

        if (isPlatinumShowAdvantage()) {
            showPlatinumWebViewHtml(webViewBuyIt);
        }
    }


    /**
     * Must be called only after isPlatinumShowAdvantage returned true, since it dereferences the
     * model and its HTML.
     */
    private void showPlatinumWebViewHtml(WebView webView) {
        webView.setVisibility(View.VISIBLE);
        WebViewUtils.initWebView(webView, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Navigations without a user gesture return false, so the WebView loads them
                // itself. Tapped links are handed to URLConverter instead, and returning true
                // stops the WebView from navigating.
                if (!request.hasGesture())
                    return false;

                // The check keeps getBaseActivity from being used after the fragment has been
                // detached.
                if (isAdded()) {
                    new URLConverter(getBaseActivity(), null, request.getUrl().toString()).convert();
                }
                return true;
            }
        });
        WebViewUtils.loadDataWebView(webView, platinumMembershipAdvantageModel.getHtml());
    }

    /**
     * All three must hold: a parsed model, the show flag set, and non-empty HTML.
     */
    private boolean isPlatinumShowAdvantage() {
        return platinumMembershipAdvantageModel != null &&
                platinumMembershipAdvantageModel.isShowPlatinumMembershipBenefits() &&
                !TextUtils.isEmpty(platinumMembershipAdvantageModel.getHtml());
    }

    /**
     * An empty or null link does nothing; otherwise the link is opened with an ACTION_VIEW intent
     * through the navigator.
     */
    private void onClickBtnShowInMaps(String addressLocationLink) {
        if (!TextUtils.isEmpty(addressLocationLink)) {
            navigator().secureStartActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(addressLocationLink)));
        }
    }

    /**
     * registerPayment is checked first. For example, if registerPayment and isRegisterCard are
     * both true, the affiliation is "masterpass_register_payment". With neither set, the
     * paymentType passed in is kept.
     */
    private void logFirebasePurchaseEvent() {
        if (this.registerPayment) {
            this.paymentType = "masterpass_register_payment";
        } else if (this.isRegisterCard) {
            this.paymentType = "masterpass_unregister_payment";
        }

        // The e-commerce JSON is converted to an event Bundle, so no purchase event is sent when
        // it is null.
        if (this.eCommerceData != null) {
            Bundle bundle = TelnedexUtils.getBundleEvent(this.eCommerceData.toString());
            bundle.putString("affiliation", this.paymentType);
            AnalyticsUtils.sendAnalyticsEvent(getContext(), "purchase", bundle);
        }
    }

    /**
     * With getToken true, a token is fetched and registerCard runs after the delay in
     * GetTokenCallback, since forLinkToCard is false. With false, the save-card screen opens, with
     * this fragment as both of its listeners.
     */
    private void showRegisterFragment(boolean getToken) {
        if (getToken) {
            GetTokenCallback getTokenCallback = new OrderCompleteFragment.GetTokenCallback((BaseActivity) getActivity(), this, progress, false, tokenPhoneNumber);
            KitapyurduREST.getServiceInterface().getMasterpassToken(tokenPhoneNumber).enqueue(getTokenCallback);
        } else {
            MasterpassCodeValidationFragment fragment = MasterpassCodeValidationFragment.newInstance(MasterpassCodeValidationFragment.ValidationType.SaveCardMasterpass, this, this, tokenPhoneNumber);
            navigator().showFragment(fragment, MasterpassCodeValidationFragment.TAG);
        }
    }

    @Override
    public void refresh() {
        super.refresh();

        // The navigation bar changes only once the inherited isInitFragment flag is set.
        if (isInitFragment)
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.end_order));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transferInfoButton:
                ScreenOpenParams screenOpenParamss = new ScreenOpenParams();
                screenOpenParamss.setTabbarVisible(false);
                // The transfer info id is passed as the page id, and the tab bar is hidden on the
                // opened screen.
                InformationWebviewFragment fragment = InformationWebviewFragment.newInstance(bankTransferinformationId, "", null, null, screenOpenParamss);
                navigator().openFragment(fragment);
                break;
            case R.id.continueButton:
            case R.id.continueButton2:
                closeOrderComplete();
                break;
            case R.id.orderListButton2:
            case R.id.orderListButton:
                navigator().openFragment(OrderListFragment.newInstance());
                break;
        }
    }

    public void closeOrderComplete() {
        navigator().back();
    }

    /**
     * Fetches account info to update the navigator's birthday campaign state.
     */
    private class AccountInfoCallback extends KitapyurduFragmentCallback {

        public AccountInfoCallback(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement outputResult) {
            super.onSuccess(message, outputResult);
            AccountInfoModel accountInfoModel = new Gson().fromJson(outputResult, AccountInfoModel.class);
            // Stores the campaign taken from the account response in the navigator.
            OrderCompleteFragment.this.navigator().setBirthdayInfo(accountInfoModel.getBirthdayCampaign());
        }

        @Override
        public void onComplete(boolean success) {
            super.onComplete(success);
            // On a successful call the navigator's birthday info is cleared.
            if (success)
                OrderCompleteFragment.this.navigator().clearBirthdayInfo();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After a re-login the request is sent again with a fresh callback.
            getAccountInfo();
        }
    }

    private void getAccountInfo() {
        AccountInfoCallback getTokenCallback = new AccountInfoCallback((BaseActivity) getActivity(), this, progress);
        KitapyurduREST.getServiceInterface().getAccountInfo().enqueue(getTokenCallback);
    }

    @Override
    public void successRegisterCard() {
        showSuccessRegisterCardFragment();
    }

    /**
     * Reached from successRegisterCard, from registerCard's success callback and from
     * validationResult when a transaction result is present. Each time it hides the loader, shows
     * the success screen and then sends the phone number to the server.
     */
    private void showSuccessRegisterCardFragment() {
        navigator().hideLoader();
        MasterpassCodeValidationFragment fragment = MasterpassCodeValidationFragment.newInstance(MasterpassCodeValidationFragment.ValidationType.SuccessProcess, getString(R.string.success_masterpass_save), getString(R.string.ok), null);
        navigator().showFragment(fragment, MasterpassCodeValidationFragment.TAG);
        updatePhoneNumber();
    }

    /**
     * Requires token and referenceNo from an earlier GetTokenCallback success.
     */
    private void registerCard() {
        progress.setVisibility(View.VISIBLE);
        // A pending registerToken is handed to the Masterpass interface and then cleared, so each
        // value received from validationResult is applied only once.
        if (registerToken != null) {
            KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).setLastToken(registerToken);
            registerToken = null;
        }
        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).completeRegister(token, registerCardName, referenceNo, new CompleteRegisterListener() {
            @Override
            public void onSuccess(CompleteRegisterResult completeRegisterResult) {
                // Every view change inside these listener methods is wrapped in uiProcess.
                uiProcess(() -> {
                    progress.setVisibility(View.GONE);
                    showSuccessRegisterCardFragment();
                });

            }

            @Override
            public void onVerifyUser(ServiceResult serviceResult) {
                uiProcess(() -> progress.setVisibility(View.GONE));
                // The flags are false and the strings empty, so validationResult changes no card
                // name or register token and goes straight to verifyUser with this result.
                validationResult(null, serviceResult, false, tokenPhoneNumber, false, "", "", "");

            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                uiProcess(() -> progress.setVisibility(View.GONE));
                // Code 5196 shows the service's own description. Code 5460 restarts through
                // validationResult with continueToLateRegistration, which fetches a new token and
                // then calls linkToCard. Any other code shows a generic message with the code
                // appended.
                if (serviceError.getResponseCode().equals("5196")) {
                    uiProcess(() -> TelnedexUtils.showSimpleAlert(getContext(), serviceError.getResponseDesc()));
                } else if (serviceError.getResponseCode().equals("5460")) {
                    validationResult(null, null, true, tokenPhoneNumber, false, "", "", "");
                } else {
                    uiProcess(() -> TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.unexpected_error_error_code) + serviceError.getResponseCode()));
                }
            }

            @Override
            public void onInternalError(InternalError internalError) {
                uiProcess(() -> {
                    progress.setVisibility(View.GONE);
                    TelnedexUtils.showSimpleAlert(getContext(), internalError.getErrorDesc());
                });
            }
        });
    }

    /**
     * Handles a token response, then, after a delay, continues with either linkToCard(phone) or
     * registerCard, depending on the flag.
     */
    private class GetTokenCallback extends KitapyurduFragmentCallback {

        private final boolean forLinktoCard;
        private final String phone;

        public GetTokenCallback(BaseActivity activity, BaseFragment fragment, View progress, boolean forLinkToCard, String phone) {
            super(activity, fragment, progress);
            this.forLinktoCard = forLinkToCard;
            this.phone = phone;
        }

        @Override
        public void onSuccess(String message, JsonElement outputResult) {
            super.onSuccess(message, outputResult);

            // The response must be a JSON object with string members "token" and "reference_no".
            JsonObject jsonElement = outputResult.getAsJsonObject();
            OrderCompleteFragment.this.token = jsonElement.get("token").getAsString();
            OrderCompleteFragment.this.referenceNo = jsonElement.get("reference_no").getAsString();

            // Short pause before the new Masterpass token is used
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (forLinktoCard)
                        linkToCard(phone);
                    else
                        registerCard();
                }
            }, 550);
        }

        @Override
        public void onFail(Integer error, String message, JsonElement outputResult) {
            super.onFail(error, message, outputResult);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After a re-login, this callback is enqueued again, keeping its flag and phone, but
            // the request uses the fragment's current tokenPhoneNumber.
            KitapyurduREST.getServiceInterface().getMasterpassToken(OrderCompleteFragment.this.tokenPhoneNumber).enqueue(this);
        }
    }

    /**
     * Non-empty values are merged into the fields first, so later steps use them. The branches
     * then run in priority order: late registration fetches a token for linking; showSuccess opens
     * a screen whose button fetches a token for registration; otherwise a transaction result means
     * success, and a service result goes to verifyUser.
     */
    @Override
    public void validationResult(MasterPassResult masterPassResult, ServiceResult serviceResult, boolean continueToLateRegistration, String phoneNumberText, boolean showSuccess, String cardName, String registerToken, String reserved) {
        if (cardName != null && !cardName.equals("")) {
            registerCardName = cardName;
        }
        if (registerToken != null && !registerToken.equals("")) {
            this.registerToken = registerToken;
        }
        if (phoneNumberText != null && !phoneNumberText.equals("")) {
            tokenPhoneNumber = phoneNumberText;
        }
        if (continueToLateRegistration) {
            GetTokenCallback getTokenCallback = new GetTokenCallback((BaseActivity) getActivity(), this, progress, true, tokenPhoneNumber);
            KitapyurduREST.getServiceInterface().getMasterpassToken(tokenPhoneNumber).enqueue(getTokenCallback);
        } else if (showSuccess) {
            MasterpassCodeValidationFragment fragment = MasterpassCodeValidationFragment.newInstance(MasterpassCodeValidationFragment.ValidationType.SuccessProcess, getString(R.string.mastperpass_account_linked), getString(R.string.save_my_card), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRegisterFragment(true);
                }
            });
            navigator().showFragment(fragment, MasterpassCodeValidationFragment.TAG);
        } else {
            // When masterPassResult is non-null, serviceResult is ignored even if the transaction
            // result is null.
            if (masterPassResult != null) {
                if (masterPassResult.getValidateTransactionResult() != null) {
                    showSuccessRegisterCardFragment();
                }
            } else if (serviceResult != null) {
                verifyUser(serviceResult);
            }
        }
    }

    private void updatePhoneNumber() {
        // A null progress view is passed, so this request shows no spinner.
        UpdatePhoneCallBack updatePhoneCallBack = new UpdatePhoneCallBack((BaseActivity) getActivity(), this, null);
        KitapyurduREST.getServiceInterface().updatePhoneNumber(tokenPhoneNumber).enqueue(updatePhoneCallBack);
    }

    private class UpdatePhoneCallBack extends KitapyurduFragmentCallback {

        public UpdatePhoneCallBack(BaseActivity activity, BaseFragment fragment, View progress) {
            super(activity, fragment, progress);
        }

        @Override
        public void onSuccess(String message, JsonElement outputResult) {
            super.onSuccess(message, outputResult);
            UserLocalStorage storage = UserLocalStorage.getInstance();
            // The locally stored number is updated only after the server accepted it.
            storage.setPhoneNumber(OrderCompleteFragment.this.tokenPhoneNumber);
            storage.apply();
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            updatePhoneNumber();
        }
    }

    /**
     * Uses token and referenceNo from GetTokenCallback, and records the given phone as the current
     * number before the call.
     */
    private void linkToCard(String phoneNumberText) {
        tokenPhoneNumber = phoneNumberText;
        progress.setVisibility(View.VISIBLE);
        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).linkCardToClient(token, referenceNo, new LinkCardToClientListener() {
            @Override
            public void onVerifyUser(ServiceResult serviceResult) {
                uiProcess(() -> progress.setVisibility(View.GONE));
                // The new reference number has to be stored before verifyUser, because later
                // validation steps carry it.
                referenceNo = serviceResult.getRefNo();
                verifyUser(serviceResult);

            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                uiProcess(() -> progress.setVisibility(View.GONE));
                // Code 3838 gets its own message; any other code shows the generic message with
                // the code appended.
                if (serviceError.getResponseCode().equals("3838")) {
                    uiProcess(() -> TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.this_phone_number_paired_another_account)));
                } else {
                    uiProcess(() -> TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.unexpected_error_error_code) + serviceError.getResponseCode()));
                }
            }

            @Override
            public void onInternalError(InternalError internalError) {
                uiProcess(() -> {
                    progress.setVisibility(View.GONE);
                    TelnedexUtils.showSimpleAlert(getContext(), internalError.getErrorDesc());
                });
            }
        });
    }

    @Override
    public void deleteCard(MasterPassCard masterPassCard, String phone) {

    }

    private void showGetCardBankPhoneValidationFragment(String tokenPhoneNumber, String responseCode, String referenceNo) {
        MasterpassCodeValidationFragment fragment;
        // The final flag passed to the screen is true only while a register token is pending, that
        // is, not yet consumed by registerCard.
        if (registerToken != null && registerToken.length() > 0)
            fragment = MasterpassCodeValidationFragment.newInstance(MasterpassCodeValidationFragment.ValidationType.GetCardBankPhoneValidation, this, referenceNo, tokenPhoneNumber, responseCode, true);
        else
            fragment = MasterpassCodeValidationFragment.newInstance(MasterpassCodeValidationFragment.ValidationType.GetCardBankPhoneValidation, this, referenceNo, tokenPhoneNumber, responseCode, false);
        navigator().showFragment(fragment, MasterpassCodeValidationFragment.TAG);
    }

    /**
     * Codes 5001, 5008 and 5007 each open the bank-phone validation screen with the same code and
     * the result's reference number. For example, "5008" leads to
     * showGetCardBankPhoneValidationFragment(tokenPhoneNumber, "5008", refNo). Any other code does
     * nothing.
     */
    public void verifyUser(ServiceResult serviceResult) {
        switch (serviceResult.getResponseCode()) {
            case "5001":

                showGetCardBankPhoneValidationFragment(tokenPhoneNumber, "5001", serviceResult.getRefNo());
                break;
            case "5008":

                showGetCardBankPhoneValidationFragment(tokenPhoneNumber, "5008", serviceResult.getRefNo());
                break;
            case "5007":

                showGetCardBankPhoneValidationFragment(tokenPhoneNumber, "5007", serviceResult.getRefNo());
                break;
            default:
                return;
        }
    }

}
