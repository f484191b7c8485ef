/*
 * Shows the order summary before checkout and carries the order through its final confirmation.
 * onViewCreated requests the summary, and OrderSummaryCallback parses it into orderSummaryModel,
 * which updateView spreads over the product, total, campaign, address, delivery, package and
 * agreement views. When a stored MasterPassCard or a card to register was supplied, a purchase
 * token and reference number are also fetched. Continue checks the agreement box, then goes
 * through a phone update or SMS confirmation if the model asks for one, then a terms validation
 * call, then confirmCheckout, which runs a MasterPass purchase or sends the confirm request that
 * matches the payment method code. finishOrder then opens a payment web view, hands off to an
 * external app or stores the completion screen, while payment failures record an error, go back,
 * and are reported to the ThreeDSecureResponseListener in onDetach.
 */
package com.telnedex.kitapyurdu.order;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.data.MasterPassCard;
import pelriren.masterpass.interfaces.DirectPurchaseListener;
import pelriren.masterpass.interfaces.PurchaseListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.DirectPurchaseResult;
import pelriren.masterpass.results.PurchaseResult;
import pelriren.masterpass.util.MasterPassInfo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.StaticVariables;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.login.AddNewPhoneFragment;
import com.telnedex.kitapyurdu.login.AddPhoneFragment;
import com.telnedex.kitapyurdu.login.OtpValidationFragment;
import com.telnedex.kitapyurdu.main.App;
import com.telnedex.kitapyurdu.main.MainActivity;
import com.telnedex.kitapyurdu.model.AddressModelOrderSummary;
import com.telnedex.kitapyurdu.model.CreditCardInfoModel;
import com.telnedex.kitapyurdu.model.OrderSummaryModel;
import com.telnedex.kitapyurdu.model.OrderTotalModel;
import com.telnedex.kitapyurdu.model.ShippingPackagesModel;
import com.telnedex.kitapyurdu.model.ThreeDSecurePayModel;
import com.telnedex.kitapyurdu.model.TitleModel;
import com.telnedex.kitapyurdu.order.adapters.CaughtCampaignAdapter;
import com.telnedex.kitapyurdu.order.adapters.MissingCampaignAdapter;
import com.telnedex.kitapyurdu.order.adapters.SummaryProductAdapter;
import com.telnedex.kitapyurdu.orderDetail.NewOrderDetailFragment;
import com.telnedex.kitapyurdu.orderDetail.adapters.TotalAdapter;
import com.telnedex.kitapyurdu.payment.MasterpassCodeValidationFragment;
import com.telnedex.kitapyurdu.payment.MasterpassWebView3dFragment;
import com.telnedex.kitapyurdu.payment.PaymentWebViewFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.TextViewUtils;
import com.telnedex.kitapyurdu.utils.UIUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.telnedex.kitapyurdu.viewComponents.addressView.AddressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for results from its child screens (MasterPass code validation, 3D validation, 3D
 * responses, OTP and phone update), so each of them can resume the checkout here instead of
 * starting over.
 */
public class NewOrderSummaryFragment extends LoginRequiredBaseFragment implements MasterpassCodeValidationFragment.ValidationListener, MasterpassValidationListener, ThreeDSecureResponseListener, OtpValidationFragment.OtpValidationFragmentListener, AddPhoneFragment.AddPhoneFragmentListener {
    public static final String TAG = "NewOrderSummaryFragment";
    /**
     * Payment method code that confirmCheckout and finishOrder compare against
     * getPaymentMethod().getCode().
     */
    private static final String cod = "cod";
    /**
     * Text views that the init methods fill from orderSummaryModel after each summary response.
     */
    private TextView textViewCargoName, textViewDeliveryTime, textViewPaymentType, textViewInstallmentTitle,
            textViewShippingPackage, textViewInstallment, textViewTotal, textViewSaleAgreement, textViewPreInfo,
            textViewAgreementError;
    /**
     * Containers that the init methods show or hide; allCampaignView is hidden only when both
     * campaign sections are hidden.
     */
    private View deliveryOptionContainer, containerView, viewCampaignsCaught, viewCampaignsMissing,
            checkboxContainer, shippingPackageView, deliveryAddressContainer, installmentContainerView, agreementContainerView,
            allCampaignView;

    private AddressView deliveryAddressView, billingAddressView;
    private SummaryProductAdapter productAdapter;
    private CaughtCampaignAdapter caughtCampaignAdapter;
    private MissingCampaignAdapter missingCampaignAdapter;
    private TotalAdapter totalAdapter;
    public View localProgress;
    /**
     * Null until the first summary response arrives; completeOrder checks for null, but most other
     * methods read it directly and expect a loaded summary.
     */
    private OrderSummaryModel orderSummaryModel;
    /**
     * Set once by the newInstance factories. noMasterpassCartButRegisterWant picks the
     * direct-purchase path, isBuyItFromStore adds a "1" argument to every REST call,
     * isAllProductAreVirtual hides delivery details, and isKtpPayment changes the delivery label.
     */
    private boolean noMasterpassCartButRegisterWant, isBuyItFromStore, isAllProductAreVirtual, isKtpPayment;
    private WebView webViewPreInfo, webViewSaleAgreement;
    /**
     * Parsed to an int in registerCardPayment; a value that is not a number stops the purchase and
     * shows a toast.
     */
    private String registeredInstallmentCount;
    /**
     * Optional warning read from the confirm response and handed to OrderCompleteFragment; it
     * stays null when the response has no "order_warning".
     */
    private String orderWarning;
    /**
     * Field passed as the CVC source to the stored-card purchase call.
     */
    private MasterPassEditText editTextCvcRegister;
    /**
     * Receives error3D from onDetach, but only when isPaymentError was set while this screen was
     * open.
     */
    private ThreeDSecureResponseListener threeDSecureResponseListener;
    /**
     * isPaymentError, paymentErrorMessage and paymentErrorCode are set together by error3D and by
     * the server-error branch of validationResult, and onDetach reads them.
     */
    private boolean isPaymentError = false;
    /**
     * True from the moment an OrderSummaryCallback is constructed until its onComplete, so refresh
     * does not start a second summary request while one is still running.
     */
    private boolean isOrderSummaryRequesting = false;
    private String paymentErrorMessage = "";
    private CheckBox checkBoxAgreement;
    private Integer paymentErrorCode;
    /**
     * Becomes true after the confirmation SMS is sent, so a later Continue reopens the code dialog
     * instead of sending another SMS.
     */
    private boolean isSendedConfirmationSms;
    /**
     * A non-null card sends confirmCheckout to registerCardPayment and makes the summary response
     * fetch a purchase token.
     */
    private MasterPassCard masterPassCard;
    /**
     * token and referenceNo are null until GetPurchaseTokenCallback fills them, and both
     * MasterPass purchase paths send them; tokenPhoneNumber selects the MasterPass service
     * interface and is replaced when a validation reports a phone number.
     */
    private String token, referenceNo, tokenPhoneNumber;
    /**
     * Card details for the direct-purchase path; unRegisterCardButMasterpassPayment reads the
     * expiry, installment, holder, number and CVC from it.
     */
    private CreditCardInfoModel creditCardInfoModel;
    /**
     * Keys and labels for the MasterPass log payloads; sNull is the literal text "null", which is
     * sent as the reward name and value.
     */
    private static final String
            sPurchase = "purchase", sDirectPurchase = "directPurchase", sToken = "token", sNull = "null";
    private static final String sResponseType = "responseType", sRefNo = "refNo";
    /**
     * Payment method code that selects confirmBankTransfer and makes the completion screen receive
     * a bank transfer info id.
     */
    private static final String bankTransfer = "bank_transfer";

    /**
     * The fragment framework needs a public no-argument constructor; all other state comes from
     * the newInstance factories, which set fields directly instead of using an argument Bundle.
     */
    public NewOrderSummaryFragment() {
    }

    // For credit card
    public static NewOrderSummaryFragment newInstance(MasterPassCard masterPassCard,
                                                      String tokenPhoneNumber,
                                                      MasterPassEditText editTextCvcRegister,
                                                      String registeredInstallmentCount,
                                                      boolean isBuyItFromStore,
                                                      boolean isAllProductAreVirtual,
                                                      boolean isKtpPayment,
                                                      ThreeDSecureResponseListener threeDSecureResponseListener) {
        // Stored-card variant: the non-null masterPassCard makes the summary callback fetch a
        // purchase token and makes confirmCheckout call registerCardPayment.
        NewOrderSummaryFragment fragment = new NewOrderSummaryFragment();
        fragment.tokenPhoneNumber = tokenPhoneNumber;
        fragment.setMasterPassCard(masterPassCard);
        fragment.editTextCvcRegister = editTextCvcRegister;
        fragment.registeredInstallmentCount = registeredInstallmentCount;
        fragment.isBuyItFromStore = isBuyItFromStore;
        fragment.isAllProductAreVirtual = isAllProductAreVirtual;
        // Each factory clears the inherited tabbarVisible field.
        fragment.tabbarVisible = false;
        fragment.isKtpPayment = isKtpPayment;
        fragment.threeDSecureResponseListener = threeDSecureResponseListener;
        return fragment;
    }

