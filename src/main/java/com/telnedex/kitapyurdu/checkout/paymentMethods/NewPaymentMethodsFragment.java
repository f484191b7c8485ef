/*
 * Runs the checkout step where the user picks how to pay: by card through the vpos method, typed
 * in or taken from a Masterpass wallet, or by one of the other methods the server lists. On view
 * creation it binds the layout and asks the server for payment methods. The first load also
 * fetches a fallback campaign list, and showLayout then builds the screen. For an enabled vpos
 * method, showLayout registers it with the server and starts the Masterpass token, account check
 * and card-list chain. Continue registers the chosen method and runs that method's validation
 * chain before opening the order summary. State lives in fields shared by many asynchronous
 * callbacks, and each response acts on whatever those fields hold when it arrives.
 */
package com.telnedex.kitapyurdu.checkout.paymentMethods;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import pelriren.masterpass.attributes.CardNumberTextListener;
import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.data.Card;
import pelriren.masterpass.data.MasterPassCard;
import pelriren.masterpass.interfaces.CheckMasterPassListener;
import pelriren.masterpass.interfaces.DeleteCardListener;
import pelriren.masterpass.interfaces.DirectPurchaseListener;
import pelriren.masterpass.interfaces.GetCardsListener;
import pelriren.masterpass.interfaces.LinkCardToClientListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.CheckMasterPassResult;
import pelriren.masterpass.results.DeleteCardResult;
import pelriren.masterpass.results.DirectPurchaseResult;
import pelriren.masterpass.results.GetCardsResult;
import pelriren.masterpass.util.MasterPassInfo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.cart.CartInfoAdapter;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.InformationController;
import com.telnedex.kitapyurdu.common.URLConverter;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.LoginRequiredBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.home.InformationWebviewFragment;
import com.telnedex.kitapyurdu.model.CartModel;
import com.telnedex.kitapyurdu.model.CreditCardDetailModel;
import com.telnedex.kitapyurdu.model.CreditCardInfoModel;
import com.telnedex.kitapyurdu.model.DebtModel;
import com.telnedex.kitapyurdu.model.InformationModel;
import com.telnedex.kitapyurdu.model.InstallmentModel;
import com.telnedex.kitapyurdu.model.PaymentMethodResponseModel;
import com.telnedex.kitapyurdu.model.PaymentTypeModel;
import com.telnedex.kitapyurdu.model.ScreenOpenParams;
import com.telnedex.kitapyurdu.model.TextValueModel;
import com.telnedex.kitapyurdu.model.TotalModel;
import com.telnedex.kitapyurdu.model.VposCampaignModel;
import com.telnedex.kitapyurdu.order.MasterPassResult;
import com.telnedex.kitapyurdu.order.NewOrderSummaryFragment;
import com.telnedex.kitapyurdu.order.ThreeDSecureResponseListener;
import com.telnedex.kitapyurdu.payment.MasterpassCodeValidationFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.CreditCardValidator;
import com.telnedex.kitapyurdu.utils.ListUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.RecyclerViewUtils;
import com.telnedex.kitapyurdu.utils.ViewUtils;
import com.telnedex.kitapyurdu.utils.WebViewUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces of the payment method, saved card and campaign adapters, the
 * Masterpass code validation dialog and the 3-D Secure response. Each of those children therefore
 * calls straight back into this fragment, and most of its public methods are those callbacks.
 */