    /**
     * Variant with no card: confirmCheckout picks the confirm request purely from the payment
     * method code in the summary.
     */
    public static NewOrderSummaryFragment newInstance(boolean isBuyItFromStore,
                                                      boolean isAllProductAreVirtual,
                                                      boolean isKtpPayment,
                                                      ThreeDSecureResponseListener threeDSecureResponseListener) {
        NewOrderSummaryFragment fragment = new NewOrderSummaryFragment();
        fragment.isBuyItFromStore = isBuyItFromStore;
        fragment.isAllProductAreVirtual = isAllProductAreVirtual;
        fragment.tabbarVisible = false;
        fragment.isKtpPayment = isKtpPayment;
        fragment.threeDSecureResponseListener = threeDSecureResponseListener;
        return fragment;
    }

    // For direct purchase
    public static NewOrderSummaryFragment newInstance(boolean noMasterpassCartButRegisterWant,
                                                      CreditCardInfoModel creditCardInfoModel,
                                                      String tokenPhoneNumber,
                                                      boolean isBuyItFromStore,
                                                      boolean isAllProductAreVirtual,
                                                      boolean isKtpPayment,
                                                      ThreeDSecureResponseListener threeDSecureResponseListener) {
        // Direct-purchase variant: noMasterpassCartButRegisterWant set to true sends checkout to
        // unRegisterCardButMasterpassPayment, which charges the card in creditCardInfoModel.
        NewOrderSummaryFragment fragment = new NewOrderSummaryFragment();
        fragment.creditCardInfoModel = creditCardInfoModel;
        fragment.noMasterpassCartButRegisterWant = noMasterpassCartButRegisterWant;
        fragment.tokenPhoneNumber = tokenPhoneNumber;
        fragment.isBuyItFromStore = isBuyItFromStore;
        fragment.isAllProductAreVirtual = isAllProductAreVirtual;
        fragment.tabbarVisible = false;
        fragment.isKtpPayment = isKtpPayment;
        fragment.threeDSecureResponseListener = threeDSecureResponseListener;
        return fragment;
    }

    private void setMasterPassCard(MasterPassCard masterPassCard) {
        this.masterPassCard = masterPassCard;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are bound in onViewCreated, and the REST work starts
        // there.
        return inflater.inflate(R.layout.fragment_order_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliveryOptionContainer = view.findViewById(R.id.deliveryOptionContainer);
        textViewInstallmentTitle = view.findViewById(R.id.textViewInstallmentTitle);
        // localProgress is the progress view that the REST callbacks and MasterPass listeners show
        // and hide.
        localProgress = view.findViewById(R.id.progress);
        containerView = view.findViewById(R.id.scrollView);
        textViewTotal = view.findViewById(R.id.textViewTotal);
        installmentContainerView = view.findViewById(R.id.installmentContainerView);
        textViewInstallment = view.findViewById(R.id.textViewInstallment);
        viewCampaignsCaught = view.findViewById(R.id.viewCampaignsCaught);
        viewCampaignsMissing = view.findViewById(R.id.viewCampaignsMissing);
        allCampaignView = view.findViewById(R.id.allCampaignView);
        deliveryAddressView = view.findViewById(R.id.deliveryAddressView);
        billingAddressView = view.findViewById(R.id.billAddressView);
        deliveryAddressContainer = view.findViewById(R.id.deliveryAddressContainer);
        textViewPaymentType = view.findViewById(R.id.textViewPaymentType);
        textViewCargoName = view.findViewById(R.id.textViewCargoName);
        textViewDeliveryTime = view.findViewById(R.id.textViewDeliveryTime);
        shippingPackageView = view.findViewById(R.id.shippingPackageView);
        textViewShippingPackage = view.findViewById(R.id.textViewShippingPackage);
        textViewPreInfo = view.findViewById(R.id.textViewPreInfo);
        webViewPreInfo = view.findViewById(R.id.webViewPreInfo);
        textViewSaleAgreement = view.findViewById(R.id.textViewSaleAgreement);
        webViewSaleAgreement = view.findViewById(R.id.webViewSaleAgreement);
        agreementContainerView = view.findViewById(R.id.agreementContainerView);
        textViewAgreementError = view.findViewById(R.id.textViewAgreementError);

        checkBoxAgreement = view.findViewById(R.id.checkBoxAgreement);
        checkboxContainer = view.findViewById(R.id.checkboxContainer);
        // The whole row toggles the agreement checkbox, so a tap anywhere on it flips the state
        // that completeOrder checks.
        checkboxContainer.setOnClickListener(v -> checkBoxAgreement.setChecked(!checkBoxAgreement.isChecked()));

        TextView agreementDesc = view.findViewById(R.id.textViewAgreementDesc);

        // Bolds the two agreement document phrases inside the description text, in black.
        TextViewUtils.setBoldText(agreementDesc, new String[]{"Ön Bilgilendirme Formunu", "Mesafeli Satış Sözleşmesini"}, R.color.black, getContext());

        caughtCampaignAdapter = new CaughtCampaignAdapter();
        RecyclerView recyclerCaughtCampaigns = view.findViewById(R.id.recyclerViewCaughtCampaigns);
        RecyclerViewUtils.initRecyclerView(recyclerCaughtCampaigns, getContext(), RecyclerViewUtils.Direction.vertical, 0, caughtCampaignAdapter);

        missingCampaignAdapter = new MissingCampaignAdapter();
        RecyclerView recyclerViewMissingCampaigns = view.findViewById(R.id.recyclerViewMissingCampaigns);
        RecyclerViewUtils.initRecyclerView(recyclerViewMissingCampaigns, getContext(), RecyclerViewUtils.Direction.vertical, 0, missingCampaignAdapter);

        productAdapter = new SummaryProductAdapter(getContext());
        RecyclerView recyclerViewProducts = view.findViewById(R.id.recyclerViewProducts);
        RecyclerViewUtils.initRecyclerView(recyclerViewProducts, getContext(), RecyclerViewUtils.Direction.vertical, 0, productAdapter);

        totalAdapter = new TotalAdapter();
        RecyclerView recyclerViewTotals = view.findViewById(R.id.recyclerViewTotals);
        RecyclerViewUtils.initRecyclerView(recyclerViewTotals, getContext(), RecyclerViewUtils.Direction.vertical, 7, totalAdapter);

        // Continue starts the gated checkout sequence in completeOrder.
        view.findViewById(R.id.btnContinue).setOnClickListener(v -> completeOrder());

        // The summary request starts before the content is hidden; updateView makes the container
        // visible again once data arrives.
        getOrderSummary();
        containerView.setVisibility(View.GONE);
    }

    /**
     * Runs the checks in a fixed order: a summary must be loaded, the agreement must be accepted,
     * the phone must be updated if the model asks, and then SMS confirmation or terms validation
     * follows. Example: with needSmsConfirmation and shouldUpdatePhoneNumber both true, the phone
     * update screen opens first; successPhoneUpdate clears the update flag and calls this method
     * again, which then takes the SMS branch.
     */
    private void completeOrder() {
        // Without a summary there is no order id or payment method, so a retry alert is shown and
        // it re-requests the summary.
        if (orderSummaryModel == null) {
            showSomethingWrongTryAgainMessage(getString(R.string.something_wrong_try_again));
            return;
        }

        // An unchecked box marks the agreement area in light yellow, shows the error text, and
        // stops here.
        if (!checkBoxAgreement.isChecked()) {
            textViewAgreementError.setVisibility(View.VISIBLE);
            agreementContainerView.setBackgroundColor(getResources().getColor(R.color.yellow_light));
            return;
        }

        // Clears any earlier agreement error before moving on.
        textViewAgreementError.setVisibility(View.GONE);
        agreementContainerView.setBackgroundColor(getResources().getColor(R.color.check_radio));

        // The phone update check has to come before the plain SMS check, because both are true
        // when a phone update is required.
        if (orderSummaryModel.getNeedSmsConfirmation() && orderSummaryModel.getShouldUpdatePhoneNumber()) {
            UpdatePhoneOnConfirmOrderFragment fragment = UpdatePhoneOnConfirmOrderFragment.newInstance(this, orderSummaryModel.getOrderId(), orderSummaryModel.getSmsConfirmationPopupLanguage(), false);
            navigator().showFragment(fragment, AddNewPhoneFragment.TAG);
        } else if (orderSummaryModel.getNeedSmsConfirmation()) {
            // The first press sends the SMS, and SendConfirmSmsCallback opens the dialog; later
            // presses only reopen the dialog.
            if (!isSendedConfirmationSms) {
                SendConfirmSmsCallback callback = new SendConfirmSmsCallback((BaseActivity) getActivity(), this, localProgress);
                KitapyurduREST.getServiceInterface().sendSmsConfirmationForOrder(orderSummaryModel.getOrderId()).enqueue(callback);
            } else {
                openSmsConfirmationDialog();
            }
        } else {
            // No SMS step is needed, so the terms are validated next, and ValidateCheckoutCallback
            // then calls confirmCheckout.
            validateCheckout();
        }
    }

    /**
     * Sends "1" to the terms validation endpoint; on success the callback continues to
     * confirmCheckout, and after a re-login it calls this method again.
     */
    private void validateCheckout() {
        ValidateCheckoutCallback callback = new ValidateCheckoutCallback((BaseActivity) getActivity(), this, localProgress);
        KitapyurduREST.getServiceInterface().validateTermsAndConditions("1").enqueue(callback);
    }

    /**
     * Checks the paths in priority order: the direct-purchase flag first, then a stored card, then
     * the payment method code. A code that matches no branch sends no request.
     */
    private void confirmCheckout() {
        if (noMasterpassCartButRegisterWant) {
            unRegisterCardButMasterpassPayment();
            return;
        }

        if (masterPassCard != null) {
            registerCardPayment();
            return;
        }

        // Shared callback; its retry lambda reruns this whole method after a re-login inside the
        // callback.
        CheckoutConfirmCallback callback = new CheckoutConfirmCallback((BaseActivity) getActivity(),
                this,
                localProgress,
                this::confirmCheckout);

        // Every code branch uses the overload with an extra "1" argument when isBuyItFromStore is
        // set, and the plain overload otherwise.
        if (orderSummaryModel.getPaymentMethod().getCode().equals(bankTransfer)) {
            if (isBuyItFromStore)
                KitapyurduREST.getServiceInterface().confirmBankTransfer("1").enqueue(callback);
            else
                KitapyurduREST.getServiceInterface().confirmBankTransfer().enqueue(callback);
        } else if (orderSummaryModel.getPaymentMethod().getCode().equals("pp_standard")) {
            if (isBuyItFromStore)
                KitapyurduREST.getServiceInterface().confirmPayPal("1").enqueue(callback);
            else
                KitapyurduREST.getServiceInterface().confirmPayPal().enqueue(callback);
        } else if (orderSummaryModel.getPaymentMethod().getCode().equals("concardis")) {
            if (isBuyItFromStore)
                KitapyurduREST.getServiceInterface().confirmConcardis("1").enqueue(callback);
            else
                KitapyurduREST.getServiceInterface().confirmConcardis().enqueue(callback);
        } else if (orderSummaryModel.getPaymentMethod().getCode().equals("vpos")) {
            // The vpos branch builds a fresh callback, shows the full-screen loader, and uses the
            // payment service interface instead of the general one;
            // CheckoutConfirmCallback.onComplete hides the loader.
            callback = new CheckoutConfirmCallback((BaseActivity) getActivity(),
                    this,
                    localProgress,
                    this::confirmCheckout);
            navigator().showFullLoaderWithText(getString(R.string.order_is_being_created));
            if (isBuyItFromStore)
                KitapyurduREST.getPaymentServiceInterface().confirmVpos("1").enqueue(callback);
            else
                KitapyurduREST.getPaymentServiceInterface().confirmVpos().enqueue(callback);
        } else if (orderSummaryModel.getPaymentMethod().getCode().equals("bkm_express")) {
            // These parameters describe the device for confirmBkm: the OS release, "4" for a
            // tablet or "3" otherwise, and the http.agent system property.
            String mobileVersion = String.valueOf(Build.VERSION.RELEASE);
            String deviceModel = UIUtils.isTablet(getActivity()) ? "4" : "3";
            String applicationVersion = System.getProperty("http.agent");
            // Return URLs with the kybkm scheme, each ending in "token=" so a token value can
            // follow.
            String trueUrl = "kybkm://bkmreturntrue?token=";
            String falseUrl = "kybkm://bkmreturnfalse?token=";

            if (isBuyItFromStore)
                KitapyurduREST.getServiceInterface().confirmBkm("1", mobileVersion, applicationVersion, deviceModel, trueUrl, falseUrl, "1").enqueue(callback);
            else
                KitapyurduREST.getServiceInterface().confirmBkm("1", mobileVersion, applicationVersion, deviceModel, trueUrl, falseUrl).enqueue(callback);
        } else if (orderSummaryModel.getPaymentMethod().getCode().equals("free_checkout")) {
            if (isBuyItFromStore)
                KitapyurduREST.getServiceInterface().confirmFreeCheckout("1").enqueue(callback);
            else
                KitapyurduREST.getServiceInterface().confirmFreeCheckout().enqueue(callback);
        } else if (orderSummaryModel.getPaymentMethod().getCode().equals(cod)) {
            if (isBuyItFromStore)
                KitapyurduREST.getServiceInterface().confirmCod("1").enqueue(callback);
            else
                KitapyurduREST.getServiceInterface().confirmCod().enqueue(callback);
        } else if (orderSummaryModel.getPaymentMethod().getCode().equals("mobile_pay")) {
            if (isBuyItFromStore)
                KitapyurduREST.getServiceInterface().confirmMobilePay("1").enqueue(callback);
            else
                KitapyurduREST.getServiceInterface().confirmMobilePay().enqueue(callback);
        }
    }

    /**
     * Confirms a finished direct purchase on the server with the token that MasterPass returned;
     * the retry lambda repeats the same confirmation with the same result after a re-login.
     */
    private void unRegisteredCheckoutConfirm(DirectPurchaseResult result) {
        CheckoutConfirmCallback callback = new CheckoutConfirmCallback(getBaseActivity(),
                this,
                localProgress,
                () -> unRegisteredCheckoutConfirm(result));

        if (isBuyItFromStore)
            KitapyurduREST.getServiceInterface().confirmMasterpass(result.getToken(), "1").enqueue(callback);
        else
            KitapyurduREST.getServiceInterface().confirmMasterpass(result.getToken()).enqueue(callback);
    }

    /**
     * Needs token and referenceNo from GetPurchaseTokenCallback and a loaded summary. It charges
     * the card in creditCardInfoModel directly through MasterPass, and the listener then confirms,
     * asks for verification, or shows an error.
     */
    private void unRegisterCardButMasterpassPayment() {
        final int month = creditCardInfoModel.getExpMonthValue();
        final int year = creditCardInfoModel.getExpYearValue();
        final int installment = creditCardInfoModel.getInstallementValue();
        localProgress.setVisibility(View.VISIBLE);

        // A checkbox made in code and set to checked, passed to directPurchase; it is never added
        // to the layout.
        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setChecked(true);

        MasterpassCardRegister masterpassCard = new MasterpassCardRegister();
        masterpassCard.setToken(token);
        masterpassCard.setCardName("KY" + orderSummaryModel.getOrderId());
        masterpassCard.setReferenceNo(referenceNo);
        masterpassCard.setCardHolderName(creditCardInfoModel.getCardHolderName());
        masterpassCard.setCardNumber(creditCardInfoModel.getCardNumber());
        masterpassCard.setCvv(creditCardInfoModel.getCvcNumber());
        masterpassCard.setExpireMonth(month);
        masterpassCard.setExpireYear(year);

        // Log copy of the request sent with every listener outcome; it has the token, expiry,
        // amount, order id, reference, installment and holder name, but not the card number or
        // CVC.
        JsonObject dPurchase = new JsonObject();
        dPurchase.addProperty(sToken, token);
        dPurchase.addProperty("expireMonth", month);
        dPurchase.addProperty("expireYear", year);
        dPurchase.addProperty("amount", orderSummaryModel.getTotalAsInt());
        dPurchase.addProperty("orderId", orderSummaryModel.getOrderId());
        dPurchase.addProperty("referenceNo", referenceNo);
        dPurchase.addProperty("installmentCount", installment);
        dPurchase.addProperty("rewardName", sNull);
        dPurchase.addProperty("rewardValue", sNull);
        dPurchase.addProperty("cardHolderName", creditCardInfoModel.getCardHolderName());

        // Amount and order id come from the summary. Both reward arguments are null here, while
        // the log records them as the text "null".
        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).directPurchase(token, creditCardInfoModel.getCardNumber(),
                month,
                year,
                orderSummaryModel.getTotalAsInt(),
                orderSummaryModel.getOrderId(),
                referenceNo,
                installment,
                null, null,
                creditCardInfoModel.getCardHolderName(),
                creditCardInfoModel.getCvcNumber(),
                checkBox,
                new DirectPurchaseListener() {
                    // Each listener body runs through uiProcess: it first logs the outcome, then
                    // either continues to the server confirmation or hides the progress view.
                    @Override
                    public void onSuccess(DirectPurchaseResult p1) {
                        uiProcess(() -> {
                            logMasterPass(sDirectPurchase, "onSuccess", p1, dPurchase.toString());
                            unRegisteredCheckoutConfirm(p1);
                        });
                    }

                    // MasterPass wants more verification; verifyUser opens the screen that matches
                    // the response code, and its result returns through a validationResult method.
                    @Override
                    public void onVerifyUser(ServiceResult p1) {
                        uiProcess(() -> {
                            logMasterPass(sDirectPurchase, "onVerifyUser", p1, dPurchase.toString());
                            localProgress.setVisibility(View.GONE);
                            verifyUser(p1);
                        });
                    }

                    // Service and internal errors end the attempt with an alert that adds the
                    // error code to the generic message.
                    @Override
                    public void onServiceError(ServiceError p1) {
                        uiProcess(() -> {
                            logMasterPass(sDirectPurchase, "onServiceError", p1, dPurchase.toString());
                            localProgress.setVisibility(View.GONE);
                            TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.unexpected_error_error_code) + p1.getResponseCode());
                        });
                    }

                    @Override
                    public void onInternalError(InternalError p1) {
                        uiProcess(() -> {
                            logMasterPass(sDirectPurchase, "onInternalError", p1, dPurchase.toString());
                            localProgress.setVisibility(View.GONE);
                            TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.unexpected_error_error_code) + p1.getErrorCode());
                        });
                    }
                });
    }

    /**
     * Fire-and-forget callback for logMasterPass; it overrides nothing, so the base class handles
     * the response with its flag set to true.
     */
    private class LogMasterPassCallback extends KitapyurduFragmentCallback {

        LogMasterPassCallback(BaseActivity activity, Fragment fragment) {
            super(activity, fragment, true);
        }
    }

    /**
     * Each overload turns one kind of MasterPass outcome into a JSON string and sends it with the
     * order id, API name and request body. Any exception is dropped, so a failed log does not stop
     * the payment step that called it.
     */
    private void logMasterPass(String apiMth, String respTyp, DirectPurchaseResult result, String reqBody) {
        try {
            JsonObject networkModel = new JsonObject();
            networkModel.addProperty(sResponseType, respTyp);
            networkModel.addProperty(sToken, result.getToken());
            networkModel.addProperty("cardUniqueId", result.getCardUniqueId());
            networkModel.addProperty(sRefNo, result.getRefNo());
            LogMasterPassCallback callback = new LogMasterPassCallback(getBaseActivity(), this);
            KitapyurduREST.getServiceInterface().logMasterPass(orderSummaryModel.getOrderId(), apiMth, networkModel.toString(), reqBody).enqueue(callback);
        } catch (Exception ignored) {

        }
    }

    /**
     * Verification outcomes are logged with response code, description, card id and reference
     * number.
     */
    private void logMasterPass(String apiMth, String respTyp, ServiceResult result, String reqBody) {
        try {
            JsonObject networkModel = new JsonObject();
            networkModel.addProperty(sResponseType, respTyp);
            networkModel.addProperty("responseCode", result.getResponseCode());
            networkModel.addProperty("cardUniqueId", result.getCardUniqueId());
            networkModel.addProperty("responseDesc", result.getResponseDesc());
            networkModel.addProperty(sRefNo, result.getRefNo());
            LogMasterPassCallback callback = new LogMasterPassCallback(getBaseActivity(), this);
            KitapyurduREST.getServiceInterface().logMasterPass(orderSummaryModel.getOrderId(), apiMth, networkModel.toString(), reqBody).enqueue(callback);
        } catch (Exception ignored) {

        }
    }

    /**
     * Service errors carry the same fields as ServiceResult.
     */
    private void logMasterPass(String apiMth, String respTyp, ServiceError error, String reqBody) {
        try {
            JsonObject networkModel = new JsonObject();
            networkModel.addProperty(sResponseType, respTyp);
            networkModel.addProperty("responseCode", error.getResponseCode());
            networkModel.addProperty("cardUniqueId", error.getCardUniqueId());
            networkModel.addProperty("responseDesc", error.getResponseDesc());
            networkModel.addProperty(sRefNo, error.getRefNo());
            LogMasterPassCallback callback = new LogMasterPassCallback(getBaseActivity(), this);
            KitapyurduREST.getServiceInterface().logMasterPass(orderSummaryModel.getOrderId(), apiMth, networkModel.toString(), reqBody).enqueue(callback);
        } catch (Exception ignored) {

        }
    }

    /**
     * Internal errors only have an error code and description.
     */
    private void logMasterPass(String apiMth, String respTyp, InternalError error, String reqBody) {
        try {
            JsonObject networkModel = new JsonObject();
            networkModel.addProperty(sResponseType, respTyp);
            networkModel.addProperty("errorCode", error.getErrorCode());
            networkModel.addProperty("errorDesc", error.getErrorDesc());
            LogMasterPassCallback callback = new LogMasterPassCallback(getBaseActivity(), this);
            KitapyurduREST.getServiceInterface().logMasterPass(orderSummaryModel.getOrderId(), apiMth, networkModel.toString(), reqBody).enqueue(callback);
        } catch (Exception ignored) {

        }
    }

    /**
     * Stored-card purchase success is logged with its reference number and token.
     */
    private void logMasterPass(String apiMth, String respTyp, PurchaseResult result, String reqBody) {
        try {
            JsonObject networkModel = new JsonObject();
            networkModel.addProperty(sResponseType, respTyp);
            networkModel.addProperty(sRefNo, result.getRefNo());
            networkModel.addProperty(sToken, result.getToken());
            LogMasterPassCallback callback = new LogMasterPassCallback(getBaseActivity(), this);
            KitapyurduREST.getServiceInterface().logMasterPass(orderSummaryModel.getOrderId(), apiMth, networkModel.toString(), reqBody).enqueue(callback);
        } catch (Exception ignored) {

        }
    }

    /**
     * Only four response codes lead anywhere: 5001, 5007 and 5008 open code validation with that
     * code, and 5010 opens the 3D web view. Any other code does nothing, and the callers have
     * already hidden the progress view by then.
     */
    private void verifyUser(ServiceResult verifyResult) {
        switch (verifyResult.getResponseCode()) {
            case "5001":
                showGetCardBankPhoneValidationFragment(tokenPhoneNumber, "5001");
                break;
            case "5007":
                showGetCardBankPhoneValidationFragment(tokenPhoneNumber, "5007");
                break;
            case "5008":
                showGetCardBankPhoneValidationFragment(tokenPhoneNumber, "5008");
                break;
            case "5010":
                final MasterpassWebView3dFragment fragment = MasterpassWebView3dFragment.newInstance(this, tokenPhoneNumber);
                navigator().openFragment(fragment);
                break;
        }
    }

    /**
     * Opens the bank-phone code validation with the current referenceNo; the screen reports back
     * through validationResult.
     */
    private void showGetCardBankPhoneValidationFragment(String phoneNumber, String responseCode) {
        final MasterpassCodeValidationFragment fragment = MasterpassCodeValidationFragment.newInstance(MasterpassCodeValidationFragment.ValidationType.GetCardBankPhoneValidation, this, referenceNo, phoneNumber, responseCode, false);
        navigator().showFragment(fragment, MasterpassCodeValidationFragment.TAG);
    }

    /**
     * isInitFragment comes from the base class; once it is set, a refresh reloads the summary
     * unless a load is already running, and resets the navigation bar title.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            if (!isOrderSummaryRequesting) {
                getOrderSummary();
            }
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.order_summary));
        }
    }

    /**
     * Reports a recorded payment error to the listener given at creation only when this fragment
     * detaches, after error3D or the server-error branch has gone back.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (isPaymentError && threeDSecureResponseListener != null) {
            threeDSecureResponseListener.error3D(paymentErrorCode, paymentErrorMessage);
        }
    }

    /**
     * Shows progress and requests the summary with "36" and the app version, plus "1" when
     * isBuyItFromStore is set.
     */
    private void getOrderSummary() {
        localProgress.setVisibility(View.VISIBLE);
        OrderSummaryCallback callback = new OrderSummaryCallback(getBaseActivity(), this);
        if (isBuyItFromStore) {
            KitapyurduREST.getServiceInterface().getOrderSummary("36", App.getAppVersion(), "1").enqueue(callback);
        } else {
            KitapyurduREST.getServiceInterface().getOrderSummary("36", App.getAppVersion()).enqueue(callback);
        }
    }

    /**
     * The constructor sets isOrderSummaryRequesting, so the flag turns on as soon as a request is
     * built, and onComplete turns it off.
     */
    private class OrderSummaryCallback extends KitapyurduFragmentCallback {

        OrderSummaryCallback(BaseActivity activity, BaseFragment fragment) {
            super(activity, fragment, true);
            isOrderSummaryRequesting = true;
        }

        @Override
        public void onSuccess(String description, JsonElement data) {
            super.onSuccess(description, data);
            // Views are filled before the null check below, so updateView runs on whatever Gson
            // returns.
            orderSummaryModel = new Gson().fromJson(data, OrderSummaryModel.class);
            updateView();

            // Sets the macro merchant id only when the payment method provides a non-empty one, so
            // an earlier value is not cleared.
            if (orderSummaryModel != null && orderSummaryModel.getPaymentMethod() != null && !TextUtils.isEmpty(orderSummaryModel.getPaymentMethod().getMasterpassMacroMerchantId())) {
                MasterPassInfo.setMacroMerchantId(orderSummaryModel.getPaymentMethod().getMasterpassMacroMerchantId());
            }

            // MasterPass paths need purchase parameters: additional parameters are parsed into a
            // map for MasterPassInfo, and a token is requested. The progress view stays visible
            // because GetPurchaseTokenCallback manages it.
            if (masterPassCard != null || noMasterpassCartButRegisterWant) {
                if (orderSummaryModel.getAdditionalParamaters() != null) {
                    HashMap<String, Object> additionalParameters = new Gson().fromJson(orderSummaryModel.getAdditionalParamaters(), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    MasterPassInfo.setAdditionalParameters(additionalParameters);
                }
                getPurchaseToken();
            } else {
                localProgress.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFail(Integer code, String description, JsonElement json) {
            super.onFail(code, description, json);
            showCartErrorAlert(code, description);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After a login prompt inside the callback, the summary is requested again from the
            // start.
            getOrderSummary();
        }

        @Override
        public void onComplete(boolean hasError, String description) {
            super.onComplete(hasError, description);
            isOrderSummaryRequesting = false;
            // The progress view is hidden here only on failure; on success the branch above has
            // already hidden it or passed it on to the token request.
            if (!isSuccessRequest()) localProgress.setVisibility(View.GONE);
            if (hasError) {
                showSomethingWrongTryAgainMessage(description);
            }
        }
    }

    /**
     * The two campaign inits must run before the visibility check, because allCampaignView hides
     * when both of their sections are GONE; the content container is shown last, after every
     * section is filled.
     */
    private void updateView() {
        initProducts();
        initTotalViews();
        initCaughtCampaigns();
        initMissingCampaigns();
        if (viewCampaignsMissing.getVisibility() == View.GONE && viewCampaignsCaught.getVisibility() == View.GONE) {
            allCampaignView.setVisibility(View.GONE);
        } else {
            allCampaignView.setVisibility(View.VISIBLE);
        }

        initAddresses();
        initPaymentType();
        initDeliveryOption();
        initShippingPackage();
        initPreInfo();
        initSaleAgreement();

        containerView.setVisibility(View.VISIBLE);
    }

    private void initProducts() {
        productAdapter.setList(orderSummaryModel.getNewProducts());
    }

    /**
     * Wraps the description HTML between a header string formatted with 11 and a footer string
     * before loading it into the web view.
     */
    private void initPreInfo() {
        textViewPreInfo.setText(orderSummaryModel.getPreInfo().getTitle());

        String header = getString(R.string.html_product_detail_roboto_header_dynamic_font_size, 11);
        String footer = getString(R.string.html_product_detail_roboto_footer);
        String htmlWebViewData = header + orderSummaryModel.getPreInfo().getDescription() + footer;
        WebViewUtils.loadDataWebView(webViewPreInfo, htmlWebViewData, "text/html", "utf-8");

        // Stops the parent from taking the gesture, so the web view can scroll inside the outer
        // scroll view; returning false still lets the web view handle the touch.
        webViewPreInfo.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                webViewPreInfo.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Same HTML wrapping and touch handling as initPreInfo, for the sale agreement.
     */
    private void initSaleAgreement() {
        textViewSaleAgreement.setText(orderSummaryModel.getSaleAggrement().getTitle());

        String header = getString(R.string.html_product_detail_roboto_header_dynamic_font_size, 11);
        String footer = getString(R.string.html_product_detail_roboto_footer);
        String htmlWebViewData = header + orderSummaryModel.getSaleAggrement().getDescription() + footer;
        WebViewUtils.loadDataWebView(webViewSaleAgreement, htmlWebViewData, "text/html", "utf-8");

        webViewSaleAgreement.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                webViewSaleAgreement.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * A missing package or a package id of "0" hides the section. Otherwise the trimmed
     * description is shown after the label and bolded; for example, a description of "  Gift  "
     * becomes "Özel Ambalaj: Gift" with "Gift" in bold.
     */
    private void initShippingPackage() {
        ShippingPackagesModel shippingPackagesModel = orderSummaryModel.getShippingPackage();
        if (shippingPackagesModel == null || "0".equals(shippingPackagesModel.getPackageId())) {
            shippingPackageView.setVisibility(View.GONE);
        } else {

            shippingPackageView.setVisibility(View.VISIBLE);
            textViewShippingPackage.setText("Özel Ambalaj: " + shippingPackagesModel.getDescription().trim());

            TextViewUtils.setBoldText(textViewShippingPackage, shippingPackagesModel.getDescription().trim(), R.color.black, getContext());
        }
    }

    /**
     * Hidden when all products are virtual. Otherwise the label prefix depends on isKtpPayment,
     * and another order's shipping method or time is added in parentheses; for example, short name
     * "A" and other method "B" give "Adrese Teslim: A (B)".
     */
    private void initDeliveryOption() {
        if (isAllProductAreVirtual) {
            deliveryOptionContainer.setVisibility(View.GONE);
        } else {

            deliveryOptionContainer.setVisibility(View.VISIBLE);

            String teslimTipi = "Adrese Teslim: ";
            if (isKtpPayment) {
                teslimTipi = "Teslim Noktasından Al: ";
            }
            textViewCargoName.setText(teslimTipi + orderSummaryModel.getShippingMethod().getShortName());
            if (!TextUtils.isEmpty(orderSummaryModel.getShippingMethod().getOtherOrderShippingMethod())) {
                textViewCargoName.setText(textViewCargoName.getText() + " (" + orderSummaryModel.getShippingMethod().getOtherOrderShippingMethod() + ")");
            }
            TextViewUtils.setBoldText(textViewCargoName, orderSummaryModel.getShippingMethod().getShortName(), R.color.black, getContext());
            textViewDeliveryTime.setText("Teslimat Süresi: " + orderSummaryModel.getShippingMethod().getShippingTime());
            if (!TextUtils.isEmpty(orderSummaryModel.getShippingMethod().getOtherOrderShippingTime())) {
                textViewDeliveryTime.setText(textViewDeliveryTime.getText() + " (" + orderSummaryModel.getShippingMethod().getOtherOrderShippingTime() + ")");
            }
            // When another order id is present, the delivery time is orange, underlined and
            // clickable, and opens that order's detail; otherwise it is plain bold black.
            if (!TextUtils.isEmpty(orderSummaryModel.getShippingMethod().getOtherOrderId())) {
                TextViewUtils.setBoldUnderlineText(textViewDeliveryTime, orderSummaryModel.getShippingMethod().getShippingTime(), R.color.e8_orange, getContext());
                textViewDeliveryTime.setOnClickListener(v -> navigator().openFragment(NewOrderDetailFragment.newInstance(orderSummaryModel.getShippingMethod().getOtherOrderId())));
            } else {
                TextViewUtils.setBoldText(textViewDeliveryTime, orderSummaryModel.getShippingMethod().getShippingTime(), R.color.black, getContext());
            }
        }
    }

    private void initPaymentType() {
        textViewPaymentType.setText(orderSummaryModel.getPaymentMethod().getTitle());
    }

    /**
     * The billing address is always filled; the delivery address is shown only for orders with
     * physical products.
     */
    private void initAddresses() {
        if (!isAllProductAreVirtual) {
            deliveryAddressContainer.setVisibility(View.VISIBLE);
            setAddressText(deliveryAddressView, orderSummaryModel.getShippingAddress());
        } else {
            deliveryAddressContainer.setVisibility(View.GONE);
        }
        setAddressText(billingAddressView, orderSummaryModel.getPaymentAddress());
    }

    /**
     * The section is shown only for a non-empty missed-campaign list.
     */
    private void initMissingCampaigns() {
        if (!ListUtils.isEmpty(orderSummaryModel.getMissedCampaigns())) {
            viewCampaignsMissing.setVisibility(View.VISIBLE);
            missingCampaignAdapter.setList(orderSummaryModel.getMissedCampaigns());
        } else {
            viewCampaignsMissing.setVisibility(View.GONE);
        }
    }

    /**
     * District and county each get a trailing "/" only when non-empty, and the district comes
     * before the county. Example: address "X", district "D", county "C", zone "Z", country "T",
     * postcode "P" gives "X D/C/Z T P"; with an empty district it gives "X C/Z T P".
     */
    private void setAddressText(AddressView addressView, AddressModelOrderSummary addressModel) {
        String ilcestr = "";
        String ilestr = "";

        if (!TextUtils.isEmpty(addressModel.getCounty()))
            ilestr = addressModel.getCounty() + "/";

        if (!TextUtils.isEmpty(addressModel.getDistrict()))
            ilcestr = addressModel.getDistrict() + "/";

        // Phone numbers pass through fromHtml and are joined with "" to turn the result into a
        // String.
        addressView.setTextPhoneNumber(TelnedexUtils.fromHtml(addressModel.getMobileTelephone()) + "");
        addressView.setTextLandPhoneNumber(TelnedexUtils.fromHtml(addressModel.getTelephone()) + "");
        addressView.setTextViewIdentityNumber(addressModel.getAddressTypeID(), addressModel.getTaxID());
        addressView.setTextViewTaxOffice(addressModel.getCompanyID());
        addressView.setTextViewAddressName(TelnedexUtils.fromHtml(addressModel.getFirstNameCompanyName() + " " + addressModel.getLastNameTitle()).toString());
        addressView.setTextAddress(TelnedexUtils.fromHtml(addressModel.getAddress() + " " + ilcestr + ilestr + addressModel.getZone() + " " + addressModel.getCountry() + " " + addressModel.getPostCode()).toString());
        addressView.setTextViewAddresTagTitle(addressModel.getAdressTitle());
    }

    /**
     * Expects caught campaigns as a JSON object whose values are campaign objects, and treats null
     * or the text "[]" as empty. A non-empty array, or a value that is not an object, raises
     * JSONException and hides the whole section.
     */
    private void initCaughtCampaigns() {
        if (orderSummaryModel.getCampaignsCaught() == null || "[]".equals(orderSummaryModel.getCampaignsCaught().toString())) {
            setEmptyCampaignCaughtView();
            return;
        }
        List<TitleModel> campaignsCaught = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(orderSummaryModel.getCampaignsCaught().toString());
            Iterator<String> iterator = jsonObject.keys();

            if (!iterator.hasNext()) {
                setEmptyCampaignCaughtView();
            }

            while (iterator.hasNext()) {
                String key = iterator.next();
                // Each value is parsed into a TitleModel, and the keys are ignored; null results
                // are skipped, so the list can end up empty even when keys exist.
                TitleModel titleModel = new Gson().fromJson(jsonObject.getJSONObject(key).toString(), TitleModel.class);

                if (titleModel != null) {
                    campaignsCaught.add(titleModel);
                }
            }

            if (ListUtils.isEmpty(campaignsCaught)) {
                setEmptyCampaignCaughtView();
            } else {
                caughtCampaignAdapter.setList(campaignsCaught);
                viewCampaignsCaught.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            setEmptyCampaignCaughtView();
        }
    }

    private void setEmptyCampaignCaughtView() {
        viewCampaignsCaught.setVisibility(View.GONE);
    }

    /**
     * Splits the totals by order code: "total" sets the big total text, "installment" fills the
     * installment row, and all other rows go to the adapter. If a code appears more than once, the
     * last one wins; with no "total" row the text stays empty.
     */
    private void initTotalViews() {
        String totalText = "";

        List<OrderTotalModel> totals = new ArrayList<>();
        OrderTotalModel installmentModel = null;

        for (OrderTotalModel orderTotal : orderSummaryModel.getTotals()) {
            if ("total".equals(orderTotal.getOrderCode())) {
                totalText = orderTotal.getText();
            } else if ("installment".equals(orderTotal.getOrderCode())) {
                installmentModel = orderTotal;
            } else {
                totals.add(orderTotal);
            }
        }

        totalAdapter.setList(totals);

        // Removes "<br/>" before HTML conversion, so the total shows on one line.
        String total = totalText.replace("<br/>", "");
        textViewTotal.setText(TelnedexUtils.fromHtml(total) + "");


        if (installmentModel != null) {
            installmentContainerView.setVisibility(View.VISIBLE);
            textViewInstallment.setText(installmentModel.getText());
            textViewInstallmentTitle.setText(installmentModel.getTitle());
        } else {
            installmentContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the new SMS description text and clears the phone update flag, so the next
     * completeOrder takes the SMS branch. If an SMS was already sent, lastSmsSendTime is reset to
     * the current time in seconds.
     */
    @Override
    public void successPhoneUpdate(JsonElement data, String description) {
        String confirmationText = data.getAsJsonObject().get("text_sms_verification_code_description").getAsString();
        orderSummaryModel.getSmsConfirmationPopupLanguage().setTextSmsVerificationCodeDescription(confirmationText);
        orderSummaryModel.setShouldUpdatePhoneNumber(false);
        if (isSendedConfirmationSms) {
            StaticVariables.lastSmsSendTime = System.currentTimeMillis() / 1000;
        }
        completeOrder();
    }

    /**
     * Shows an alert that can go back or retry, and the retry reloads the summary.
     */
    private void showSomethingWrongTryAgainMessage(String description) {
        showRetryAlertWithBack(description, this::getOrderSummary);
    }

    /**
     * Fetches the token and reference number that both MasterPass purchase calls send.
     */
    private void getPurchaseToken() {
        GetPurchaseTokenCallback callback = new GetPurchaseTokenCallback(getBaseActivity(), this, localProgress);
        if (isBuyItFromStore)
            KitapyurduREST.getServiceInterface().getPurchaseToken("1").enqueue(callback);
        else
            KitapyurduREST.getServiceInterface().getPurchaseToken().enqueue(callback);
    }

    private class GetPurchaseTokenCallback extends KitapyurduFragmentCallback {

        GetPurchaseTokenCallback(BaseActivity activity, BaseFragment fragment, View progressbar) {
            super(activity, fragment, progressbar, true);
        }

        /**
         * Stores reference_no and token for the later purchase; nothing starts from here, because
         * the purchase waits until the user confirms.
         */
        @Override
        public void onSuccess(String description, JsonElement data) {
            super.onSuccess(description, data);
            JsonObject json = data.getAsJsonObject();
            referenceNo = json.get("reference_no").getAsString();
            token = json.get("token").getAsString();
        }

        @Override
        public void onFail(Integer code, String description, JsonElement json) {
            super.onFail(code, description, json);
            showCartErrorAlert(code, description);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            getPurchaseToken();
        }

        @Override
        public void onComplete(boolean hasError, String description) {
            super.onComplete(hasError, description);
            if (hasError) {
                showSomethingWrongTryAgainMessage(description);
            }
        }
    }


    /**
     * After MasterPass validation, a validated transaction records the phone number and restarts
     * the same purchase path that asked for validation. A returned error goes back to verifyUser
     * for the next step.
     */
    @Override
    public void validationResult(MasterPassResult result, ServiceResult error, boolean noCard, String phoneNumber, boolean showDialog, String preText, String bottomText, String productNames) {
        if (result != null) {
            if (result.getValidateTransactionResult() != null) {
                tokenPhoneNumber = phoneNumber;

                if (noMasterpassCartButRegisterWant) {
                    unRegisterCardButMasterpassPayment();
                    return;
                }
                if (masterPassCard != null) {
                    registerCardPayment();

                }
            }
        } else if (error != null) {
            tokenPhoneNumber = phoneNumber;
            verifyUser(error);
        }
    }

    /**
     * Server confirmation after a stored-card purchase; the retry lambda repeats it with the same
     * PurchaseResult after a re-login.
     */
    private void registerCardConfirmCheckout(PurchaseResult result) {
        CheckoutConfirmCallback callback = new CheckoutConfirmCallback((BaseActivity) getActivity(),
                this,
                localProgress,
                () -> registerCardConfirmCheckout(result));

        if (isBuyItFromStore)
            KitapyurduREST.getServiceInterface().confirmMasterpass(result.getToken(), "1").enqueue(callback);
        else
            KitapyurduREST.getServiceInterface().confirmMasterpass(result.getToken()).enqueue(callback);
    }

    /**
     * Parses the installment first; for example "3" gives 3, while an empty or non-numeric value
     * hides the progress view, shows wrong_installment and sends nothing.
     */
    private void registerCardPayment() {
        localProgress.setVisibility(View.VISIBLE);

        int installmentCount;
        try {
            installmentCount = Integer.parseInt(registeredInstallmentCount);
        } catch (Exception e) {
            localProgress.setVisibility(View.GONE);
            showToast(getString(R.string.wrong_installment));
            return;
        }

        // Log copy of the stored-card request that is sent with every listener outcome.
        JsonObject dPurchase = new JsonObject();
        dPurchase.addProperty(sToken, token);
        dPurchase.addProperty("cardName", masterPassCard.getName());
        dPurchase.addProperty("amount", orderSummaryModel.getTotalAsInt());
        dPurchase.addProperty("orderId", orderSummaryModel.getOrderId());
        dPurchase.addProperty("referenceNo", referenceNo);
        dPurchase.addProperty("installmentCount", installmentCount);
        dPurchase.addProperty("rewardName", sNull);
        dPurchase.addProperty("rewardValue", sNull);

        // Charges the stored card by name for the summary total, with the CVC taken from
        // editTextCvcRegister.
        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).purchase(
                token,
                masterPassCard.getName(),
                orderSummaryModel.getTotalAsInt(),
                orderSummaryModel.getOrderId(),
                referenceNo,
                installmentCount,
                null,
                null,
                editTextCvcRegister,
                new PurchaseListener() {
                    @Override
                    public void onSuccess(PurchaseResult p1) {
                        uiProcess(() -> {
                            logMasterPass(sPurchase, "onSuccess", p1, dPurchase.toString());
                            registerCardConfirmCheckout(p1);
                        });
                    }

                    @Override
                    public void onVerifyUser(ServiceResult p1) {
                        uiProcess(() -> {
                            logMasterPass(sPurchase, "onVerifyUser", p1, dPurchase.toString());
                            localProgress.setVisibility(View.GONE);
                            verifyUser(p1);
                        });
                    }

                    @Override
                    public void onServiceError(ServiceError p1) {
                        uiProcess(() -> {
                            logMasterPass(sPurchase, "onServiceError", p1, dPurchase.toString());
                            localProgress.setVisibility(View.GONE);
                            TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.unexpected_error_error_code) + p1.getResponseCode());
                        });
                    }

                    @Override
                    public void onInternalError(InternalError p1) {
                        uiProcess(() -> {
                            logMasterPass(sPurchase, "onInternalError", p1, dPurchase.toString());
                            localProgress.setVisibility(View.GONE);
                            TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.unexpected_error_error_code) + p1.getErrorCode());
                        });
                    }
                });
    }


    /**
     * Handles every checkout confirmation response. retryListener replays the exact request that
     * started this callback after a re-login, and failures are routed to error3D, which records
     * the error and navigates back.
     */
    private class CheckoutConfirmCallback extends KitapyurduFragmentCallback {
        private final ProcessListener retryListener;

        private CheckoutConfirmCallback(BaseActivity activity, BaseFragment fragment, View progressbar, ProcessListener retryListener) {
            super(activity, fragment, progressbar, true);
            this.retryListener = retryListener;
        }

        @Override
        public void onSuccess(String description, JsonElement data, JsonElement data2, JsonElement data3, JsonElement data4) {
            super.onSuccess(description, data, data2, data3, data4);

            try {
                // order_warning is optional; if it is missing or not a string, orderWarning keeps
                // its earlier value.
                orderWarning = data.getAsJsonObject().get("order_warning").getAsString();
            } catch (Exception ignored) {
            }

            // The response description carries the order id, and the four data elements go
            // unchanged to finishOrder.
            String orderId = description;
            finishOrder(orderId, data, data2, data3, data4);
            navigator().getCartCount();
        }

        @Override
        public void onFail(Integer code, String description, JsonElement json) {
            super.onFail(code, description, json);
            error3D(code, description);
        }

        @Override
        public void onComplete(boolean hasError, String description) {
            super.onComplete(hasError, description);
            // Hides the full-screen loader in every case, including when it was never shown
            // because the method was not vpos.
            navigator().hideFullLoaderWithText();
            if (hasError) {
                showSimpleAlert(description, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            if (retryListener != null) {
                retryListener.onAction();
            }
        }
    }

    /**
     * Builds the completion screen with the order id, the bank transfer info id (only for
     * bank_transfer), whether a stored card was used, the payment code and the extra response
     * elements. It stores the screen in StaticVariables, resets the cart count unless
     * isBuyItFromStore is set, and clears the cart tab stack.
     */
    private void startOrderCompleteActivity(String orderId,
                                            String paymentCode,
                                            JsonElement bkmToken,
                                            JsonElement transitionId,
                                            JsonElement otherOrderIdsInJson) {
        String bankTransferInfoID = null;
        if (orderSummaryModel.getPaymentMethod().getCode().equals(bankTransfer)) {
            bankTransferInfoID = orderSummaryModel.getBankTransferInformationId();
        }

        boolean useMasterPass = masterPassCard != null;

        if (!isBuyItFromStore)
            navigator().setCartCount(0);

        StaticVariables.setOrderCompleteFragment(OrderCompleteFragment.newInstance(orderId,
                bankTransferInfoID,
                orderWarning,
                noMasterpassCartButRegisterWant,
                tokenPhoneNumber,
                useMasterPass,
                paymentCode,
                bkmToken,
                isBuyItFromStore,
                transitionId,
                otherOrderIdsInJson));

        navigator().clearStackTabbar(MainActivity.INDEX_CART);
    }

    /**
     * Chooses the next step from the payment code. bank_transfer, free_checkout and cod finish
     * right away, pp_standard and concardis open a web view with the response string, vpos and
     * mobile_pay open a web view when url or html is present, and bkm_express hands off to an
     * external app. Any other code does nothing.
     */
    private void finishOrder(String orderId, JsonElement data, JsonElement data2, JsonElement data3, JsonElement data4) {
        String paymentCode = orderSummaryModel.getPaymentMethod().getCode();

        if (paymentCode.equals(bankTransfer)
                || "free_checkout".equals(paymentCode)
                || paymentCode.equals(cod)) {

            startOrderCompleteActivity(orderId, paymentCode, data2, data3, data4);

        } else if ("pp_standard".equals(paymentCode)) {

            // PaymentWebViewFragment takes positional slots: the first slot holds the pp_standard
            // URL, and the second holds the concardis one.
            PaymentWebViewFragment fragment = PaymentWebViewFragment.newInstance(data.getAsString() != null ? data.getAsString() : "", null, null, null, null, null, paymentCode, isBuyItFromStore, this);
            navigator().openFragment(fragment);

        } else if ("concardis".equals(paymentCode)) {

            PaymentWebViewFragment fragment = PaymentWebViewFragment.newInstance(null, data.getAsString() != null ? data.getAsString() : "", null, null, null, null, paymentCode, isBuyItFromStore, this);
            navigator().openFragment(fragment);

        } else if ("vpos".equals(paymentCode) || "mobile_pay".equals(paymentCode)) {

            // Only an object with url or html needs a 3D page; otherwise the order is treated as
            // complete. vpos fills the third and fourth slots, and mobile_pay fills the fifth and
            // sixth.
            if (data.isJsonObject() && (data.getAsJsonObject().has("url") || data.getAsJsonObject().has("html"))) {
                ThreeDSecurePayModel model = new Gson().fromJson(data, ThreeDSecurePayModel.class);

                String url = model.url != null ? model.url : "";
                String html = model.html != null ? model.html : "";

                if ("vpos".equals(paymentCode)) {

                    PaymentWebViewFragment fragment = PaymentWebViewFragment.newInstance(null, null, url, html, null, null, paymentCode, isBuyItFromStore, this);
                    navigator().openFragment(fragment);

                } else if ("mobile_pay".equals(paymentCode)) {

                    PaymentWebViewFragment fragment = PaymentWebViewFragment.newInstance(null, null, null, null, url, html, paymentCode, isBuyItFromStore, this);
                    navigator().openFragment(fragment);
                }


            } else {
                startOrderCompleteActivity(orderId, paymentCode, data2, data3, data4);
            }

        } else if ("bkm_express".equals(paymentCode)) {
            // open bkm
            JsonObject param = data.getAsJsonObject();
            // The external app receives the token from the data object; completion then comes
            // through BkmStatusCallback.
            String bkmToken = param.get("token").getAsString();
            openBKMExpress(bkmToken);
        }
    }

    /**
     * Launches the app for package com.bkm.mobil with the merchant token as an extra. If no launch
     * intent exists, it shows a toast and opens the store listing through a market URI, and logs
     * the error if nothing can handle that URI.
     */
    private void openBKMExpress(String bkmToken) {
        PackageManager manager = getActivity().getPackageManager();
        Intent intent = manager.getLaunchIntentForPackage("com.bkm.mobil");

        //Check if BKM Express applicatiion is installed or not
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("bkm-merchant-token", bkmToken);
            startActivity(intent);
        } else {
            //BKM Express is not existed
            Toast.makeText(getActivity(), R.string.couldnt_find_bkm_express, Toast.LENGTH_SHORT).show();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bkm.mobil")));
            } catch (ActivityNotFoundException anfe) {
                Log.e(TAG, anfe.getMessage());
            }
        }
    }

    /**
     * Handles the 3D validation outcome. A result is confirmed with its 3D token or its plain
     * token, depending on is3DPay; a verification result goes to verifyUser; a server error
     * records code -1 with its description and goes back; otherwise it just goes back.
     */
    @Override
    public void validationResult(ServiceResult verifyResult, MasterPassResult result, ServiceError serverError) {

        if (result != null) {

            // The retry lambda calls this method again with the same three arguments after a
            // re-login.
            CheckoutConfirmCallback callback = new CheckoutConfirmCallback((BaseActivity) getActivity(),
                    this,
                    localProgress,
                    () -> validationResult(verifyResult, result, serverError));

            // 3D ödeme
            if (result.is3DPay()) {
                if (isBuyItFromStore)
                    KitapyurduREST.getServiceInterface().confirmMasterpass3d(result.getValidateTransaction3DResult().getToken(), "1").enqueue(callback);
                else
                    KitapyurduREST.getServiceInterface().confirmMasterpass3d(result.getValidateTransaction3DResult().getToken()).enqueue(callback);

            } else { // 3D ödeme değil!
                if (isBuyItFromStore)
                    KitapyurduREST.getServiceInterface().confirmMasterpass(result.getValidateTransactionResult().getToken(), "1").enqueue(callback);
                else
                    KitapyurduREST.getServiceInterface().confirmMasterpass(result.getValidateTransactionResult().getToken()).enqueue(callback);
            }

        } else if (verifyResult != null) {

            verifyUser(verifyResult);

        } else if (serverError != null) {

            isPaymentError = true;
            paymentErrorMessage = serverError.getResponseDesc();
            paymentErrorCode = -1;
            navigator().back();

        } else {

            navigator().back();
        }
    }

    /**
     * Retry hook that CheckoutConfirmCallback runs after a re-login.
     */
    interface ProcessListener {
        void onAction();
    }

    /**
     * Also called by CheckoutConfirmCallback.onFail and by the payment web views, which get this
     * fragment as their listener. It records the error, and onDetach later forwards it; navigating
     * back is posted to the UI thread because callers may run on other threads.
     */
    @Override
    public void error3D(final Integer code, final String description) {
        isPaymentError = true;
        paymentErrorMessage = description;
        paymentErrorCode = code;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                navigator().back();
            }
        });
    }

    /**
     * Two-step completion for the external app path: with status true it calls checkoutSuccess and
     * chains a second callback with status false, which then opens the completion screen with the
     * returned order id. getFragment() has to be a NewOrderSummaryFragment, because it is cast to
     * one.
     */
    public static class BkmStatusCallback extends KitapyurduFragmentCallback {

        boolean status;
        View progress;

        public BkmStatusCallback(BaseActivity activity, BaseFragment fragment, View progressbar, boolean status) {
            super(activity, fragment, progressbar);
            this.status = status;
            this.progress = progressbar;
        }

        @Override
        public void onSuccess(String description, JsonElement data, JsonElement data2, JsonElement data3, JsonElement data4) {
            super.onSuccess(description, data, data2, data3, data4);

            NewOrderSummaryFragment fragment = (NewOrderSummaryFragment) getFragment();

            if (status) {
                if (fragment.isBuyItFromStore)
                    KitapyurduREST.getServiceInterface().checkoutSuccess("1").enqueue(new BkmStatusCallback(getActivity(), getFragment(), progress, false));
                else
                    KitapyurduREST.getServiceInterface().checkoutSuccess().enqueue(new BkmStatusCallback(getActivity(), getFragment(), progress, false));

            } else {

                String orderId = description;
                fragment.startOrderCompleteActivity(orderId, "bkm_express", data2, data3, data4);
            }
        }

        @Override
        public void onFail(Integer code, String description, JsonElement json) {
            super.onFail(code, description, json);
            TelnedexUtils.showSimpleAlert(getActivity(), description);
        }
    }


    /**
     * The dialog gets the order id, popup texts and valid seconds from the summary, and reports
     * back through successOtpValidation or wantChangeAccountPhoneNumber.
     */
    private void openSmsConfirmationDialog() {
        final ConfirmOrderSmsFragment fragment = ConfirmOrderSmsFragment.newInstance(this,
                orderSummaryModel.getOrderId(),
                orderSummaryModel.getSmsConfirmationPopupLanguage(),
                orderSummaryModel.getSmsConfirmValidSeconds());
        navigator().showFragment(fragment, "SmsConfirmFragment");
    }

    /**
     * Clearing both flags makes the next completeOrder skip the phone and SMS steps and go
     * straight to validateCheckout.
     */
    @Override
    public void successOtpValidation(JsonElement data, String description) {
        orderSummaryModel.setShouldUpdatePhoneNumber(false);
        orderSummaryModel.setNeedSmsConfirmation(false);
        completeOrder();
    }

    /**
     * Opens the same phone update screen as completeOrder, but with true as the last argument;
     * successPhoneUpdate then resumes the flow.
     */
    @Override
    public void wantChangeAccountPhoneNumber() {
        UpdatePhoneOnConfirmOrderFragment fragment = UpdatePhoneOnConfirmOrderFragment.newInstance(this, orderSummaryModel.getOrderId(), orderSummaryModel.getSmsConfirmationPopupLanguage(), true);
        navigator().showFragment(fragment, AddNewPhoneFragment.TAG);
    }

    /**
     * Required by a listener interface; card deletion has no effect on this screen.
     */
    @Override
    public void deleteCard(MasterPassCard masterPassDeleteCard, String cardToken) {
        //nothing it for delete card.
    }

    /**
     * On success it stores the send time in seconds, marks the SMS as sent so it is not sent
     * again, and opens the code dialog.
     */
    private class SendConfirmSmsCallback extends KitapyurduFragmentCallback {

        protected SendConfirmSmsCallback(BaseActivity activity, BaseFragment fragment, View progressbar) {
            super(activity, fragment, progressbar);
        }

        @Override
        public void onSuccess(String description, JsonElement data) {
            super.onSuccess(description, data);
            StaticVariables.lastSmsSendTime = System.currentTimeMillis() / 1000;
            isSendedConfirmationSms = true;
            openSmsConfirmationDialog();
        }

        @Override
        public void onFail(Integer code, String description, JsonElement json) {
            super.onFail(code, description, json);
            showCartErrorAlert(code, description);
        }

        @Override
        public void onComplete(boolean hasError, String description) {
            super.onComplete(hasError, description);
            if (hasError) {
                showSimpleAlert(description);
            }
        }
    }


    /**
     * A successful terms validation moves on to confirmCheckout, and a re-login repeats the
     * validation.
     */
    private class ValidateCheckoutCallback extends KitapyurduFragmentCallback {

        protected ValidateCheckoutCallback(BaseActivity baseActivity, BaseFragment fragment, View progressbar) {
            super(baseActivity, fragment, progressbar);
        }

        @Override
        public void onSuccess(String description, JsonElement data) {
            super.onSuccess(description, data);
            confirmCheckout();
        }

        @Override
        public void onFail(Integer code, String description, JsonElement json) {
            super.onFail(code, description, json);
            showCartErrorAlert(code, description);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            validateCheckout();
        }

        @Override
        public void onComplete(boolean hasError, String description) {
            super.onComplete(hasError, description);
            if (hasError) {
                showSimpleAlert(description);
            }
        }
    }
}