public class NewPaymentMethodsFragment extends LoginRequiredBaseFragment
        implements NewMasterpassCardAdapter.NewMasterpassCardAdapterListener, PaymentMethodAdapter.PaymentMethodAdapterListener, MasterpassCodeValidationFragment.ValidationListener, PaymentCampaignAdapter.PaymentCampaignAdapterListener, ThreeDSecureResponseListener {
    /**
     * Code of the payment method that is taken out of the server list and shown in its own vpos
     * section instead of in the payment method adapter.
     */
    private static final String stringVPos = "vpos";
    /**
     * Eight-character BIN last reported by the card number field, or empty after the field cancels
     * it. Installment responses apply only while their BIN still equals this value, and the
     * new-card validation sends it to the server.
     */
    private String lastCardBin = "";
    private boolean isBuyItFromStore;
    private boolean isAllProductAreVirtual;
    private boolean isKtpPayment;
    /**
     * True once vpos has been sent to the server as the chosen method. toggleVPos calls
     * setPaymentMethod only while it is false, and onClickBtnContinue resets it so the next toggle
     * sends vpos again.
     */
    private boolean isSetVPosPayment = false;
    /**
     * Set after the first getToken started from showLayout, so later reloads of the payment
     * methods do not restart the Masterpass lookup.
     */
    private boolean isSetMasterpass;
    /**
     * Guards fillHeaderInformation. It is set when a header URL is loaded or the information
     * request fails, and no further header request is made after that.
     */
    private boolean isHeaderRequested;

    private WebView headerWebview;
    private View headerWebviewContainer;
    private View masterpassSaveContainer;
    private NestedScrollView scrollView;
    private PaymentMethodAdapter paymentMethodAdapter;
    private NewMasterpassCardAdapter cardAdapter;
    private PaymentCampaignAdapter campaignAdapter;
    private RecyclerView recyclerViewCampaign;
    private View webViewCampaignContainer;
    private WebView webViewCampaign;
    private View localProgress;
    /**
     * Timeout started by a progress-start message from the voucher page. Any later message cancels
     * it, and so does onDetach.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set when the user leaves through the empty-list alert in showLayout. onDetach then asks the
     * listener to open the contact screen.
     */
    private boolean openContact;
    private View cardContainerView;
    private View totalCollapse;
    private View totalCollapse2;

    private LinearLayout containerView;
    /**
     * Bottom bar shown while the keyboard is up; setMarginsContainer checks its visibility to
     * decide whether the content needs bottom padding.
     */
    private View containerBottomContinue;
    private View containerBottomContinue2;
    private View contentTotals2;
    private TextView textViewTotalPrice2;
    private TextView textViewPriceTotalText2;
    private TextView textViewPriceTotalTitle2;
    private ImageView imageViewCollapse2;
    private TextView textViewPriceTotalText;
    private TextView textViewPriceTotalTitle;
    private View contentTotals;
    private TextView textViewTotalPrice;
    private ImageView imageViewCollapse;

    private View differentCardContainerView;
    private View differentCardWhiteLine;
    private View differentCardSubView;
    private ImageView imageViewVposDifferentRadio;

    //CARD DETAIL
    private MasterPassEditText editTextCvv;
    private MasterPassEditText editTextCardNumber;
    private EditText editTextExpireDate;
    private EditText editTextCardName;
    private TextView textViewInstallment;
    private Spinner spinnerInstallment;
    private CheckBox checkBox3dSecure;
    private CheckBox checkBoxWantToSave;

    private String voucherViewUrl;
    private WebView voucherWebView;

    private TextView textViewDebtVoucher;
    private CheckBox checkBoxDebtVoucher;
    private View checkBoxDebtVoucherClick;
    private View checkBoxDebtVoucherContainer;

    private TextView textViewDebtCheque;
    private CheckBox checkBoxDebtCheque;
    private View checkBoxDebtChequeClick;
    private View checkBoxDebtChequeContainer;


    private TextView textViewMasterpassDesc;
    private TextView textViewMasterpassTitle;
    private View btnGetMasterpassCard;

    /**
     * Installment picked for a typed-in card; null until card details with at least one
     * installment are loaded, and fakeValidate refuses to continue while it is null.
     */
    private InstallmentModel selectedInstallment;
    /**
     * Details for the typed card; the installment spinner positions index straight into its
     * installment list.
     */
    private CreditCardDetailModel cardDetail;
    /**
     * Text of the last chosen installment. When details reload for the same card (after a save or
     * campaign toggle), setCardDetail uses it to reselect the matching option.
     */
    private String lastSelectedInstallmentText;
    private TextView textViewInstallmentMessage;
    private View installmentMessageContainer;

    /**
     * Held weakly so the fragment does not keep the listener alive; onDetach checks that the
     * reference still resolves before calling it.
     */
    private WeakReference<PaymentMethodsListener> paymentMethodsListener;
    private View masterpassCardContainerView;
    private View lineCardSubView;
    private ImageView imageViewVposRadio;
    private ImageView imageViewVposArrow;
    private ImageView imageViewPaymentMethodImage;
    private View vPosContainerView;
    private View vPosContainerSubView;
    private TextView textViewVPos;
    private View masterpassView;
    private RecyclerView recyclerViewMasterpassCards;
    private CartInfoAdapter cartInfoAdapter;

    /**
     * Masterpass token written by GetTokenCallback and sent with every Masterpass library call.
     */
    private String token;
    /**
     * Reference number that goes along with each Masterpass call; most listener results replace
     * it, so each call sends the latest one.
     */
    private String referenceNo;
    /**
     * CVC field of the selected saved card's row, or null when no CVC is needed. It is handed to
     * the order summary.
     */
    private MasterPassEditText editTextCvcRegister;
    /**
     * Phone number the Masterpass calls are made for; getToken refuses to run unless it has
     * exactly 12 characters.
     */
    private String tokenPhoneNumber;

    /**
     * Copied in onClickBtnContinue before the method is registered, because
     * requestSetPaymentMethod adds it to the request for mobile_pay.
     */
    private String mobilePayPhoneNumber;
    private CartModel cartModel;
    //Rest data
    private List<VposCampaignModel> dummyCampaignList;

    /**
     * The vpos entry from the last payment-method response, or null when the server sent none.
     */
    private PaymentTypeModel vPosPaymentMethod;
    /**
     * Either vPosPaymentMethod or an adapter item; null means nothing is chosen, which Continue
     * rejects with an alert.
     */
    private PaymentTypeModel selectedPaymentMethod;
    /**
     * Methods other than vpos, in server order; this is what the payment method adapter shows.
     */
    private List<PaymentTypeModel> paymentMethods;
    /**
     * Debt voucher option from the last response. Its request parameter is sent only while this is
     * non-null, so the first request never sends it.
     */
    private DebtModel debtVoucher;
    private DebtModel debtCheque;
    /**
     * Price rows for the totals panel; the row with code total is shown as the headline price.
     */
    private List<TotalModel> totals;

    /**
     * Same as the four-argument factory, but also records whether this is a KTP payment; that flag
     * is passed on to every order summary this screen opens.
     */
    public static NewPaymentMethodsFragment newInstance(boolean isBuyItFromStore, boolean isAllProductAreVirtual, boolean isKtpPayment, List<TotalModel> totals, CartModel cartModel) {
        NewPaymentMethodsFragment fragment =newInstance(isBuyItFromStore,isAllProductAreVirtual,totals,cartModel);
        fragment.isKtpPayment = isKtpPayment;
        return fragment;
    }

    /**
     * Values are written straight into fields rather than fragment arguments; tabbarVisible false
     * keeps the tab bar hidden on this screen.
     */
    public static NewPaymentMethodsFragment newInstance(boolean isBuyItFromStore, boolean isAllProductAreVirtual, List<TotalModel> totals, CartModel cartModel) {
        NewPaymentMethodsFragment fragment = new NewPaymentMethodsFragment();
        fragment.tabbarVisible = false;
        fragment.isBuyItFromStore = isBuyItFromStore;
        fragment.isAllProductAreVirtual = isAllProductAreVirtual;
        fragment.totals = totals;
        fragment.cartModel = cartModel;
        return fragment;
    }

    /**
     * Wrapped in a WeakReference; see the field for how onDetach uses it.
     */
    public void setListener(PaymentMethodsListener paymentMethodsListener) {
        this.paymentMethodsListener = new WeakReference<>(paymentMethodsListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the view is not attached here; the fragment manager attaches
        // the returned view.
        return inflater.inflate(R.layout.fragment_new_payment_methods, null);
    }

    @Override
    public void refresh() {
        // Once the fragment is initialised, every refresh sets the navigation bar title and the
        // macro merchant id that the Masterpass library reads.
        super.refresh();
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.payment_methods));
            MasterPassInfo.setMacroMerchantId("YOUR_MACRO_MERCHANT_ID");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        masterpassSaveContainer = view.findViewById(R.id.masterpassSaveContainer);

        textViewDebtCheque = view.findViewById(R.id.textViewDebtCheque);
        checkBoxDebtCheque = view.findViewById(R.id.checkBoxDebtCheque);
        checkBoxDebtChequeClick = view.findViewById(R.id.checkBoxDebtChequeClick);
        checkBoxDebtChequeContainer = view.findViewById(R.id.checkBoxDebtChequeContainer);

        checkBoxDebtVoucherClick = view.findViewById(R.id.checkBoxDebtVoucherClick);
        textViewDebtVoucher = view.findViewById(R.id.textViewDebtVoucher);
        checkBoxDebtVoucher = view.findViewById(R.id.checkBoxDebtVoucher);
        checkBoxDebtVoucherContainer = view.findViewById(R.id.checkBoxDebtVoucherContainer);


        totalCollapse = view.findViewById(R.id.totalCollapse);
        totalCollapse2 = view.findViewById(R.id.totalCollapse2);
        containerView = view.findViewById(R.id.containerView);

        contentTotals2 = view.findViewById(R.id.contentTotals2);
        containerBottomContinue2 = view.findViewById(R.id.containerBottomContinue2);
        textViewTotalPrice2 = view.findViewById(R.id.textViewTotalPrice2);
        textViewPriceTotalText2 = view.findViewById(R.id.textViewPriceTotalText2);
        textViewPriceTotalTitle2 = view.findViewById(R.id.textViewPriceTotalTitle2);
        imageViewCollapse2 = view.findViewById(R.id.imageViewCollapse2);
        textViewPriceTotalText = view.findViewById(R.id.textViewPriceTotalText);
        textViewPriceTotalTitle = view.findViewById(R.id.textViewPriceTotalTitle);
        contentTotals = view.findViewById(R.id.contentTotals);
        textViewTotalPrice = view.findViewById(R.id.textViewTotalPrice);
        imageViewCollapse = view.findViewById(R.id.imageViewCollapse);

        editTextCardNumber = view.findViewById(R.id.editTextCardNumber);
        differentCardContainerView = view.findViewById(R.id.differentCardContainerView);
        differentCardWhiteLine = view.findViewById(R.id.differentCardWhiteLine);
        differentCardSubView = view.findViewById(R.id.differentCardSubView);
        imageViewVposDifferentRadio = view.findViewById(R.id.imageViewVposDifferentRadio);

        scrollView = view.findViewById(R.id.scrollView);
        localProgress = view.findViewById(R.id.progress);
        vPosContainerView = view.findViewById(R.id.vPosContainerView);
        vPosContainerSubView = view.findViewById(R.id.vPosContainerSubView);
        textViewVPos = view.findViewById(R.id.textViewVPos);
        recyclerViewMasterpassCards = view.findViewById(R.id.recyclerViewMasterpassCards);
        cardContainerView = view.findViewById(R.id.cardContainerView);
        RecyclerView recyclerViewPaymentMethods = view.findViewById(R.id.recyclerViewPaymentMethods);
        imageViewVposRadio = view.findViewById(R.id.imageViewVposRadio);
        imageViewVposArrow = view.findViewById(R.id.imageViewVposArrow);
        masterpassCardContainerView = view.findViewById(R.id.masterpassCardContainerView);
        lineCardSubView = view.findViewById(R.id.lineCardSubView);
        editTextCardName = view.findViewById(R.id.editTextCardName);
        masterpassView = view.findViewById(R.id.masterpassView);
        textViewMasterpassTitle = view.findViewById(R.id.textViewMasterpassTitle);
        textViewMasterpassDesc = view.findViewById(R.id.textViewMasterpassDesc);
        btnGetMasterpassCard = view.findViewById(R.id.btnGetMasterpassCard);
        editTextExpireDate = view.findViewById(R.id.editTextExpireDate);
        checkBoxWantToSave = view.findViewById(R.id.checkBoxWantToSave);
        textViewInstallment = view.findViewById(R.id.textViewInstallment);
        spinnerInstallment = view.findViewById(R.id.spinnerInstallment);
        checkBox3dSecure = view.findViewById(R.id.checkBox3dSecure);
        editTextCvv = view.findViewById(R.id.editTextCvv);
        textViewInstallmentMessage = view.findViewById(R.id.textViewInstallmentMessage);
        installmentMessageContainer = view.findViewById(R.id.installmentMessageContainer);
        containerBottomContinue = view.findViewById(R.id.containerBottomContinue);
        webViewCampaignContainer = view.findViewById(R.id.webViewCampaignContainer);
        webViewCampaign = view.findViewById(R.id.webViewCampaign);
        imageViewPaymentMethodImage = view.findViewById(R.id.imageViewPaymentMethodImage);
        headerWebviewContainer = view.findViewById(R.id.headerWebviewContainer);
        headerWebview = view.findViewById(R.id.headerWebview);
        voucherWebView = view.findViewById(R.id.voucherWebView);
        View btnContinue = view.findViewById(R.id.btnContinue);
        View btnContinue2 = view.findViewById(R.id.btnContinue2);


        // The header, its container and the badge image start hidden; fillHeaderInformation and
        // the Picasso load in showLayout reveal them when content arrives.
        headerWebview.setVisibility(View.GONE);
        headerWebviewContainer.setVisibility(View.GONE);
        imageViewPaymentMethodImage.setVisibility(View.GONE);

        campaignAdapter = new PaymentCampaignAdapter(this);
        recyclerViewCampaign = view.findViewById(R.id.recyclerViewCampaign);
        RecyclerViewUtils.initRecyclerView(recyclerViewCampaign, getContext(), RecyclerViewUtils.Direction.vertical, 0, campaignAdapter);
        // Tapping the different-card row only ever opens the new-card form; see
        // toggleDifferentCard for why it never closes it.
        differentCardContainerView.setOnClickListener(v -> {
            toggleDifferentCard();
        });
        // The vpos section starts collapsed and the whole scroll view hidden; showLayout,
        // noFoundMasterpassCards or setLayoutHaveMasterpassCard make it visible once data is in.
        setVisibilityVPosContainerSubView(View.GONE);
        scrollView.setVisibility(View.GONE);
        differentCardSubView.setVisibility(View.GONE);
        view.findViewById(R.id.vPosClickView).setOnClickListener(v -> {
            toggleVPos();
        });

        view.findViewById(R.id.masterpassCloseButton).setOnClickListener(v -> {
            masterpassView.setVisibility(View.GONE);
        });

        cardAdapter = new NewMasterpassCardAdapter(getContext(), this);
        RecyclerViewUtils.initRecyclerView(recyclerViewMasterpassCards, getContext(), RecyclerViewUtils.Direction.vertical, 10, cardAdapter);

        paymentMethodAdapter = new PaymentMethodAdapter(this, getContext());
        RecyclerViewUtils.initRecyclerView(recyclerViewPaymentMethods, getContext(), RecyclerViewUtils.Direction.vertical, 15, paymentMethodAdapter);

        RecyclerView recyclerViewTotal = view.findViewById(R.id.recyclerViewTotal);
        RecyclerView recyclerViewTotal2 = view.findViewById(R.id.recyclerViewTotal2);

        // One CartInfoAdapter feeds both totals lists (normal and keyboard-up variants), so a
        // single setTotals updates both copies.
        cartInfoAdapter = new CartInfoAdapter(getContext());
        RecyclerViewUtils.initRecyclerView(recyclerViewTotal, getContext(), RecyclerViewUtils.Direction.vertical, 4, cartInfoAdapter);
        RecyclerViewUtils.initRecyclerView(recyclerViewTotal2, getContext(), RecyclerViewUtils.Direction.vertical, 4, cartInfoAdapter);

        WebViewUtils.initWebView(headerWebview, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loads not started by a user gesture, such as redirects, return false so the
                // WebView loads them itself. Tapped links go to URLConverter and the WebView does
                // not follow them. If the fragment is detached, the tap is dropped.
                if (!request.hasGesture()) {
                    return false;
                }
                if (isAdded()) {
                    URLConverter urlConverter = new URLConverter((BaseActivity) getActivity(), null, request.getUrl().toString());
                    urlConverter.convert();
                }
                return true;
            }
        });

        // The voucher page needs JavaScript and reaches the app through postMessage on the
        // JSInterface object, registered under the name NativeJavascriptInterface.
        voucherWebView.getSettings().setJavaScriptEnabled(true);
        voucherWebView.addJavascriptInterface(new JSInterface(), "NativeJavascriptInterface");

        WebViewUtils.initWebView(voucherWebView, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (!request.hasGesture()) {
                    return false;
                }
                if (isAdded()) {
                    URLConverter urlConverter = new URLConverter((BaseActivity) getActivity(), null, request.getUrl().toString());
                    urlConverter.convert();
                }
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                fillHeaderInformation();
            }
        });

        // Only two of the card number field's callbacks are used: the eight-character BIN and the
        // cancel signal.
        editTextCardNumber.setCardTypeCallback(new CardNumberTextListener() {
            @Override
            public void getFirstChar(char aChar) {
            }

            @Override
            public void getFirst6Chars(String s) {

            }

            @Override
            public void getFirst8Chars(String bin) {
                // The BIN is stored before the request so ManuelCardCreditCardDetailsCallback can
                // drop answers for any older BIN.
                lastCardBin = bin;
                getManuelInstallment(lastCardBin, campaignAdapter.usedCampaign());
            }

            @Override
            public void cancelInstallment() {
                // Clearing the BIN makes later save or campaign toggles skip the installment
                // request. Null details empty the spinner and show the enter-card prompt.
                lastCardBin = "";
                setCardDetail(null);
            }

        });

        spinnerInstallment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner can report a selection while no details are loaded, hence the guard.
                // The position maps directly onto cardDetail's installments, because setCardDetail
                // adds spinner items in that same order.
                if (cardDetail == null) {
                    return;
                }
                setSelectedInstallment(cardDetail.getInstallments().get(position));
                textViewInstallment.setText(selectedInstallment.getText());
                lastSelectedInstallmentText = selectedInstallment.getText();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        view.findViewById(R.id.checkBoxWantToSaveContainer).setOnClickListener(v -> {
            checkBoxWantToSave.setChecked(!checkBoxWantToSave.isChecked());
        });

        view.findViewById(R.id.secure3dButton).setOnClickListener(v -> {
            checkBox3dSecure.setChecked(!checkBox3dSecure.isChecked());
        });

        checkBoxWantToSave.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The save flag is the second argument of the card-details request, so toggling it
            // fetches installments again for the current BIN; nothing is sent before a BIN is
            // known.
            if (!TextUtils.isEmpty(lastCardBin)) {
                getManuelInstallment(lastCardBin, campaignAdapter.usedCampaign());
            }
        });

        view.findViewById(R.id.whatIsMasterpassTop).setOnClickListener(v -> {
            // Both information links open the same external terms page through
            // navigator().secureStartActivity.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.masterpassturkiye.com/TermsAndConditions.aspx"));
            navigator().secureStartActivity(browserIntent);
        });

        view.findViewById(R.id.whatIsMasterpassBottom).setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.masterpassturkiye.com/TermsAndConditions.aspx"));
            navigator().secureStartActivity(browserIntent);
        });

        btnContinue.setOnClickListener(v -> {
            onClickBtnContinue();
        });

        btnContinue2.setOnClickListener(v -> {
            onClickBtnContinue();
        });

        view.findViewById(R.id.campaignCloseButton).setOnClickListener(v -> {
            webViewCampaignContainer.setVisibility(View.GONE);
        });

        view.findViewById(R.id.headerWebviewCloseButton).setOnClickListener(v -> {
            headerWebviewContainer.setVisibility(View.GONE);
        });


        editTextExpireDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A single digit other than 0 or 1 can only be a one-digit month, so it gets a
                // leading zero: typing 5 gives 05 with the cursor moved to the end. The setText
                // re-enters this watcher with length 2, which fails the first test, so it does not
                // loop.
                if (s.length() == 1 && !"0".equals(s.toString()) && !"1".equals(s.toString())) {
                    editTextExpireDate.setText("0" + s.toString());
                    int length = editTextExpireDate.getText().length();
                    editTextExpireDate.setSelection(length);
                }
            }
        });
        // First payment-method request; showing the screen waits on its callback.
        requestPaymentMethods();
        view.findViewById(R.id.totalCollapse).setOnClickListener(v -> totalCollapseButtonClicked());
        view.findViewById(R.id.totalCollapse2).setOnClickListener(v -> totalCollapseButtonClicked());

        // Both debt rows toggle their checkbox and reload the payment methods with the new choice.
        checkBoxDebtVoucherClick.setOnClickListener(view12 -> onClickDeptVoucher());
        checkBoxDebtChequeClick.setOnClickListener(view1 -> onClickDebtCheque());
        setTotalsContent();
    }

    /**
     * The box is flipped before the request because requestPaymentMethods reads it through
     * getDebtChequeParameter, so the server answers for the new state.
     */
    private void onClickDebtCheque() {
        checkBoxDebtCheque.setChecked(!checkBoxDebtCheque.isChecked());
        requestPaymentMethods();
    }

    private void onClickDeptVoucher() {
        checkBoxDebtVoucher.setChecked(!checkBoxDebtVoucher.isChecked());
        requestPaymentMethods();
    }

    private void totalCollapseButtonClicked() {
        // The arrow is hidden when there is no totals breakdown (see setTotalsContent), and then
        // the click does nothing.
        if (imageViewCollapse.getVisibility() == View.GONE) {
            return;
        }
        // Both copies of the totals panel and their arrows are toggled together so they stay the
        // same whichever bar is showing.
        if (contentTotals.getVisibility() == View.VISIBLE) {
            contentTotals.setVisibility(View.GONE);
            contentTotals2.setVisibility(View.GONE);
            imageViewCollapse.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
            imageViewCollapse2.setImageResource(R.drawable.ic_delivery_options_gray_up_arrow);
        } else {
            contentTotals.setVisibility(View.VISIBLE);
            contentTotals2.setVisibility(View.VISIBLE);
            imageViewCollapse.setImageResource(R.drawable.ic_delivery_options_gray_down_arrow_v2);
            imageViewCollapse2.setImageResource(R.drawable.ic_delivery_options_gray_down_arrow_v2);
        }
        setMarginsContainer();
    }

    /**
     * With the keyboard-up bar visible the container gets no padding. Otherwise its bottom padding
     * is 90 plus 40 per totals row when the panel is open: three rows open give 210, a closed
     * panel gives 90.
     */
    private void setMarginsContainer() {
        if (containerBottomContinue2.getVisibility() == View.VISIBLE) {
            ViewUtils.setPadding(getContext(), containerView, 0, 0, 0, 0);
        } else {
            int margin = getPlusMargin();
            ViewUtils.setPadding(getContext(), containerView, 0, 0, 0, margin + 90);
        }
    }

    private int getPlusMargin() {
        // Extra height is counted only while the breakdown is expanded, one 40 unit step per
        // adapter row.
        if (contentTotals.getVisibility() == View.VISIBLE) {
            int count = getAdapterCount(cartInfoAdapter);
            return count * 40;
        }
        return 0;
    }

    private int getAdapterCount(RecyclerView.Adapter adapter) {
        // A null adapter counts as zero rows.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void setTotalsContent() {
        // With no totals list there is no breakdown. The arrow is hidden and, if a cart exists,
        // only its total price is shown; with no cart the whole totals bar is hidden.
        if (ListUtils.isEmpty(totals)) {
            imageViewCollapse.setVisibility(View.GONE);
            imageViewCollapse2.setVisibility(View.GONE);
            if (cartModel != null) {
                totalCollapse.setVisibility(View.VISIBLE);
                totalCollapse2.setVisibility(View.VISIBLE);
                textViewTotalPrice.setText(cartModel.getTotalPrice());
                textViewTotalPrice2.setText(cartModel.getTotalPrice());
            } else {
                totalCollapse.setVisibility(View.GONE);
                totalCollapse2.setVisibility(View.GONE);
            }
            contentTotals.setVisibility(View.GONE);
            contentTotals2.setVisibility(View.GONE);
            cartInfoAdapter.setTotals(null);
            setMarginsContainer();
        } else {
            totalCollapse.setVisibility(View.VISIBLE);
            totalCollapse2.setVisibility(View.VISIBLE);
            imageViewCollapse.setVisibility(View.VISIBLE);
            imageViewCollapse2.setVisibility(View.VISIBLE);
            List<TotalModel> totalModels = new ArrayList<>();
            TotalModel totalModel = null;
            for (TotalModel totalModel1 : totals) {
                // The row with code total is taken out for the headline price and summary line,
                // and every other row goes to the breakdown list. If several rows carry that code,
                // the last one wins.
                if (totalModel1.getCode().equals("total")) {
                    totalModel = totalModel1;
                } else {
                    totalModels.add(totalModel1);
                }
            }
            cartInfoAdapter.setTotals(totalModels);
            setMarginsContainer();
            if (totalModel != null) {
                textViewTotalPrice.setText(totalModel.getText());
                textViewTotalPrice2.setText(totalModel.getText());
                textViewPriceTotalTitle.setText(totalModel.getTitle() +":");
                textViewPriceTotalText.setText(totalModel.getText());
                textViewPriceTotalTitle2.setText(totalModel.getTitle()+":");
                textViewPriceTotalText2.setText(totalModel.getText());
            } else if (cartModel != null) {
                textViewTotalPrice.setText(cartModel.getTotalPrice());
                textViewTotalPrice2.setText(cartModel.getTotalPrice());
                textViewPriceTotalTitle.setText("Toplam Tutar:");
                textViewPriceTotalText.setText(cartModel.getTotalPrice());
                textViewPriceTotalTitle2.setText("Toplam Tutar:");
                textViewPriceTotalText2.setText(cartModel.getTotalPrice());

            }
        }
    }

    @Override
    public void setCheckedCampaign(boolean b) {
        if (lastCardBin.length() == 8) {
            getManuelInstallment(lastCardBin, b);
        }
    }

    @Override
    public void onKeyboardShown() {
        super.onKeyboardShown();
        containerBottomContinue.setVisibility(View.GONE);
        containerBottomContinue2.setVisibility(View.VISIBLE);
        setMarginsContainer();
    }

    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();
        containerBottomContinue.setVisibility(View.VISIBLE);
        containerBottomContinue2.setVisibility(View.GONE);
        setMarginsContainer();
    }

    private void setSelectedInstallment(InstallmentModel installmentModel) {
        // The message row is shown only when the chosen installment carries a non-empty message;
        // null hides it.
        selectedInstallment = installmentModel;
        if (selectedInstallment != null && !TextUtils.isEmpty(selectedInstallment.getMessage())) {
            installmentMessageContainer.setVisibility(View.VISIBLE);
            textViewInstallmentMessage.setText(selectedInstallment.getMessage());
        } else {
            installmentMessageContainer.setVisibility(View.GONE);
        }
    }

    private boolean isSavedCardPayment() {
        // A saved-card payment is any state where the card adapter has a selected card;
        // toggleDifferentCard and noFoundMasterpassCards clear that selection.
        return cardAdapter.getSelectedCard() != null;
    }

    private void onClickBtnContinue() {
        // Continue needs a chosen method; mobile_pay also needs a phone number from the adapter's
        // input.
        if (selectedPaymentMethod == null) {
            showSimpleAlert("Lütfen bir ödeme seçeneği seçiniz.", getString(R.string.info));
            return;
        }
        // Read here, before requestSetPaymentMethod, because that request sends
        // mobilePayPhoneNumber for mobile_pay.
        mobilePayPhoneNumber = paymentMethodAdapter.getMobilePayPhoneNumber();
        if ("mobile_pay".equals(selectedPaymentMethod.getCode()) && TextUtils.isEmpty(paymentMethodAdapter.getMobilePayPhoneNumber())) {
            showToast("Telefon Numarası Boş Olamaz");
            return;
        }

        // Every branch runs only after the server accepts the chosen method. On failure
        // SetPaymentMethodCallback offers a retry that reuses this same listener.
        requestSetPaymentMethod(() -> {
            // Reset so the next toggleVPos sends vpos to the server again.
            isSetVPosPayment = false;
            localProgress.setVisibility(View.GONE);
            if (stringVPos.equals(selectedPaymentMethod.getCode())) {
                if (isSavedCardPayment()) {
                    paymentSavedCard();
                } else {
                    paymentNoSavedCard();
                }
            } else if ("mobile_pay".equals(selectedPaymentMethod.getCode())) {
                // For mobile_pay the server checks the phone first, and only a successful check
                // opens the order summary; the callback hides the progress view when it completes.
                MobilePhoneNumberValidateCallback callback = new MobilePhoneNumberValidateCallback(getBaseActivity(), this, localProgress, () -> {
                    NewOrderSummaryFragment fragment1 = NewOrderSummaryFragment.newInstance(
                            isBuyItFromStore,
                            isAllProductAreVirtual,
                            isKtpPayment,
                            this);
                    navigator().openFragment(fragment1);
                });
                KitapyurduREST.getServiceInterface().validateCheckoutMobilePhone().enqueue(callback);
            } else {
                NewOrderSummaryFragment fragment = NewOrderSummaryFragment.newInstance(
                        isBuyItFromStore,
                        isAllProductAreVirtual,
                        isKtpPayment,
                        this);
                navigator().openFragment(fragment);
            }
        });
    }

    /**
     * New-card payment goes through fakeValidate, which runs the whole chain.
     */
    private void paymentNoSavedCard() {
        fakeValidate();
    }

    /**
     * New-card chain: local checks, server check of BIN and installment, getPurchaseToken,
     * directPurchase in getCardInfo, realValidateCard, then the order summary or requestValidate.
     * This first step sends only the BIN, the installment count and the 3-D Secure flag.
     */
    private void fakeValidate() {
        String is3Dsecure = checkBox3dSecure.isChecked() ? "1" : "0";
        String userName = editTextCardName.getText().toString();
        boolean isValidExpireDate = true;
        // A text that is not five characters makes the getters return empty, so parseInt throws
        // and the date counts as invalid. Example: 07/29 gives month 7 and year 2029, which
        // passes; 13/29 fails on the month.
        try {
            int month = Integer.parseInt(getExpireMonth());
            int year = Integer.parseInt(getExpireYear());
            if (month < 1 || month > 12 || year < 2026 || year > 2046) {
                isValidExpireDate = false;
            }
        } catch (Exception e) {
            isValidExpireDate = false;
        }
        // Checks run in this order and only the first failing one is alerted: name, card length of
        // at least 16, expiry, then installment.
        if (TextUtils.isEmpty(userName)) {
            showSimpleAlert(getString(R.string.control_name_of_card_owner), getString(R.string.info));
        } else if (editTextCardNumber.getLength() < 16) {
            showSimpleAlert(getString(R.string.control_number_of_card), getString(R.string.info));
        } else if (!isValidExpireDate) {
            showSimpleAlert(getString(R.string.contro_last_use_date_of_card), getString(R.string.info));
        } else if (selectedInstallment == null) {
            showSimpleAlert(getString(R.string.choose_payment), getString(R.string.info));
        } else {
            localProgress.setVisibility(View.VISIBLE);
            // Success continues with getPurchaseToken; a login success reruns fakeValidate from
            // the top, local checks included.
            FakeValidateCallback callback = new FakeValidateCallback(getBaseActivity(), this, this::getPurchaseToken, this::fakeValidate);
            // Four request variants, chosen by the store flag and whether a campaign is used, each
            // adding its own fixed trailing arguments.
            if (isBuyItFromStore) {
                if (campaignAdapter.usedCampaign()) {
                    KitapyurduREST.getServiceInterface().validateVposWithCampaign(
                            lastCardBin,
                            "" + selectedInstallment.getCount(),
                            is3Dsecure,
                            "1",
                            "1",
                            "2").enqueue(callback);
                } else {
                    KitapyurduREST.getServiceInterface().validateVpos(
                            lastCardBin,
                            "" + selectedInstallment.getCount(),
                            is3Dsecure,
                            "1",
                            "1").enqueue(callback);
                }

            } else {
                if (campaignAdapter.usedCampaign()) {
                    KitapyurduREST.getServiceInterface().validateVposWithCampaign(
                            lastCardBin,
                            "" + selectedInstallment.getCount(),
                            is3Dsecure,
                            "1",
                            "2").enqueue(callback);
                } else {
                    KitapyurduREST.getServiceInterface().validateVpos(
                            lastCardBin,
                            "" + selectedInstallment.getCount(),
                            is3Dsecure,
                            "1").enqueue(callback);
                }

            }
        }
    }

    /**
     * Requests a purchase token, with the store variant when buying from the store. The callback
     * passes the token straight to getCardInfo.
     */
    private void getPurchaseToken() {
        localProgress.setVisibility(View.VISIBLE);
        GetPurchaseTokenCallback callback = new GetPurchaseTokenCallback(getBaseActivity(), this);
        if (isBuyItFromStore) {
            KitapyurduREST.getServiceInterface().getPurchaseToken("1").enqueue(callback);
        } else {
            KitapyurduREST.getServiceInterface().getPurchaseToken().enqueue(callback);
        }
    }

    private void paymentSavedCard() {
        // The installment spinner, 3-D Secure box and CVC field are read from the view holder of
        // the selected adapter row.
        MasterPassCard selectedCard = cardAdapter.getSelectedCard();
        NewMasterpassCardAdapter.ViewHolder holder = (NewMasterpassCardAdapter.ViewHolder) recyclerViewMasterpassCards.
                findViewHolderForAdapterPosition(cardAdapter.getSelectedIndex());
        TextValueModel selectedInstallment = (TextValueModel) holder.spinnerInstallment.getSelectedItem();
        String is3DSecure;
        if (holder.checkBox3dSecure.isChecked()) {
            is3DSecure = "1";
        } else {
            is3DSecure = "0";
        }
        editTextCvcRegister = holder.editTextCvv;
        int isRequired = cardAdapter.getIsCvcRequired();
        // CVC rule from the card details: 0 needs none, 2 needs none only when 3-D Secure is
        // checked, and any other value needs at least 3 characters. Example: rule 2 with 3-D
        // Secure unchecked and CVC 12 shows the alert.
        if (isRequired == 0 || (isRequired == 2 && holder.checkBox3dSecure.isChecked())) {
            editTextCvcRegister = null;
        } else if (editTextCvcRegister.isEmpty() || editTextCvcRegister.getLength() < 3) {
            showSimpleAlert(getString(R.string.control_security_number_of_card_masterpass), getString(R.string.info));
            return;
        }
        if (selectedInstallment == null) {
            showSimpleAlert(getString(R.string.choose_payment), getString(R.string.info));
            return;
        }
        String installmentValue = selectedInstallment.getValue();
        // The request body carries the card's name and the first six characters of its masked
        // number as the BIN; the cvc entry is always the fixed value shown.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cardName", selectedCard.getName());
        jsonObject.addProperty("bin", selectedCard.getMaskedPan().substring(0, 6));
        jsonObject.addProperty("cvc", "000");
        navigator().hideKeyboard();
        boolean usedCampaign = cardAdapter.usedCampaign();
        // Success opens the summary with the selected card, the token phone number, the CVC field
        // (null when not required) and the installment value; a login success reruns
        // paymentSavedCard.
        ValidateMasterpassCallback callback = new ValidateMasterpassCallback(getBaseActivity(), this, () -> {
            localProgress.setVisibility(View.GONE);
            NewOrderSummaryFragment fragment = NewOrderSummaryFragment.newInstance(
                    selectedCard,
                    tokenPhoneNumber,
                    editTextCvcRegister,
                    installmentValue,
                    isBuyItFromStore,
                    isAllProductAreVirtual,
                    isKtpPayment,
                    this
            );
            navigator().openFragment(fragment);
        }, this::paymentSavedCard);
        if (isBuyItFromStore) {
            if (usedCampaign) {
                KitapyurduREST.getServiceInterface().validateMasterpassVposWithCampaign(jsonObject.toString(), installmentValue, is3DSecure, "1", "2").enqueue(callback);
            } else {
                KitapyurduREST.getServiceInterface().validateMasterpassVpos(jsonObject.toString(), installmentValue, is3DSecure, "1").enqueue(callback);
            }
        } else {
            if (usedCampaign) {
                KitapyurduREST.getServiceInterface().validateMasterpassVposWithCampaign(jsonObject.toString(), installmentValue, is3DSecure, "2").enqueue(callback);
            } else {
                KitapyurduREST.getServiceInterface().validateMasterpassVpos(jsonObject.toString(), installmentValue, is3DSecure).enqueue(callback);
            }
        }
    }

    private void setVisibilityViewCampaignGone() {
        // Despite its name, this shows the fallback campaign list whenever it has entries and
        // hides the list only when it is empty.
        if (ListUtils.isEmpty(dummyCampaignList)) {
            recyclerViewCampaign.setVisibility(View.GONE);
            campaignAdapter.setList(null);
        } else {
            recyclerViewCampaign.setVisibility(View.VISIBLE);
            campaignAdapter.setList(dummyCampaignList);
        }
    }

    /**
     * Stores the details, then rebuilds the campaign list and the installment spinner from them.
     * Null details or an empty installment list leave the spinner empty.
     */
    private void setCardDetail(CreditCardDetailModel cardDetail) {
        this.cardDetail = cardDetail;
        ArrayAdapter<TextValueModel> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item);
        int selectedIndex = 0;
        // A card without its own campaigns falls back to the list from getDummyInstallment.
        if (cardDetail == null || ListUtils.isEmpty(cardDetail.getvPosCampaigns())) {
            setVisibilityViewCampaignGone();
        } else {
            recyclerViewCampaign.setVisibility(View.VISIBLE);
            campaignAdapter.setList(cardDetail.getvPosCampaigns());
        }
        if (cardDetail != null && !ListUtils.isEmpty(cardDetail.getInstallments())) {
            for (InstallmentModel installmentModel : cardDetail.getInstallments()) {
                TextValueModel textValueModel = new TextValueModel();
                textValueModel.setText(installmentModel.getText());
                textValueModel.setValue(installmentModel.getCount().toString());
                adapter.add(textValueModel);
            }
            spinnerInstallment.setAdapter(adapter);
            // Reselects the option whose text matches the last choice, so a reload keeps the
            // user's pick. Example: the last pick matches the item at index 2 of the new list, so
            // index 2 is selected; with no match it falls back to index 0.
            if (!TextUtils.isEmpty(lastSelectedInstallmentText)) {
                for (int i = 0; i < cardDetail.getInstallments().size(); i++) {
                    InstallmentModel installmentModel = cardDetail.getInstallments().get(i);
                    if (installmentModel.getText().equals(lastSelectedInstallmentText)) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            setSelectedInstallment(cardDetail.getInstallments().get(selectedIndex));
            // Storing the text again keeps the choice for the next reload.
            lastSelectedInstallmentText = selectedInstallment.getText();
            textViewInstallment.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text_color));
            textViewInstallment.setText(selectedInstallment.getText());
            spinnerInstallment.setSelection(selectedIndex);
        } else {
            textViewInstallment.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text_color));
            textViewInstallment.setText("Kart bilgileri girilmelidir");
            // Without details, selectedInstallment is cleared along with its message view, and
            // the spinner gets an empty adapter.
            setSelectedInstallment(null);
            spinnerInstallment.setAdapter(adapter);
        }
    }

    private void toggleVPos() {
        // A disabled vpos method only shows the server's reason; nothing else changes.
        if (vPosPaymentMethod != null && vPosPaymentMethod.isDisabled()) {
            showToast(vPosPaymentMethod.getDisableReasonDescription());
            return;
        }
        // Clearing the adapter's selection keeps a single method marked on screen.
        if (paymentMethodAdapter.getSelectedIndex() != -1) {
            paymentMethodAdapter.setNoneSelect();
        }
        // Coming from another method always opens the section; tapping vpos again while it is
        // chosen toggles the section open or closed.
        if (selectedPaymentMethod == null || !selectedPaymentMethod.getCode().equals("vpos")) {
            setVisibilityVPosContainerSubView(View.VISIBLE);
        } else {
            setVisibilityVPosContainerSubView(vPosContainerSubView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        selectedPaymentMethod = vPosPaymentMethod;
        setVposImageView();
        if (!isSetVPosPayment) {
            // Hidden first because requestSetPaymentMethod shows it again and its listener hides
            // it when the server answers.
            localProgress.setVisibility(View.GONE);
            isSetVPosPayment = true;
            requestSetPaymentMethod(() -> {
                localProgress.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public void setSelectedPaymentMethod(PaymentTypeModel paymentTypeModel) {
        navigator().hideKeyboard();
        selectedPaymentMethod = paymentTypeModel;
        imageViewVposRadio.setImageResource(R.drawable.radio_box_passive);
        setVisibilityVPosContainerSubView(View.GONE);
        imageViewVposArrow.setImageResource(R.drawable.ic_delivery_options_orange_right_arrow);

    }

    @Override
    public void showDisableReason(String disableReasonDescription) {
        showToast(disableReasonDescription);
    }

    @Override
    public void openBankAccounts() {
        // Looks up the bank_transfer information entry. A URL goes through URLConverter, otherwise
        // the information id opens a web view screen without the tab bar; if both are empty
        // nothing happens.
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), localProgress, "bank_transfer", (key, url, informationId) -> {
            if (!TextUtils.isEmpty(url)) {
                URLConverter converter = new URLConverter(getBaseActivity(), url);
                converter.convert();
            } else if (!TextUtils.isEmpty(informationId)) {
                ScreenOpenParams screenOpenParams = new ScreenOpenParams();
                screenOpenParams.setTabbarVisible(false);
                InformationWebviewFragment fragment = InformationWebviewFragment.newInstance(informationId, "", null, null, screenOpenParams);
                navigator().openFragment(fragment);
            }
        });
    }

    /**
     * The section and its divider line always share one visibility.
     */
    private void setVisibilityVPosContainerSubView(int visible) {
        vPosContainerSubView.setVisibility(visible);
        lineCardSubView.setVisibility(visible);
    }

    @Override
    public void onSelectSavedCard() {
        navigator().hideKeyboard();
        setVisibilityDifferentCardSubView(View.GONE);
    }

    @Override
    public void getInstallment(int selectedIndex, String bin, boolean usedCampaign) {
        SavedCardCreditCardDetailsCallback callback = new SavedCardCreditCardDetailsCallback(getBaseActivity(), this, localProgress, selectedIndex, bin, usedCampaign);
        if (!usedCampaign) {
            if (isBuyItFromStore) {
                KitapyurduREST.getServiceInterface().getCreditCardDetails(bin, "1", "1").enqueue(callback);
            } else {
                KitapyurduREST.getServiceInterface().getCreditCardDetails(bin, "1").enqueue(callback);
            }
        } else {
            if (isBuyItFromStore) {
                KitapyurduREST.getServiceInterface().getCreditCardDetailsWithCampaign(bin, "1", "1", "2").enqueue(callback);
            } else {
                KitapyurduREST.getServiceInterface().getCreditCardDetailsWithCampaign(bin, "1", "2").enqueue(callback);
            }
        }
    }

    /**
     * The BIN goes into the callback so answers for an older BIN are ignored (see
     * ManuelCardCreditCardDetailsCallback). The save checkbox becomes the request's save flag.
     */
    private void getManuelInstallment(String bin, boolean usedCampaign) {
        ManuelCardCreditCardDetailsCallback callback = new ManuelCardCreditCardDetailsCallback(getBaseActivity(), this, localProgress, bin);
        String checked = checkBoxWantToSave.isChecked() ? "1" : "0";
        if (isBuyItFromStore) {
            if (usedCampaign) {
                KitapyurduREST.getServiceInterface().getCreditCardDetailsWithCampaign(bin, checked, "1", "2").enqueue(callback);
            } else {
                KitapyurduREST.getServiceInterface().getCreditCardDetails(bin, checked, "1").enqueue(callback);
            }
        } else {
            if (usedCampaign) {
                KitapyurduREST.getServiceInterface().getCreditCardDetailsWithCampaign(bin, checked, "2").enqueue(callback);
            } else {
                KitapyurduREST.getServiceInterface().getCreditCardDetails(bin, checked).enqueue(callback);
            }
        }
    }

    @Override
    public void validationResult(MasterPassResult result, ServiceResult serviceResult, boolean isNew, String phoneNumber, boolean isDelete, String cardType, String cardPan, String cardCode) {
        hideKeyboardAndRemoveFocus();
        if (result != null) {
            if (result.getValidateTransactionResult() != null) {
                tokenPhoneNumber = phoneNumber;
                updatePhoneNumber();
                getToken();
            }
        } else if (serviceResult != null) {
            verifyUser(serviceResult);
        } else if (isNew) {
            tokenPhoneNumber = phoneNumber;
            getCardBankPhoneValidation(phoneNumber);
        }
    }

    /**
     * Gets a token for the phone, then links its card through linkToCard. A login success or the
     * retry in the error alert runs this method again with the same number.
     */
    private void getCardBankPhoneValidation(String phoneNumber) {
        localProgress.setVisibility(View.VISIBLE);
        GetTokenCallback callback = new GetTokenCallback(getBaseActivity(), this, () -> linkToCard(phoneNumber), () -> {
            getCardBankPhoneValidation(phoneNumber);
        });
        if (isBuyItFromStore) {
            KitapyurduREST.getServiceInterface().getMasterpassToken(phoneNumber, "1").enqueue(callback);
        } else {
            KitapyurduREST.getServiceInterface().getMasterpassToken(phoneNumber).enqueue(callback);
        }
    }

    private void linkToCard(String phoneNumber) {
        tokenPhoneNumber = phoneNumber;
        localProgress.setVisibility(View.VISIBLE);
        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).linkCardToClient(token, referenceNo, new LinkCardToClientListener() {
            @Override
            public void onVerifyUser(ServiceResult result) {
                // The new reference number is stored before the dialog opens, because
                // showGetCardBankPhoneValidationFragment passes the current referenceNo into it.
                referenceNo = result.getRefNo();
                uiProcess(() -> {
                    localProgress.setVisibility(View.GONE);
                    verifyUser(result);
                });
            }

            @Override
            public void onServiceError(ServiceError e) {
                String errorMessage;
                // For these two response codes the server's own description is shown; any other
                // code shows generic text followed by the code.
                if (e.getResponseCode().equals("3838") || e.getResponseCode().equals("1408")) {
                    errorMessage = e.getResponseDesc();
                } else {
                    errorMessage = getString(R.string.unexpected_error_error_code) + e.getResponseCode();
                }
                uiProcess(() -> {
                    localProgress.setVisibility(View.GONE);
                    TelnedexUtils.showSimpleAlert(getContext(), errorMessage);
                });
            }

            @Override
            public void onInternalError(InternalError e) {
                uiProcess(() -> {
                    localProgress.setVisibility(View.GONE);
                    TelnedexUtils.showSimpleAlert(getContext(), e.getErrorDesc());
                });
            }
        });
    }

    private void verifyUser(ServiceResult serviceResult) {
        // Only these three response codes open the validation dialog, each passing its code along;
        // any other code is ignored without a message.
        switch (serviceResult.getResponseCode()) {
            case "5001":
                showGetCardBankPhoneValidationFragment(tokenPhoneNumber, "5001");
                break;
            case "5008":
                showGetCardBankPhoneValidationFragment(tokenPhoneNumber, "5008");
                break;
            case "5007":
                showGetCardBankPhoneValidationFragment(tokenPhoneNumber, "5007");
                break;
        }
    }

    private void showGetCardBankPhoneValidationFragment(String phoneNumber, String code) {
        showMasterpassValidationFragment(MasterpassCodeValidationFragment.newInstance(
                MasterpassCodeValidationFragment.ValidationType.GetCardBankPhoneValidation, this, referenceNo, phoneNumber, code, false));
    }

    @Override
    public void deleteCard(MasterPassCard card, String cvcCode) {
        localProgress.setVisibility(View.VISIBLE);
        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).deleteCard(token, card.getName(), cvcCode, new DeleteCardListener() {

            @Override
            public void onSuccess(DeleteCardResult result) {
                uiProcess(() -> {
                    Toast.makeText(getContext(), getString(R.string.success), Toast.LENGTH_LONG).show();
                    getToken();
                });
            }


            @Override
            public void onServiceError(ServiceError e) {
                uiProcess(() -> {
                    localProgress.setVisibility(View.GONE);
                    TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.unexpected_error_error_code) + e.getResponseCode());
                });
            }

            @Override
            public void onInternalError(InternalError e) {
                uiProcess(() -> {
                    localProgress.setVisibility(View.GONE);
                    TelnedexUtils.showSimpleAlert(getContext(), e.getErrorDesc());
                });
            }
        });
    }

    @Override
    public void openDeleteCardFragment(MasterPassCard card, String code) {
        showMasterpassValidationFragment(
                MasterpassCodeValidationFragment.newInstance(
                        card,
                        code,
                        MasterpassCodeValidationFragment.ValidationType.DeleteCard,
                        this
                )
        );
    }

    private void showMasterpassValidationFragment(MasterpassCodeValidationFragment fragment) {
        // Goes through uiProcess because it is also called from Masterpass library listeners;
        // focus is removed from the card fields first, so the keyboard does not come back.
        uiProcess(() -> {
            hideKeyboardAndRemoveFocus();
            navigator().showFragment(fragment, MasterpassCodeValidationFragment.TAG);
        });
    }

    private void hideKeyboardAndRemoveFocus() {
        navigator().hideKeyboard();
        removeFocusView(editTextCardNumber);
        removeFocusView(editTextCardName);
        removeFocusView(editTextCvv);
        removeFocusView(editTextExpireDate);
    }

    private void removeFocusView(View view) {
        // Turning focusability off drops the current focus, and turning it back on lets the user
        // tap the field again.
        view.setFocusableInTouchMode(false);
        view.setFocusable(false);
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
    }

    private void requestPaymentMethods() {
        // Clearing the selection and the vpos entry lets PaymentMethodsCallback pick vpos again as
        // the default from the new response.
        paymentMethodAdapter.setNoneSelect();
        localProgress.setVisibility(View.VISIBLE);
        vPosPaymentMethod = null;
        selectedPaymentMethod = null;
        Map<String, String> params = new HashMap<>();
        if (isBuyItFromStore) {
            params.put("buy_it_from_store", "1");
        }
        params.put("is_new_checkout", "1");
        // Debt parameters are sent only when the previous response offered the option, and their
        // values come from the matching checkbox.
        if (debtVoucher != null) {
            params.put("use_debt_voucher", getDebtVoucherParameter());
        }
        if(debtCheque!=null){
            params.put("use_debt_cheque",getDebtChequeParameter());
        }
        PaymentMethodsCallback callback = new PaymentMethodsCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().getPaymentMethods(params).enqueue(callback);
    }

    private void toggleDifferentCard() {
        // Only opens the form. Clearing the saved-card selection makes isSavedCardPayment false,
        // so Continue takes the new-card path. The form is closed by onSelectSavedCard.
        if (differentCardSubView.getVisibility() == View.GONE) {
            setVisibilityDifferentCardSubView(View.VISIBLE);
            cardAdapter.setNoneSelect();
        }
    }

    /**
     * Open shows the active radio and a top-only rounded background that joins the form below;
     * closed shows the passive radio and a fully rounded one. Other values change only the line
     * and form.
     */
    private void setVisibilityDifferentCardSubView(int visibility) {
        differentCardWhiteLine.setVisibility(visibility);
        differentCardSubView.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            imageViewVposDifferentRadio.setImageResource(R.drawable.radio_box_active_green);
            differentCardContainerView.setBackgroundResource(R.drawable.bg_bgcolor_f5ffeb_top_only_radius_3);
        } else if (visibility == View.GONE) {
            imageViewVposDifferentRadio.setImageResource(R.drawable.radio_box_passive);
            differentCardContainerView.setBackgroundResource(R.drawable.bg_bgcolor_f5ffeb_full_radius_3);
        }
    }

    private void getToken() {
        // A phone number that is missing or not exactly 12 characters skips the network and shows
        // the no-number layout. Otherwise the chain is getMasterpassToken, checkMasterpass, then
        // getMasterpassCards; a login success or retry reruns getToken.
        if (TextUtils.isEmpty(tokenPhoneNumber) || tokenPhoneNumber.length() != 12) {
            setLayoutNeverMasterpassOrderNoFoundNumber();
            return;
        }
        localProgress.setVisibility(View.VISIBLE);
        GetTokenCallback callback = new GetTokenCallback(getBaseActivity(), this, () -> {
            checkMasterpass();
        }, this::getToken);
        if (isBuyItFromStore) {
            KitapyurduREST.getServiceInterface().getMasterpassToken(tokenPhoneNumber, "1").enqueue(callback);
        } else {
            KitapyurduREST.getServiceInterface().getMasterpassToken(tokenPhoneNumber).enqueue(callback);
        }
    }

    private void checkMasterpass() {
        // Errors from the account check show the no-number layout; a service error still keeps its
        // reference number for the next call.
        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).checkMasterPass(token, referenceNo, new CheckMasterPassListener() {
            @Override
            public void onSuccess(CheckMasterPassResult result) {
                referenceNo = result.getRefNo();
                getMasterpassCards(token, referenceNo);
            }

            @Override
            public void onServiceError(ServiceError e) {
                referenceNo = e.getRefNo();
                uiProcess(() -> {
                    setLayoutNeverMasterpassOrderNoFoundNumber();
                });
            }

            @Override
            public void onInternalError(InternalError e) {
                uiProcess(() -> {
                    setLayoutNeverMasterpassOrderNoFoundNumber();
                });
            }
        });
    }


    private void getMasterpassCards(String token, String referenceNo) {
        // The token passed in is stored in the field; the reference number is replaced only when
        // the result carries one.
        this.token = token;
        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).getCards(token, referenceNo, new GetCardsListener() {
            @Override
            public void onSuccess(GetCardsResult result) {
                if (result.getRefNo() != null) {
                    NewPaymentMethodsFragment.this.referenceNo = result.getRefNo();
                }
                uiProcess(() -> {
                    // Cards found show the wallet layout and save the phone number on the server.
                    // An empty list shows the layout that offers to link cards. A null list
                    // changes nothing.
                    if (!ListUtils.isEmpty(result.getCards())) {
                        setLayoutHaveMasterpassCard(result.getCards());
                        updatePhoneNumber();
                    } else if (result.getCards() != null) {
                        setLayoutNeverMasterpassOrderFoundNumber();
                    }
                });
            }

            @Override
            public void onServiceError(ServiceError e) {
                NewPaymentMethodsFragment.this.referenceNo = e.getRefNo();
                uiProcess(() -> {
                    setLayoutNeverMasterpassOrderNoFoundNumber();
                });
            }

            @Override
            public void onInternalError(InternalError e) {
                uiProcess(() -> {
                    setLayoutNeverMasterpassOrderNoFoundNumber();
                });
            }
        });
    }

    private void noFoundMasterpassCards() {
        // New-card-only layout: the saved-card and different-card rows are hidden, the card form
        // is opened, spacing is adjusted for the plain layout and any saved-card selection is
        // cleared.
        scrollView.setVisibility(View.VISIBLE);
        localProgress.setVisibility(View.GONE);
        masterpassCardContainerView.setVisibility(View.GONE);
        differentCardContainerView.setVisibility(View.GONE);
        differentCardSubView.setVisibility(View.VISIBLE);
        int padding15 = (int) getResources().getDimension(R.dimen._15dp);
        webViewCampaignContainer.setPadding(padding15, 0, padding15, 0);
        vPosContainerSubView.setPadding(0, 0, 0, 0);
        differentCardSubView.setPadding(0, 0, 0, padding15);
        ViewUtils.setMargins(getContext(), webViewCampaignContainer, 0, 13, 0, 0);
        ViewUtils.setMargins(getContext(), recyclerViewCampaign, 0, 15, 0, 0);
        cardContainerView.setBackgroundResource(0);
        cardAdapter.setNoneSelect();
    }

    private void setLayoutNeverMasterpassOrderFoundNumber() {
        // Layout for a known phone number with no linked cards. The button starts
        // getCardBankPhoneValidation with the stored number, and the message is HTML with a bold
        // part.
        noFoundMasterpassCards();
        String message = getString(R.string.yes_phone_number_register_card)
                + " <b>" + getString(R.string.yes_give_me_cards) + "</b>"
                + getString(R.string.click);
        textViewMasterpassTitle.setText(getString(R.string.you_have_masterpass_card));
        textViewMasterpassDesc.setText(TelnedexUtils.fromHtml(message));
        btnGetMasterpassCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCardBankPhoneValidation(tokenPhoneNumber);
            }
        });
        masterpassView.setVisibility(View.VISIBLE);
    }

    private void setLayoutNeverMasterpassOrderNoFoundNumber() {
        // Layout when no usable number is known. The button opens the dialog for entering a new
        // number, and its result comes back to validationResult as a new number.
        noFoundMasterpassCards();
        textViewMasterpassTitle.setText(getString(R.string.do_you_have_register_masterpass_card));
        textViewMasterpassDesc.setText(getString(R.string.before_masterpass_using));
        btnGetMasterpassCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGetCardBankPhoneValidationWithNewPhoneNumberFragment();
            }
        });
        masterpassView.setVisibility(View.VISIBLE);
    }

    private void showGetCardBankPhoneValidationWithNewPhoneNumberFragment() {
        showMasterpassValidationFragment(MasterpassCodeValidationFragment.newInstance(
                MasterpassCodeValidationFragment.ValidationType.GetCardBankPhoneValidationWithNewPhoneNumber, this));
    }

    private void setLayoutHaveMasterpassCard(List<MasterPassCard> cards) {
        // Shows the wallet with its cards. The first card is preselected unless the new-card form
        // is open, in which case no card is selected.
        masterpassView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        localProgress.setVisibility(View.GONE);
        masterpassCardContainerView.setVisibility(View.VISIBLE);
        differentCardContainerView.setVisibility(View.VISIBLE);
        int padding16 = (int) getResources().getDimension(R.dimen._16dp);
        webViewCampaignContainer.setPadding(0, 0, 0, 0);
        vPosContainerSubView.setPadding(padding16, padding16, padding16, padding16);
        differentCardSubView.setPadding(0, padding16, 0, padding16);
        ViewUtils.setMargins(getContext(), webViewCampaignContainer, 0, 0, 0, 13);
        ViewUtils.setMargins(getContext(), recyclerViewCampaign, 1, 15, 1, 0);
        cardContainerView.setBackgroundResource(R.drawable.bg_gray_radius_pass);
        cardAdapter.setItemList(cards, differentCardSubView.getVisibility() == View.VISIBLE ? -1 : 0, referenceNo);
    }

    private void updatePhoneNumber() {
        // Saves the token phone number on the server; on success the callback also stores it
        // locally.
        UpdatePhoneCallBack callBack = new UpdatePhoneCallBack(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().updatePhoneNumber(tokenPhoneNumber).enqueue(callBack);
    }

    private void clearMasterpassInfos() {
        cardAdapter.clearCreditCardDetail();
    }

    private void showLayout() {
        // paymentMethods holds only non-vpos entries, so a response offering only vpos also ends
        // in this alert. Choosing contact sets openContact and goes back.
        if (ListUtils.isEmpty(paymentMethods)) {
            localProgress.setVisibility(View.GONE);
            showRetryAlertWithBack(getString(R.string.contact), getString(R.string.error_empty_payment), () -> {
                openContact=true;
                navigator().back();
            });
            return;
        }
        clearMasterpassInfos();
        if (vPosPaymentMethod != null && !vPosPaymentMethod.isDisabled()) {
            // Registers vpos with the server first. On success the listener redraws saved cards,
            // loads the voucher or header and marks vpos as sent. It also takes the phone number
            // from the method, refetches installments for a typed BIN and picks the Masterpass or
            // new-card layout. It starts the Masterpass lookup once.
            requestSetPaymentMethod(vPosPaymentMethod, new ProcessListener() {
                @Override
                public void onAction() {
                    if (cardAdapter.getItemCount() > 0) {
                        cardAdapter.notifyDataSetChanged();
                    }
                    fillGiftCardCampaignInformation();
                    isSetVPosPayment = true;
                    tokenPhoneNumber = vPosPaymentMethod.getMasterpassMobilePhone();
                    if (!TextUtils.isEmpty(lastCardBin)) {
                        getManuelInstallment(lastCardBin, campaignAdapter.usedCampaign());
                    }
                    if (vPosPaymentMethod.isMasterpassEnabled()) {
                        masterpassSaveContainer.setVisibility(View.VISIBLE);
                    } else {
                        noFoundMasterpassCards();
                    }
                    if (!isSetMasterpass && vPosPaymentMethod.isMasterpassEnabled()) {
                        getToken();
                        isSetMasterpass = true;
                    } else {
                        // The progress view is hidden here only when no installment request for a
                        // typed BIN was started just above.
                        if(TextUtils.isEmpty(lastCardBin)){
                            localProgress.setVisibility(View.GONE);
                        }
                    }

                }
            });
        } else {
            // Without an enabled vpos method, nothing is registered and the screen is shown right
            // away.
            localProgress.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            fillGiftCardCampaignInformation();
        }
        vPosContainerView.setVisibility(vPosPaymentMethod != null ? View.VISIBLE : View.GONE);

        // A vpos selection is dropped when vpos is now missing or disabled, and its section is
        // collapsed.
        if (selectedPaymentMethod != null && stringVPos.equals(selectedPaymentMethod.getCode())) {
            if (vPosPaymentMethod == null || vPosPaymentMethod.isDisabled()) {
                selectedPaymentMethod = null;
                setVposImageView();
                if (vPosContainerSubView.getVisibility() == View.VISIBLE) {
                    setVisibilityVPosContainerSubView(View.GONE);
                    setVposImageView();
                }
            }
        }

        // Any other selection survives only if the new list still has an enabled method with the
        // same code.
        if (selectedPaymentMethod != null && !stringVPos.equals(selectedPaymentMethod.getCode())) {
            checkSelectedPaymentMethod();
        }

        setVposImageView();

        if (vPosPaymentMethod != null) {
            // A disabled vpos method shows grey text. Its badge image becomes visible only after
            // Picasso loads it, and stays hidden on error or when there is no badge URL.
            int color = vPosPaymentMethod.isDisabled() ? R.color.grey_text_color : R.color.black;
            textViewVPos.setTextColor(ContextCompat.getColor(getContext(), color));

            if (!TextUtils.isEmpty(vPosPaymentMethod.getBadgeImage())) {
                Picasso.get().load(vPosPaymentMethod.getBadgeImage()).into(imageViewPaymentMethodImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageViewPaymentMethodImage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        imageViewPaymentMethodImage.setVisibility(View.GONE);
                    }
                });

            } else {
                imageViewPaymentMethodImage.setVisibility(View.GONE);
            }
        }
        // The adapter marks the method with the selected code; an empty code marks none.
        paymentMethodAdapter.setList(paymentMethods, selectedPaymentMethod != null ? selectedPaymentMethod.getCode() : "");
        // The debt rows appear only when the response offered them, and their checkboxes take the
        // server's selected state.
        if (debtVoucher != null) {
            checkBoxDebtVoucherContainer.setVisibility(View.VISIBLE);
            checkBoxDebtVoucherClick.setContentDescription(debtVoucher.getText());
            textViewDebtVoucher.setText(debtVoucher.getText());
            checkBoxDebtVoucher.setChecked(debtVoucher.isSelected());
        } else {
            checkBoxDebtVoucherContainer.setVisibility(View.GONE);
        }
        if(debtCheque!=null){
            checkBoxDebtChequeContainer.setVisibility(View.VISIBLE);
            checkBoxDebtChequeClick.setContentDescription(debtCheque.getText());
            textViewDebtCheque.setText(debtCheque.getText());
            checkBoxDebtCheque.setChecked(debtCheque.isSelected());
        }else {
            checkBoxDebtChequeContainer.setVisibility(View.GONE);
        }
    }

    private String getDebtVoucherParameter() {
        // Sends 1 only when the row is shown and checked, otherwise 0.
        if (checkBoxDebtVoucherContainer.getVisibility() == View.VISIBLE && checkBoxDebtVoucher.isChecked()) {
            return "1";
        }
        return "0";
    }
    private String getDebtChequeParameter() {
        if (checkBoxDebtChequeContainer.getVisibility() == View.VISIBLE && checkBoxDebtCheque.isChecked()) {
            return "1";
        }
        return "0";
    }

    private void checkSelectedPaymentMethod() {
        if (selectedPaymentMethod == null) {
            return;
        }
        boolean delete = true;
        // Matching is by code, so a fresh model object from a new response with the same code
        // keeps the selection.
        for (PaymentTypeModel paymentMethod : paymentMethods) {
            if (paymentMethod.getCode().equals(selectedPaymentMethod.getCode()) && !paymentMethod.isDisabled()) {
                delete = false;
                break;
            }
        }
        if (delete) {
            selectedPaymentMethod = null;
        }
    }

    private void setVposImageView() {
        // The radio is active only while vpos is the chosen method; the arrow points up while the
        // section is open.
        if (selectedPaymentMethod != null && stringVPos.equals(selectedPaymentMethod.getCode())) {
            imageViewVposRadio.setImageResource(R.drawable.radio_box_active);
        } else {
            imageViewVposRadio.setImageResource(R.drawable.radio_box_passive);
        }
        imageViewVposArrow.setImageResource(vPosContainerSubView.getVisibility() == View.VISIBLE ? R.drawable.ic_delivery_options_orange_up_arrow : R.drawable.ic_delivery_options_orange_right_arrow);
    }

    private void requestSetPaymentMethod(PaymentTypeModel paymentTypeModel, ProcessListener processListener) {
        // A null method sends nothing and its listener is never called. The progress view shown
        // here is hidden by the listener or, on failure, by the callback.
        if (paymentTypeModel == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("payment_method", paymentTypeModel.getCode());
        params.put("is_new_checkout", "1");
        if ("mobile_pay".equals(paymentTypeModel.getCode())) {
            params.put("mobile_pay_gsm_no", mobilePayPhoneNumber);
        }
        if (isBuyItFromStore) {
            params.put("buy_it_from_store", "1");
        }
        localProgress.setVisibility(View.VISIBLE);
        SetPaymentMethodCallback callback = new SetPaymentMethodCallback(getBaseActivity(), this, processListener, paymentTypeModel);
        KitapyurduREST.getServiceInterface().setPaymentMethod(params).enqueue(callback);
    }

    private void requestSetPaymentMethod(ProcessListener processListener) {
        // Registers whatever selectedPaymentMethod holds at call time.
        requestSetPaymentMethod(selectedPaymentMethod, processListener);
    }

    private String getExpireMonth() {
        String expireDate = editTextExpireDate.getText().toString();
        // Expects exactly five characters in MM/YY form: 07/29 gives 07. Any other length gives an
        // empty string, which makes parseInt throw in the callers.
        if (expireDate.length() == 5) {
            return expireDate.substring(0, 2);
        }
        return "";
    }

    private String getExpireYear() {
        String expireDate = editTextExpireDate.getText().toString();
        if (expireDate.length() == 5) {
            // The two-digit year gets the prefix 20: 07/29 gives 2029.
            return "20" + expireDate.substring(3, 5);
        }
        return "";
    }

    private void getCardInfo(String token, String referenceNo) {
        // Parse failures leave month and year at 0, which realValidateCard then rejects.
        int expireMonth = 0, expireYear = 0;
        try {
            expireMonth = Integer.parseInt(getExpireMonth());
            expireYear = Integer.parseInt(getExpireYear());
        } catch (Exception e) {
        }

        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setChecked(false);
        // The card number and CVC field views themselves are passed rather than their text,
        // together with a new unchecked CheckBox and the purchase token and reference.
        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).directPurchase(
                token,
                editTextCardNumber,
                expireMonth,
                expireYear,
                1,
                "11111",
                referenceNo,
                selectedInstallment.getCount(),
                null,
                null,
                "11111", editTextCvv,
                checkBox,
                new DirectPurchaseListener() {

                    @Override
                    public void onSuccess(DirectPurchaseResult result) {
                        uiProcess(() -> {
                            // A returned card goes on to realValidateCard; without one only the
                            // progress view is hidden.
                            if (result.getCard() != null) {
                                realValidateCard(result.getCard());
                            } else {
                                localProgress.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onVerifyUser(ServiceResult result) {
                        // A verify-user result only hides the progress view.
                        uiProcess(() -> {
                            localProgress.setVisibility(View.GONE);
                        });
                    }

                    @Override
                    public void onServiceError(ServiceError e) {
                        uiProcess(() -> {
                            localProgress.setVisibility(View.GONE);
                            TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.unexpected_error_error_code) + e.getResponseCode());
                        });
                    }

                    @Override
                    public void onInternalError(InternalError e) {
                        uiProcess(() -> {
                            localProgress.setVisibility(View.GONE);
                            // E005 shows the security-number toast and E003 the card-number toast;
                            // any other code shows the generic card-information alert.
                            if (e.getErrorCode().equals("E005")) {
                                Toast.makeText(getContext(), getString(R.string.control_security_number_of_card), Toast.LENGTH_LONG).show();
                            } else if (e.getErrorCode().equals("E003")) {
                                Toast.makeText(getContext(), getString(R.string.control_number_of_card), Toast.LENGTH_LONG).show();
                            } else {
                                TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.error_card_information));
                            }
                        });
                    }
                });
    }

    /**
     * Checks the card values returned by directPurchase. The number must be exactly 16 digits and
     * pass CreditCardValidator, the CVV must have at least 3 characters and the expiry must parse.
     * Each failure hides progress and alerts.
     */
    private void realValidateCard(Card card) {
        String userName = editTextCardName.getText().toString();
        int expireMonth = 0, expireYear = 0;
        try {
            expireMonth = Integer.parseInt(getExpireMonth());
            expireYear = Integer.parseInt(getExpireYear());
        } catch (Exception e) {
        }
        String cardNumber = card.getCardNumber();
        String cvv = card.getCvv();
        if (TextUtils.isEmpty(userName)) {
            localProgress.setVisibility(View.GONE);
            showSimpleAlert(getString(R.string.control_name_of_card_owner), getString(R.string.info));
        } else if (!(cardNumber.length() == 16 && CreditCardValidator.validate(cardNumber))) {
            localProgress.setVisibility(View.GONE);
            showSimpleAlert(getString(R.string.control_number_of_card), getString(R.string.info));
        } else if (cvv.length() < 3) {
            localProgress.setVisibility(View.GONE);
            showSimpleAlert(getString(R.string.control_security_number_of_card), getString(R.string.info));
        } else if (expireMonth == 0 || expireYear == 0) {
            localProgress.setVisibility(View.GONE);
            showSimpleAlert(getString(R.string.contro_last_use_date_of_card), getString(R.string.info));
        } else {
            // With save checked, the summary opens directly with a CreditCardInfoModel built from
            // the fields. Otherwise the method is registered again and requestValidate sends the
            // full card data.
            if (checkBoxWantToSave.isChecked()) {
                localProgress.setVisibility(View.GONE);
                CreditCardInfoModel creditCardInfoModel = new CreditCardInfoModel(
                        expireMonth,
                        expireYear,
                        selectedInstallment.getCount(),
                        userName,
                        editTextCardNumber, editTextCvv
                );
                NewOrderSummaryFragment fragment = NewOrderSummaryFragment.newInstance(
                        true,
                        creditCardInfoModel,
                        tokenPhoneNumber,
                        isBuyItFromStore,
                        isAllProductAreVirtual,
                        isKtpPayment,
                        this);
                navigator().openFragment(fragment);
            } else {
                requestSetPaymentMethod(() -> {
                    requestValidate(cardNumber, userName, cvv);
                });
            }
        }
    }

    private void requestValidate(String cardNumber, String userName, String cvv) {
        // Reached from realValidateCard only when the save box was unchecked, so the save flag
        // normally goes out as 0. A login success reruns this method with the same values.
        String is3DSecure = checkBox3dSecure.isChecked() ? "1" : "0";
        String saveCard = checkBoxWantToSave.isChecked() ? "1" : "0";
        // On success the callback opens the order summary with this fragment as its 3-D Secure
        // listener.
        ValidateCallback callback = new ValidateCallback(getBaseActivity(), this, () -> requestValidate(cardNumber, userName, cvv), this);
        if (isBuyItFromStore) {
            if (campaignAdapter.usedCampaign()) {
                KitapyurduREST.getServiceInterface().validateVposWithCampaign(
                        cardNumber,
                        userName,
                        getExpireMonth(),
                        getExpireYear(),
                        cvv,
                        "" + selectedInstallment.getCount(),
                        is3DSecure,
                        saveCard,
                        "1",
                        "2").enqueue(callback);
            } else {
                KitapyurduREST.getServiceInterface().validateVpos(
                        cardNumber,
                        userName,
                        getExpireMonth(),
                        getExpireYear(),
                        cvv,
                        "" + selectedInstallment.getCount(),
                        is3DSecure,
                        saveCard,
                        "1").enqueue(callback);
            }
        } else {
            if (campaignAdapter.usedCampaign()) {
                KitapyurduREST.getServiceInterface().validateVposWithCampaign(
                        cardNumber,
                        userName,
                        getExpireMonth(),
                        getExpireYear(),
                        cvv,
                        "" + selectedInstallment.getCount(),
                        is3DSecure,
                        saveCard,
                        "2").enqueue(callback);
            } else {
                KitapyurduREST.getServiceInterface().validateVpos(
                        cardNumber,
                        userName,
                        getExpireMonth(),
                        getExpireYear(),
                        cvv,
                        "" + selectedInstallment.getCount(),
                        is3DSecure,
                        saveCard
                ).enqueue(callback);
            }
        }
    }

    private void getDummyInstallment() {
        // Fetches card details for a fixed BIN with save flag 0. Only the returned campaigns are
        // used, and completion always goes on to showLayout.
        DummyCardCreditCardDetailsCallback callback = new DummyCardCreditCardDetailsCallback(getBaseActivity(), this);
        KitapyurduREST.getServiceInterface().getCreditCardDetails("111111", "0").enqueue(callback);
    }

    private void loadCampaignHtml(String html) {
        // The container is made visible before loading so the campaign HTML appears at once.
        webViewCampaignContainer.setVisibility(View.VISIBLE);
        WebViewUtils.initWebView(webViewCampaign);
        WebViewUtils.loadDataWebView(webViewCampaign, html);
    }

    @Override
    public void error3D(Integer code, String message) {
        // Posted to the main looper, so the alert runs on the UI thread whatever thread reports
        // the 3-D Secure error.
        new Handler(Looper.getMainLooper()).post(() -> {
            showCartErrorAlert(code, message);
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The contact screen opens only after the user chose contact in the empty-list alert and
        // the listener is still reachable.
        if (openContact && paymentMethodsListener != null && paymentMethodsListener.get() != null) {
            paymentMethodsListener.get().openContact();
        }
        cancelCountDownTimer();
    }

    private void fillGiftCardCampaignInformation() {
        // With a voucher URL, the voucher page loads first and its onPageFinished requests the
        // header; without one the header is requested directly.
        if (!TextUtils.isEmpty(voucherViewUrl)) {
            URLConverter urlConverter = new URLConverter(getBaseActivity(), voucherWebView, voucherViewUrl);
            urlConverter.convert();
        } else {
            fillHeaderInformation();
        }
    }

    private void fillHeaderInformation() {
        // A URL loads straight into the header WebView and marks it requested. An information id
        // fetches HTML through GetInformationCallBack, which marks it requested only on failure.
        if (isHeaderRequested) {
            return;
        }
        InformationController.getInstance().getInformationIdByKey(getBaseActivity(), null, "payment_methods_header", (key, url, informationId) -> {
            if (!TextUtils.isEmpty(url)) {
                isHeaderRequested = true;
                URLConverter converter = new URLConverter(getBaseActivity(), headerWebview, url);
                converter.convert();
                headerWebviewContainer.setVisibility(View.VISIBLE);
                headerWebview.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(informationId)) {
                Map<String, String> params = new HashMap<>();
                params.put("information_id", informationId);
                params.put("is_html", "1");
                KitapyurduREST.getServiceInterface().getInformation(params)
                        .enqueue(new GetInformationCallBack(getBaseActivity(), this, headerWebview, headerWebviewContainer));
            }
        });
    }

    /**
     * Lets the host react when the user leaves this screen to contact support.
     */
    public interface PaymentMethodsListener {
        void openContact();
    }

    /**
     * Handles the fallback campaign request. No progress view is passed, so this request does not
     * control the spinner.
     */
    private class DummyCardCreditCardDetailsCallback extends CardCreditCardDetailsCallback {

        DummyCardCreditCardDetailsCallback(BaseActivity baseActivity, BaseFragment baseFragment) {
            super(baseActivity, baseFragment, null);
        }

        protected void onSuccessDetail(CreditCardDetailModel cardDetail) {
            super.onSuccessDetail(cardDetail);
            // Keeps the fixed BIN's campaigns and shows them until a typed card supplies its own.
            dummyCampaignList = cardDetail.getvPosCampaigns();
            setVisibilityViewCampaignGone();
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            // Made non-null even when the request failed, so later payment-method reloads go
            // straight to showLayout and never repeat this request.
            if (dummyCampaignList == null) {
                dummyCampaignList = new ArrayList<>();
            }
            showLayout();
        }
    }

    /**
     * Handles the saved-card server check: success runs successListener, and a login success runs
     * retryListener.
     */
    private class ValidateMasterpassCallback extends KitapyurduFragmentCallback {
        private final ProcessListener successListener;
        private final ProcessListener retryListener;

        ValidateMasterpassCallback(BaseActivity baseActivity, BaseFragment baseFragment, ProcessListener successListener, ProcessListener retryListener) {
            super(baseActivity, baseFragment, true);
            this.successListener = successListener;
            this.retryListener = retryListener;
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            if (successListener != null) {
                successListener.onAction();
            }
        }

        @Override
        public void onFail(Integer messageCode, String message, JsonElement response) {
            super.onFail(messageCode, message, response);
            showCartErrorAlert(messageCode, message);
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            // After a success the progress view stays up until successListener hides it.
            if (!isSuccessRequest()) {
                localProgress.setVisibility(View.GONE);
            }
            if (isError) {
                showSimpleAlert(message, getString(R.string.warning));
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
     * Handles the full new-card validation; success always opens the order summary.
     */
    private class ValidateCallback extends KitapyurduFragmentCallback {
        private final ProcessListener retryListener;
        private final ThreeDSecureResponseListener threeDSecureResponseListener;

        ValidateCallback(BaseActivity baseActivity, BaseFragment baseFragment, ProcessListener retryListener, ThreeDSecureResponseListener threeDSecureResponseListener) {
            super(baseActivity, baseFragment, true);
            this.retryListener = retryListener;
            this.threeDSecureResponseListener = threeDSecureResponseListener;
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            NewOrderSummaryFragment fragment = NewOrderSummaryFragment.newInstance(isBuyItFromStore, isAllProductAreVirtual, isKtpPayment, threeDSecureResponseListener);
            navigator().openFragment(fragment);
        }

        @Override
        public void onFail(Integer messageCode, String message, JsonElement response) {
            super.onFail(messageCode, message, response);
            showCartErrorAlert(messageCode, message);
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            // Hidden on every completion, since success navigates away.
            localProgress.setVisibility(View.GONE);
            if (isError) {
                showSimpleAlert(message, getString(R.string.warning));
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
     * Handles setPaymentMethod. Success runs the caller's listener, and a retry or login success
     * sends the same method with the same listener again.
     */
    private class SetPaymentMethodCallback extends KitapyurduFragmentCallback {
        private final ProcessListener listener;
        private final PaymentTypeModel paymentMethodModel;

        SetPaymentMethodCallback(BaseActivity baseActivity, BaseFragment baseFragment, ProcessListener listener, PaymentTypeModel paymentMethodModel) {
            super(baseActivity, baseFragment, true);
            this.listener = listener;
            this.paymentMethodModel = paymentMethodModel;
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            if (listener != null) {
                listener.onAction();
            }
        }

        @Override
        public void onFail(Integer messageCode, String message, JsonElement response) {
            super.onFail(messageCode, message, response);
            showCartErrorAlert(messageCode, message);
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            // After a success the listener decides when to hide the progress view.
            if (!isSuccessRequest()) {
                localProgress.setVisibility(View.GONE);
            }
            if (isError) {
                showRetryAlertWithoutBack(
                        message,
                        getString(R.string.decline),
                        null,
                        getString(R.string.try_again),
                        () -> {
                            requestSetPaymentMethod(paymentMethodModel, listener);
                        }
                );
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestSetPaymentMethod(paymentMethodModel, listener);
        }
    }

    /**
     * Handles the payment-method list. It parses the response, splits out vpos and decides whether
     * the fallback campaigns must load before showLayout.
     */
    private class PaymentMethodsCallback extends KitapyurduFragmentCallback {
        PaymentMethodsCallback(BaseActivity baseActivity, BaseFragment baseFragment) {
            super(baseActivity, baseFragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            PaymentMethodResponseModel model = new Gson().fromJson(response, PaymentMethodResponseModel.class);
            debtCheque = model.getDebtCheque();
            debtVoucher = model.getDebtVoucher();
            voucherViewUrl = model.getVoucherViewUrl();
            paymentMethods = new ArrayList<>();
            for (PaymentTypeModel paymentMethodModel : model.getPaymentMethods()) {
                // vpos is kept out of the adapter list and becomes the default choice when nothing
                // is selected, which is the normal case after requestPaymentMethods.
                if (stringVPos.equals(paymentMethodModel.getCode())) {
                    vPosPaymentMethod = paymentMethodModel;
                    if (selectedPaymentMethod == null) {
                        selectedPaymentMethod = paymentMethodModel;
                    }
                } else {
                    paymentMethods.add(paymentMethodModel);
                }
            }
            // The vpos campaign HTML loads only on the first load, while the fallback campaign
            // list is still null.
            if (dummyCampaignList == null && vPosPaymentMethod != null && !TextUtils.isEmpty(vPosPaymentMethod.getCampaignHtml())) {
                loadCampaignHtml(vPosPaymentMethod.getCampaignHtml());
            }

            // The first load goes through getDummyInstallment, whose completion calls showLayout;
            // later loads call showLayout at once.
            if (dummyCampaignList != null) {
                showLayout();
            } else {
                getDummyInstallment();
            }
        }

        @Override
        public void onFail(Integer messageCode, String message, JsonElement response) {
            super.onFail(messageCode, message, response);
            showCartErrorAlert(messageCode, message);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            requestPaymentMethods();
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            if (!isSuccessRequest()) {
                localProgress.setVisibility(View.GONE);
            }
            if (isError) {
                // The error alert offers a retry that reloads the list from scratch.
                showRetryAlertWithBack(message, () -> {
                    requestPaymentMethods();
                });
            }
        }
    }

    /**
     * Loads the information description as HTML into the given WebView and reveals it and its
     * parent; failure marks the header as requested so it is not tried again.
     */
    private class GetInformationCallBack extends KitapyurduFragmentCallback {
        private final WebView webView;
        private final View parentView;

        public GetInformationCallBack(BaseActivity baseActivity, Fragment fragment, WebView webView, View parentView) {
            super(baseActivity, fragment);
            this.webView = webView;
            this.parentView = parentView;
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            InformationModel informationModel = ConverterUtils.jsonElementToModel(response, InformationModel.class);
            WebViewUtils.loadDataWebView(webView, informationModel.getDescription());
            parentView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFail(Integer code, String message, JsonElement responseData) {
            super.onFail(code, message, responseData);
        }

        @Override
        public void onComplete(boolean isSuccess) {
            super.onComplete(isSuccess);
            if (!isSuccess) {
                isHeaderRequested = true;
            }
        }
    }

    /**
     * Reads reference_no and token from the response and passes them straight to getCardInfo;
     * unlike GetTokenCallback, it does not write the token and referenceNo fields.
     */
    private class GetPurchaseTokenCallback extends KitapyurduFragmentCallback {

        GetPurchaseTokenCallback(BaseActivity baseActivity, BaseFragment baseFragment) {
            super(baseActivity, baseFragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            JsonObject jsonObjectItem = response.getAsJsonObject();
            String referanceNo = jsonObjectItem.get("reference_no").getAsString();
            String purchaseToken = jsonObjectItem.get("token").getAsString();
            getCardInfo(purchaseToken, referanceNo);
        }

        @Override
        public void onFail(Integer messageCode, String message, JsonElement response) {
            super.onFail(messageCode, message, response);
            showCartErrorAlert(messageCode, message);
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            if (!isSuccessRequest()) {
                localProgress.setVisibility(View.GONE);
            }
            if (isError) {
                showSimpleAlert(message, getString(R.string.info));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            getPurchaseToken();
        }
    }

    /**
     * On success the phone number is also stored in user local storage and an info event is
     * logged; a login success sends it again.
     */
    private class UpdatePhoneCallBack extends KitapyurduFragmentCallback {

        UpdatePhoneCallBack(BaseActivity baseActivity, BaseFragment baseFragment) {
            super(baseActivity, baseFragment, true);
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            UserLocalStorage storage = UserLocalStorage.getInstance();
            storage.setPhoneNumber(tokenPhoneNumber);
            storage.apply();
            CrashLogger.getInstance().sendLogEventInfo("FixMasterpassMissingPhoneNumberCase");
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            updatePhoneNumber();
        }
    }

    /**
     * Stores the token and reference number in the shared fields that every Masterpass call reads.
     * loginSuccessListener also serves as the retry action in the error alert, while decline does
     * nothing.
     */
    private class GetTokenCallback extends KitapyurduFragmentCallback {
        private final ProcessListener successListener;
        private final ProcessListener loginSuccessListener;

        GetTokenCallback(BaseActivity baseActivity, BaseFragment baseFragment, ProcessListener successListener, ProcessListener loginSuccessListener) {
            super(baseActivity, baseFragment, true);
            this.successListener = successListener;
            this.loginSuccessListener = loginSuccessListener;
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            JsonObject jsonObjectItem = response.getAsJsonObject();
            token = jsonObjectItem.get("token").getAsString();
            referenceNo = jsonObjectItem.get("reference_no").getAsString();
            if (successListener != null) {
                successListener.onAction();
            }
        }

        @Override
        public void onFail(Integer messageCode, String message, JsonElement response) {
            super.onFail(messageCode, message, response);
            showCartErrorAlert(messageCode, message);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            if (loginSuccessListener != null) {
                loginSuccessListener.onAction();
            }
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            if (isError) {
                localProgress.setVisibility(View.GONE);
                showRetryAlertWithoutBack(message, getString(R.string.decline), () -> {

                }, getString(R.string.try_again), () -> {
                    if (loginSuccessListener != null) {
                        loginSuccessListener.onAction();
                    }
                });
            }
        }
    }

    /**
     * Handles installments for a saved card. The result goes to the adapter row at selectedIndex,
     * and a login success repeats the request with the same row, BIN and campaign flag.
     */
    private class SavedCardCreditCardDetailsCallback extends CardCreditCardDetailsCallback {
        private final int selectedIndex;
        private final boolean usedCampaign;
        private final String bin;

        SavedCardCreditCardDetailsCallback(BaseActivity baseActivity, BaseFragment baseFragment, View masterView, int selectedIndex, String bin, boolean usedCampaign) {
            super(baseActivity, baseFragment, masterView);
            this.selectedIndex = selectedIndex;
            this.bin = bin;
            this.usedCampaign = usedCampaign;
        }

        protected void onSuccessDetail(CreditCardDetailModel cardDetail) {
            super.onSuccessDetail(cardDetail);
            if (cardAdapter != null) {
                cardAdapter.setDetailModelAndRefresh(selectedIndex, cardDetail);
            }
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            if (isError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            getInstallment(selectedIndex, bin, usedCampaign);
        }
    }

    /**
     * Handles installments for the typed card. It keeps the BIN it was made for so answers for an
     * older one can be dropped.
     */
    private class ManuelCardCreditCardDetailsCallback extends CardCreditCardDetailsCallback {
        private final String bin;

        ManuelCardCreditCardDetailsCallback(BaseActivity baseActivity, BaseFragment baseFragment, View masterView, String bin) {
            super(baseActivity, baseFragment, masterView);
            this.bin = bin;
        }

        @Override
        protected void onSuccessDetail(CreditCardDetailModel cardDetail) {
            super.onSuccessDetail(cardDetail);
            // Stale-answer guard: after editing from one BIN to another, a late answer for the
            // first no longer matches lastCardBin and is ignored.
            if (lastCardBin.equals(bin)) {
                setCardDetail(cardDetail);
            }
        }

        @Override
        public void onFail(Integer messageCode, String message, JsonElement response) {
            // Same stale-BIN guard as on success. A failure for an older BIN neither clears the
            // current details nor shows an alert. So the parent's onFail, which alerts for every
            // BIN, is not called (the current BIN's failure would show its alert twice).
            if (lastCardBin.equals(bin)) {
                setCardDetail(null);
                if (!TextUtils.isEmpty(message)) {
                    showCartErrorAlert(messageCode, message);
                }
            }
        }
    }

    /**
     * Shared parser for card-detail responses. Each value in the installments.data object becomes
     * an InstallmentModel, in the object's key order, and is_cvc_required is copied as an int.
     */
    private class CardCreditCardDetailsCallback extends KitapyurduFragmentCallback {
        CardCreditCardDetailsCallback(BaseActivity baseActivity, BaseFragment baseFragment, View masterView) {
            super(baseActivity, baseFragment, masterView, true);
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            JsonObject jsonObject = response.getAsJsonObject();
            JsonObject responseObj = jsonObject.get("installments").getAsJsonObject().get("data").getAsJsonObject();
            CreditCardDetailModel model = new CreditCardDetailModel();
            Set<String> keys = responseObj.keySet();
            List<InstallmentModel> installments = new ArrayList<>();
            for (String key : keys) {
                JsonObject object = responseObj.get(key).getAsJsonObject();
                InstallmentModel installmentModel = new Gson().fromJson(object, InstallmentModel.class);
                installments.add(installmentModel);
            }
            model.setInstallments(installments);
            model.setIsCvcRequired(jsonObject.get("is_cvc_required").getAsInt());
            // A missing or malformed vpos_campaigns entry is ignored and leaves the campaigns
            // null; setCardDetail then falls back to the default campaign list.
            try {
                Type type = new TypeToken<ArrayList<VposCampaignModel>>() {
                }.getType();
                List<VposCampaignModel> vposCampaigns = new Gson().fromJson(
                        jsonObject.get("installments").getAsJsonObject().get("vpos_campaigns"), type
                );
                model.setvPosCampaigns(vposCampaigns);
            } catch (Exception e) {
            }
            onSuccessDetail(model);
        }

        @Override
        public void onFail(Integer messageCode, String message, JsonElement response) {
            super.onFail(messageCode, message, response);
            showCartErrorAlert(messageCode, message);
        }

        /**
         * Subclasses override this to use the parsed model; it is called only after a successful
         * parse.
         */
        protected void onSuccessDetail(CreditCardDetailModel cardDetail) {

        }
    }

    /**
     * Runs the listener only when the server accepts the phone number. A failure shows an alert,
     * and the progress view is hidden on every completion; onLoginSuccess does nothing, so the
     * check is not repeated after a login.
     */
    private class MobilePhoneNumberValidateCallback extends KitapyurduFragmentCallback {
        private final ProcessListener listener;

        MobilePhoneNumberValidateCallback(BaseActivity baseActivity, BaseFragment baseFragment, View masterView, ProcessListener listener) {
            super(baseActivity, baseFragment, masterView);
            this.listener = listener;
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            listener.onAction();
        }

        @Override
        public void onFail(Integer messageCode, String message, JsonElement response) {
            super.onFail(messageCode, message, response);
            showSimpleAlert(message, getString(R.string.warning));
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            localProgress.setVisibility(View.GONE);
            if (isError) {
                showSimpleAlert(message, getString(R.string.warning));
            }
        }

        @Override
        public void onLoginSuccess() {

        }
    }

    /**
     * First server step of the new-card chain: success runs successListener and a login success
     * runs retryListener; after a success the next step keeps the progress view up.
     */
    private class FakeValidateCallback extends KitapyurduFragmentCallback {
        private final ProcessListener successListener;
        private final ProcessListener retryListener;

        FakeValidateCallback(BaseActivity baseActivity, BaseFragment baseFragment, ProcessListener successListener, ProcessListener retryListener) {
            super(baseActivity, baseFragment, true);
            this.successListener = successListener;
            this.retryListener = retryListener;
        }

        @Override
        public void onSuccess(String message, JsonElement response) {
            super.onSuccess(message, response);
            if (successListener != null) {
                successListener.onAction();
            }
        }

        @Override
        public void onFail(Integer messageCode, String message, JsonElement response) {
            super.onFail(messageCode, message, response);
            showCartErrorAlert(messageCode, message);
        }

        @Override
        public void onComplete(boolean isError, String message) {
            super.onComplete(isError, message);
            if (!isSuccessRequest()) {
                localProgress.setVisibility(View.GONE);
            }
            if (isError) {
                showSimpleAlert(message, getString(R.string.warning));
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
     * Single-action callback used to chain the asynchronous steps in this class.
     */
    interface ProcessListener {
        void onAction();
    }

    /**
     * Object exposed to the voucher page's JavaScript; only its postMessage method is marked for
     * JavaScript access.
     */
    public class JSInterface {
        @JavascriptInterface
        public void postMessage(String message) {
            // JavascriptInterface calls do not run on the UI thread, so all view work is posted
            // there. Any message cancels the pending timeout and hides the progress view. A
            // message that arrives after the screen has left is dropped.
            final android.app.Activity activity = getActivity();
            if (activity == null) return;

            activity.runOnUiThread(() -> {
                if (!isAdded()) return;
                cancelCountDownTimer();
                localProgress.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // The type field is optional: missing or null reads as an empty string. The
                    // message field is required, and without it a JSONException is logged and
                    // nothing else happens.
                    String type = jsonObject.isNull("type") ? "" : jsonObject.getString("type");
                    String msg = jsonObject.getString("message");
                    localProgress.setVisibility(View.GONE);
                    if ("refresh".equals(type)) {
                        requestPaymentMethods();
                    } else if ("progress-start".equals(type)) {
                        // The 45-second timer ticks every second but only acts when it finishes,
                        // then logs a timeout and hides the progress view. The progress view is
                        // shown after the timer starts.
                        countDownTimer = new CountDownTimer(45000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                CrashLogger.getInstance().sendLogEventInfo("VOUCHER WEBVIEW TIMEOUT");
                                localProgress.setVisibility(View.GONE);
                            }
                        }.start();
                        localProgress.setVisibility(View.VISIBLE);
                    } else if ("input-focus".equals(type)) {
                        // Scrolls the voucher WebView back to the top after 100 ms. The Handler
                        // takes this thread's looper, which is the UI thread here.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                voucherWebView.scrollTo(0, 0);

                            }
                        }, 100);
                    }
                    // Any non-empty message is shown as an alert, whatever its type.
                    if (!TextUtils.isEmpty(msg)) {
                        showSimpleAlert(msg);
                    }
                } catch (JSONException e) {
                    CrashLogger.getInstance().sendLogEventInfo("SECURE JSON CAST ERROR");
                }

            });
        }
    }

    private void cancelCountDownTimer() {
        // Cancels and clears the timer, so later calls do nothing until a new timer is started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
