/*
 * Drives the card payment step: the user either picks a saved wallet card from a list or types a
 * new card, then chooses an installment plan and continues to the order summary. On view creation
 * it loads the expiry year and month options and, when a 12-character phone number is stored, runs
 * a chain of calls: getMasterpassToken, then checkMasterpass, then getMasterpassCards. That chain
 * decides whether the card list or the typed-card form is shown. A six-digit card prefix, from a
 * typed number or a saved card's masked PAN, triggers getCreditCardDetails, whose callback fills
 * the installment spinner and sets isCvcRequired. Submitting a saved card calls
 * validateMasterpassVpos; submitting a typed card runs validateVpos, getPurchaseToken,
 * directPurchase and realValidateCard in that order. The wallet listeners post UI work through
 * runOnUiThread, and the fields token, referenceNo and tokenPhoneNumber carry state from one call
 * to the next.
 */
package com.telnedex.kitapyurdu.payment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import pelriren.masterpass.attributes.CardNumberTextListener;
import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.cardIO.MasterPassCardIOListener;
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

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.CreditCardInfoModel;
import com.telnedex.kitapyurdu.model.ExpDateModel;
import com.telnedex.kitapyurdu.model.InstallmentModel;
import com.telnedex.kitapyurdu.model.TextValueModel;
import com.telnedex.kitapyurdu.order.MasterPassResult;
import com.telnedex.kitapyurdu.order.OrderSummaryFragment;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.CreditCardValidator;
import com.telnedex.kitapyurdu.utils.Log;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.view.CheckableRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Listens to three sources: check changes on card rows, results from the code-validation fragment,
 * and card-adapter actions such as delete, 3D Secure toggles and list resizing.
 */
public class CreditCardFragment extends BaseFragment implements CheckableRelativeLayout.OnCheckedChangeListener, MasterpassCodeValidationFragment.ValidationListener, MasterpassCardAdapter.MastperpassCardAdapterListener {

    public static final String TAG = "CreditCardFragment";

    /**
     * Request code that onRequestPermissionsResult matches to recognise its own camera permission
     * request.
     */
    private static final int PERMISSION_CAMERA = 90;

    /**
     * Messages that line up by position with the typed-card installment spinner; the spinner's
     * selection listener reads the entry at the selected position, and CreditCardDetailsCallback
     * replaces the list whenever it refills that spinner.
     */
    private List<String> listInstallmentMessages = new ArrayList<>();

    public static CreditCardFragment newInstance() {
        return new CreditCardFragment();
    }

    private View constraintGetCards;

    private MasterPassEditText cardNumber;

    private Spinner expYearSpinner;
    private ArrayAdapter<TextValueModel> expYearAdapter;

    private Spinner expMonthSpinner;
    private ArrayAdapter<TextValueModel> expMonthAdapter;

    private Spinner installmentSpinner;
    private ArrayAdapter<TextValueModel> installmentAdapter;

    private MasterPassEditText cvcNumber;
    private EditText cardName;

    private View progress;
    /**
     * Last 3D Secure state reported by the card adapter; CreditCardDetailsCallback puts it back on
     * the row checkbox after it rebuilds a saved card's installments.
     */
    private boolean ts3dSecureChecked;

    private MasterpassCardAdapter masterpassCardAdapter;
    private ListView listMasterpassCards;
    private View layoutMasterpassInfo;

    /**
     * Digits passed in by the card-number callback. It stays empty until six digits exist and is
     * emptied again by cancelInstallment, which makes manuelCardInstallment hide the installment
     * view.
     */
    private String bin = "";
    /**
     * Six-digit prefix of the last installment request for a typed card; resetting it to "" makes
     * the next manuelCardInstallment call request installments again even when the prefix has not
     * changed.
     */
    private String cardPrefix;

    private TextView txtHaveMasterpassCard;
    private TextView txtRegisterCard;

    private View btnGetMasterpassCard;

    /**
     * Token from getMasterpassToken, reused by checkMasterPass, getCards, linkCardToClient and
     * deleteCard.
     */
    private String token;
    private View installmentView;

    /**
     * Read from prefs on view creation; getToken and getExpDate treat it as usable only at exactly
     * 12 characters, and validation results can replace it with a newly entered phone.
     */
    private String tokenPhoneNumber;
    /**
     * Overwritten by most wallet responses, including errors, so each later wallet call sends the
     * newest reference.
     */
    private String referenceNo;
    private Spinner tsInstallmentSpinner;
    /**
     * CVC field of the selected saved-card row, set during submit; it is nulled when no CVC is
     * needed and then handed to OrderSummaryFragment as is.
     */
    private MasterPassEditText editTextCvcRegister;
    private MasterpassCodeValidationFragment.ValidationListener validationListener;

    private LinearLayout cardInfoLayout;
    /**
     * Children of cardInfoLayout, captured once so the typed-card fields can be hidden as a group
     * while a saved card is selected.
     */
    private List<View> cardInfoViews;
    private TextView textViewInstallmentMessage;
    /**
     * Installment value chosen on a saved-card row; it is kept in a field so
     * ValidateMasterpassCallback can pass it to the summary.
     */
    private String registeredInstallmentCount;
    /**
     * Set from the server's is_cvc_required: 0 hides the saved-card CVC box, 1 keeps it enabled,
     * and 2 enables it only while 3D Secure is unchecked.
     */
    private int isCvcRequired;

    /**
     * Resets the navigation bar only after the fragment has initialised, because setNavigationBar
     * depends on the navigator and on resources.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            setNavigationBar();
        }
    }

    /**
     * The camera button, which starts card scanning, appears only when the device reports a camera
     * feature; otherwise the bar shows the title alone.
     */
    private void setNavigationBar() {
        if (TelnedexUtils.checkFeature(PackageManager.FEATURE_CAMERA, getContext())) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_LogoButton, getString(R.string.credit_cart), R.drawable.ic_camera, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCardSearchActivity();

                }
            });
        } else {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.credit_cart));
        }

    }

    /**
     * Parses the selected entry's value; the "0" placeholder added by createExpDateSpinner parses
     * to 0. Used only to build CreditCardInfoModel.
     */
    private int getExpMonthValue() {
        return Integer.parseInt(((TextValueModel) expMonthSpinner.getSelectedItem()).getValue());
    }

    private int getExpYearValue() {
        return Integer.parseInt(((TextValueModel) expYearSpinner.getSelectedItem()).getValue());
    }

    private int getInstallementValue() {
        return Integer.parseInt(((TextValueModel) installmentSpinner.getSelectedItem()).getValue());
    }

    private String getCardHolderName() {
        return cardName.getText().toString();
    }

    /**
     * On Android M and above without camera permission, the method asks for it and stops;
     * onRequestPermissionsResult calls it again once the permission is granted. The scanner
     * receives the cardNumber view directly so it can fill in the number.
     */
    private void openCardSearchActivity() {
        if (getContext() != null) {
            if (TelnedexUtils.isOsVersionBiggerOrEqual(Build.VERSION_CODES.M) && PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                return;
            }
        }

        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).startCardIO(getActivity(), cardNumber, new MasterPassCardIOListener() {
            @Override
            public void onSuccess(String pan, String expiryDate) {
                // With more than one row, the last row is checked and clicked in code so that
                // listMasterpassClickListener runs as if tapped; a position at or beyond
                // getAdapterSize switches to the typed-card fields that show the scanned number.
                if (masterpassCardAdapter != null && listMasterpassCards.getCount() > 1) {
                    listMasterpassCards.setItemChecked(listMasterpassCards.getCount() - 1, true);
                    listMasterpassCards.performItemClick(
                            listMasterpassCards.getChildAt(listMasterpassCards.getCount() - 1),
                            listMasterpassCards.getCount() - 1,
                            listMasterpassCards.getAdapter().getItemId(listMasterpassCards.getCount() - 1));
                }
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onInternalError(InternalError internalError) {

            }
        });

    }

    /**
     * Checks the live permission state instead of grantResults. When granted, scanning starts
     * again; when a denial is permanent (rationale no longer offered), a toast explains that the
     * permission must be enabled by hand.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CAMERA && PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCardSearchActivity();
        } else if (requestCode == PERMISSION_CAMERA) {
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                if (grantResults[index] == PackageManager.PERMISSION_DENIED
                        && !shouldShowRequestPermissionRationale(permission)) {
                    Toast.makeText(getActivity(), getString(R.string.camera_permission_never_ask), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private MasterPassEditText getCardNumber() {
        return cardNumber;

    }

    private MasterPassEditText getCvcNumber() {
        return cvcNumber;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_credit_card, container, false);
    }

    /**
     * Wires every listener before the getExpDate and getToken calls at the end, because their
     * callbacks update these views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.tabbarVisible = false;
        validationListener = this;
        tokenPhoneNumber = navigator().getMobilePhoneFromPrefs();

        cardInfoViews = new ArrayList<>();

        cardPrefix = "";
        View view1 = view;
        progress = view1.findViewById(R.id.progress);
        TelnedexUtils.bringToFront(progress);
        ImageView threeDSecureIcon = (ImageView) getView().findViewById(R.id.threeDSecureIcon);
        ImageView masterpassInfoIcon = (ImageView) view1.findViewById(R.id.img_what_is_masterpass);

        listMasterpassCards = (ListView) view1.findViewById(R.id.list_masterpass_cards);
        layoutMasterpassInfo = view1.findViewById(R.id.layout_masterpass_info);

        textViewInstallmentMessage = (TextView) view1.findViewById(R.id.textViewInstallmentMessage);

        cvcNumber = (MasterPassEditText) view1.findViewById(R.id.cvcNumber);

        cardName = (EditText) view1.findViewById(R.id.cardName);

        final CheckBox checkBox = (CheckBox) getView().findViewById(R.id.checkbox_save_masterpass);
        // The save checkbox changes the is_save_card flag sent with the installment request, so
        // the prefix is cleared to force a new request for the same BIN.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                cardPrefix = "";
                manuelCardInstallment();
            }
        });

        listMasterpassCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                navigator().hideKeyboard();
                listMasterpassClickListener(position);
            }
        });

        masterpassInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.masterpassturkiye.com/TermsAndConditions.aspx"));
                navigator().secureStartActivity(browserIntent);
            }
        });

        // Fields start hidden until the token chain picks a layout; each setLayout method makes
        // the container visible again.
        cardInfoLayout = (LinearLayout) view1.findViewById(R.id.card_info_layout);
        for (int i = 0; i < cardInfoLayout.getChildCount(); i++) {
            cardInfoViews.add(cardInfoLayout.getChildAt(i));
        }
        cardInfoLayout.setVisibility(View.GONE);

        constraintGetCards = view1.findViewById(R.id.getCardConstraint);

        View contentLayout = view1.findViewById(R.id.rl_main_content);

        txtHaveMasterpassCard = (TextView) view1.findViewById(R.id.txt_have_masterpass_card);
        txtRegisterCard = (TextView) view1.findViewById(R.id.txt_register_cart);
        btnGetMasterpassCard = view1.findViewById(R.id.rl_btn_get_masterpass_card);
        installmentView = view1.findViewById(R.id.installmentLayout);

        cardNumber = (MasterPassEditText) view1.findViewById(R.id.cardNumber);
        // getFirst6Chars stores the BIN and clears cardPrefix, which forces an installment
        // request; cancelInstallment empties bin so that manuelCardInstallment hides the
        // installment view.
        cardNumber.setCardTypeCallback(new CardNumberTextListener() {
            @Override
            public void getFirstChar(char c) {

            }

            @Override
            public void getFirst6Chars(String s) {
                cardPrefix = "";
                bin = s;
                manuelCardInstallment();
            }

            @Override
            public void getFirst8Chars(String s) {

            }

            @Override
            public void cancelInstallment() {
                bin = "";
                manuelCardInstallment();
            }
        });

        expYearSpinner = (Spinner) view1.findViewById(R.id.expYearSpinner);

        expYearAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);

        expYearSpinner.setAdapter(expYearAdapter);

        expMonthSpinner = (Spinner) view1.findViewById(R.id.expMonthSpinner);

        expMonthAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);

        expMonthSpinner.setAdapter(expMonthAdapter);

        installmentSpinner = (Spinner) view1.findViewById(R.id.installmentSpinner);

        installmentAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);

        installmentSpinner.setAdapter(installmentAdapter);

        installmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The message list lines up with the spinner entries, so position N shows the
                // message for installment N; an empty or null message hides the text view.
                String installmentMessage = listInstallmentMessages.get(position);
                if (TextUtils.isEmpty(installmentMessage)) {
                    textViewInstallmentMessage.setText("");
                    textViewInstallmentMessage.setVisibility(View.GONE);
                } else {
                    textViewInstallmentMessage.setText(installmentMessage);
                    textViewInstallmentMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        view1.findViewById(R.id.continueButton).setOnClickListener(v -> submitCreditCard());

        threeDSecureIcon.setOnClickListener(v -> showSimpleAlert(getString(R.string.three_d_secure_definition), ""));

        contentLayout.setBackgroundColor(getResources().getColor(R.color.white));

        // getExpDate runs first; when getToken will also run, getExpDate passes no progress view
        // so that the token chain alone controls the spinner.
        getExpDate();
        getToken();
    }

    /**
     * A position below getAdapterSize is a saved card: the typed-card fields are hidden and
     * installments are requested for the first six characters of its masked PAN. Any other
     * position switches to typed entry, where installments stay hidden until bin holds six digits.
     * The final steps refresh row styling and recompute the list height for the changed rows.
     */
    private void listMasterpassClickListener(int position) {
        if (masterpassCardAdapter != null) {
            if (position < masterpassCardAdapter.getAdapterSize()) {
                layoutMasterpassInfo.setVisibility(View.GONE);
                for (View cardInfoView : cardInfoViews) {
                    cardInfoView.setVisibility(View.GONE);
                }

                MasterPassCard card = masterpassCardAdapter.getItem(position);
                if (card != null) {
                    getMasterpassCardInstallment(card.getMaskedPan().substring(0, 6));
                }

            } else {
                layoutMasterpassInfo.setVisibility(View.VISIBLE);
                for (View cardInfoView : cardInfoViews) {
                    cardInfoView.setVisibility(View.VISIBLE);
                }
                installmentView.setVisibility(View.GONE);

                cardPrefix = "";
                manuelCardInstallment();
            }

            masterpassCardAdapter.notifyDataSetChanged();
            TelnedexUtils.setListViewHeightBasedOnChildren(listMasterpassCards);
        }
    }

    /**
     * Sends "1" whenever a saved card is selected and otherwise follows the save checkbox. The
     * response is handled by CreditCardDetailsCallback, which decides from the current selection
     * which spinner to fill.
     */
    private void getMasterpassCardInstallment(String bin) {
        installmentView.setVisibility(View.GONE);
        CheckBox checkBox = (CheckBox) getView().findViewById(R.id.checkbox_save_masterpass);
        String is_save_card = "0";
        if (checkBox.isChecked()) {
            is_save_card = "1";
        }

        if (isSavedCardSelected()) {
            CreditCardDetailsCallback callback = new CreditCardDetailsCallback((BaseActivity) getActivity(), CreditCardFragment.this, progress);
            KitapyurduREST.getServiceInterface().getCreditCardDetails(bin, "1").enqueue(callback);
        } else {
            CreditCardDetailsCallback callback = new CreditCardDetailsCallback((BaseActivity) getActivity(), CreditCardFragment.this, progress);
            KitapyurduREST.getServiceInterface().getCreditCardDetails(bin, is_save_card).enqueue(callback);
        }
    }

    private boolean isSavedCardSelected() {
        // True only when the card list exists and the checked row is below getAdapterSize. For
        // example, with 2 saved cards, a checked position of 2 counts as typed entry.
        if (masterpassCardAdapter == null || listMasterpassCards.getCheckedItemPosition() >= masterpassCardAdapter.getAdapterSize()) {
            return false;
        } else {
            return true;
        }
    }

    private void getToken() {
        // Anything other than 12 characters skips the wallet and goes straight to the typed-card
        // layout with its prompt to register.
        if (tokenPhoneNumber != null && tokenPhoneNumber.length() == 12) {
            progress.setVisibility(View.VISIBLE);
            GetTokenCallback callback = new GetTokenCallback((BaseActivity) getActivity(), CreditCardFragment.this, null);
            KitapyurduREST.getServiceInterface().getMasterpassToken(tokenPhoneNumber).enqueue(callback);

        } else {
            setLayoutNeverMasterpassOrderNoFoundNumber();
        }
    }

    /**
     * Called only when getCards returned at least one card, so row 0 exists; it is checked and its
     * installments are loaded right away.
     */
    private void setAdapterMasterpass(GetCardsResult result) {
        masterpassCardAdapter = new MasterpassCardAdapter(getContext(), result, this, this);
        listMasterpassCards.setAdapter(masterpassCardAdapter);

        listMasterpassCards.setItemChecked(0, true);
        getMasterpassCardInstallment(masterpassCardAdapter.getItem(0).getMaskedPan().substring(0, 6));

    }

    /**
     * Serves two flows. The plain constructor fetches cards through checkMasterpass. The
     * forLinktoCard constructor carries a phone and continues to linkToCard. The response's token
     * and reference_no are saved to the shared fields first either way.
     */
    private class GetTokenCallback extends KitapyurduFragmentCallback {
        private boolean forLinktoCard;
        private String phone;

        public GetTokenCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView);
        }

        public GetTokenCallback(BaseActivity activity, BaseFragment fragment, View progressView, boolean forLinktoCard, String phone) {
            super(activity, fragment, progressView);
            this.forLinktoCard = forLinktoCard;
            this.phone = phone;
        }

        @Override
        public void onSuccess(String resultText, JsonElement result) {
            super.onSuccess(resultText, result);

            JsonObject jsonObject = result.getAsJsonObject();
            token = jsonObject.get("token").getAsString();
            referenceNo = jsonObject.get("reference_no").getAsString();

            if (forLinktoCard) {
                linkToCard(phone);
            } else {
                checkMasterpass();
            }
        }

        @Override
        public void onFail(Integer code, String errorText, JsonElement element) {
            super.onFail(code, errorText, element);
            // Only the card-fetch flow falls back to the typed-card layout; a failed link flow
            // leaves the screen unchanged.
            if (!forLinktoCard) {
                setLayoutNeverMasterpassOrderNoFoundNumber();
            }
        }

        /**
         * After a re-login, the same callback object re-sends the token request, using the stored
         * phone for the link flow or tokenPhoneNumber otherwise.
         */
        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            if (forLinktoCard) {
                KitapyurduREST.getServiceInterface().getMasterpassToken(phone).enqueue(this);
            } else {
                KitapyurduREST.getServiceInterface().getMasterpassToken(tokenPhoneNumber).enqueue(this);
            }

        }
    }

    /**
     * With a non-empty result, the method shows the card list and also pushes the phone to the
     * server if none is stored locally. An empty but non-null list shows the offer to fetch the
     * cards registered to that number. A null list changes nothing. Service and internal errors
     * fall back to the typed-card layout. All UI changes are posted to the main thread.
     */
    private void getMasterpassCards(String token, String refNo) {
        this.token = token;

        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).getCards(token, refNo, new GetCardsListener() {
            @Override
            public void onSuccess(final GetCardsResult getCardsResult) {
                if (getCardsResult.getRefNo() != null) {
                    referenceNo = getCardsResult.getRefNo();
                }
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getCardsResult.getCards() != null && getCardsResult.getCards().size() > 0) {

                                setLayoutHaveMasterpassCard();

                                setAdapterMasterpass(getCardsResult);
                                if (!UserLocalStorage.getInstance().hasPhoneNumber()) {
                                    CrashLogger.getInstance().sendLogEventInfo("FixMasterpassMissingPhoneNumberCase");
                                    updatePhoneNumber();
                                }
                            } else {
                                if (getCardsResult.getCards() != null) {
                                    setLayoutNeverMasterpassOrderFoundNumber();
                                }
                            }
                        }
                    });
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                referenceNo = serviceError.getRefNo();
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setLayoutNeverMasterpassOrderNoFoundNumber();
                        }
                    });

            }

            @Override
            public void onInternalError(InternalError internalError) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setLayoutNeverMasterpassOrderNoFoundNumber();
                        }
                    });
            }
        });
    }

    /**
     * Clears the adapter so that isSavedCardSelected returns false, and points the button at
     * getCardBankPhoneValidation for the current phone, which gets a token in link mode.
     */
    private void setLayoutNeverMasterpassOrderFoundNumber() {
        progress.setVisibility(View.GONE);
        masterpassCardAdapter = null;
        cardInfoLayout.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.masterpass_view).setVisibility(View.VISIBLE);
        constraintGetCards.setVisibility(View.GONE);

        String text = getString(R.string.yes_phone_number_register_card) + " <b>" + getString(R.string.yes_give_me_cards) + "</b>" + getString(R.string.click);


        txtHaveMasterpassCard.setText(getString(R.string.you_have_masterpass_card));
        txtRegisterCard.setText(TelnedexUtils.fromHtml(text));
        layoutMasterpassInfo.setVisibility(View.VISIBLE);

        btnGetMasterpassCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCardBankPhoneValidation(tokenPhoneNumber);
            }
        });
    }

    /**
     * Hides the typed-card fields and the wallet prompt and shows the saved-card list container;
     * setAdapterMasterpass then fills it.
     */
    private void setLayoutHaveMasterpassCard() {
        progress.setVisibility(View.GONE);
        layoutMasterpassInfo.setVisibility(View.GONE);
        for (View cardInfoView : cardInfoViews) {
            cardInfoView.setVisibility(View.GONE);
        }
        cardInfoLayout.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.masterpass_view).setVisibility(View.GONE);
        constraintGetCards.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the typed-card fields with installments hidden until a BIN is entered; the
     * registration view appears only when no phone is stored locally. The button opens validation
     * for a new phone number.
     */
    private void setLayoutNeverMasterpassOrderNoFoundNumber() {
        progress.setVisibility(View.GONE);
        masterpassCardAdapter = null;
        cardInfoLayout.setVisibility(View.VISIBLE);

        if (UserLocalStorage.getInstance().hasPhoneNumber()) {
            getView().findViewById(R.id.masterpass_view).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.masterpass_view).setVisibility(View.VISIBLE);
        }

        constraintGetCards.setVisibility(View.GONE);

        txtHaveMasterpassCard.setText(getString(R.string.do_you_have_register_masterpass_card));
        txtRegisterCard.setText(getString(R.string.before_masterpass_using));

        layoutMasterpassInfo.setVisibility(View.VISIBLE);
        for (View cardInfoView : cardInfoViews) {
            cardInfoView.setVisibility(View.VISIBLE);
        }
        installmentView.setVisibility(View.GONE);

        // Clearing the prefix makes manuelCardInstallment request again if six digits were already
        // typed before this layout appeared.
        cardPrefix = "";
        manuelCardInstallment();

        btnGetMasterpassCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGetCardBankPhoneValidationWithNewPhoneNumberFragment();
            }
        });
    }

    private void showGetCardBankPhoneValidationWithNewPhoneNumberFragment() {
        MasterpassCodeValidationFragment fragment = MasterpassCodeValidationFragment.newInstance(MasterpassCodeValidationFragment.ValidationType.GetCardBankPhoneValidationWithNewPhoneNumber, validationListener);
        showMasterpassValidationFragment(fragment);
    }

    /**
     * Posts to the UI thread because callers include wallet listener callbacks, such as verifyUser
     * reached from linkToCard. The keyboard is dismissed and focus is cleared before the fragment
     * opens.
     */
    private void showMasterpassValidationFragment(MasterpassCodeValidationFragment fragment) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideKeyboardAndRemoveFocus();
                navigator().showFragment(fragment, MasterpassCodeValidationFragment.TAG);
            }
        });
    }

    private void getExpDate() {
        ExpDateCallback callback;
        // With a usable phone, the token chain owns the progress view, so this call passes null;
        // otherwise the expiry request shows and hides it.
        if (tokenPhoneNumber != null && tokenPhoneNumber.length() == 12) {
            callback = new ExpDateCallback((BaseActivity) getActivity(), CreditCardFragment.this, null);

        } else {
            callback = new ExpDateCallback((BaseActivity) getActivity(), CreditCardFragment.this, progress);
        }
        KitapyurduREST.getServiceInterface().getExpDate().enqueue(callback);
    }

    /**
     * Static, so it reaches the fragment only through getFragment; a re-login repeats the expiry
     * request.
     */
    private static class ExpDateCallback extends KitapyurduFragmentCallback {

        public ExpDateCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView);
        }

        @Override
        public void onSuccess(String resultText, JsonElement result) {
            super.onSuccess(resultText, result);

            ExpDateModel expDateModel = new Gson().fromJson(result, ExpDateModel.class);

            ((CreditCardFragment) getFragment()).createExpDateSpinner(expDateModel);
        }

        @Override
        public void onFail(Integer code, String errorText, JsonElement element) {
            super.onFail(code, errorText, element);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            ((CreditCardFragment) getFragment()).getExpDate();
        }
    }

    /**
     * Each spinner gets a placeholder entry with value "0" first, followed by the server's
     * entries. fakeValidate rejects "0", so the user must pick real values.
     */
    public void createExpDateSpinner(ExpDateModel expDateModel) {
        // Year
        TextValueModel yearModel = new TextValueModel();

        yearModel.setText(getString(R.string.year));
        yearModel.setValue("0");

        expYearAdapter.add(yearModel);

        for (int i = 0; i < expDateModel.getYears().size(); i++) {

            expYearAdapter.add(expDateModel.getYears().get(i));
        }

        expYearAdapter.notifyDataSetChanged();

        // Month
        TextValueModel monthModel = new TextValueModel();

        monthModel.setText(getString(R.string.month));
        monthModel.setValue("0");

        expMonthAdapter.add(monthModel);

        for (int i = 0; i < expDateModel.getMonths().size(); i++) {
            expMonthAdapter.add(expDateModel.getMonths().get(i));
        }
        expMonthAdapter.notifyDataSetChanged();
    }

    /**
     * Fills whichever adapter the installmentAdapter field points to at that moment;
     * CreditCardDetailsCallback binds a new adapter to the right spinner before calling this.
     */
    private void createInstallmentSpinner(List<TextValueModel> installmentList) {
        installmentAdapter.clear();

        if (installmentList != null) {
            for (int i = 0; i < installmentList.size(); i++) {

                installmentAdapter.add(installmentList.get(i));

            }
        }
        installmentAdapter.notifyDataSetChanged();
    }

    /**
     * Example: bin "45432112" gives preFix "454321". With cardPrefix "" the length check fails, so
     * it requests installments; a later call with the same prefix only shows the existing
     * installment view; a new prefix such as "545454" requests again. A bin under six digits hides
     * the view.
     */
    private void manuelCardInstallment() {
        if (bin.length() >= 6) {
            String preFix = bin.substring(0, 6);

            if (cardPrefix.length() != 6) {
                cardPrefix = preFix;
                getMasterpassCardInstallment(cardPrefix);
            } else if (!cardPrefix.equals(preFix)) {
                cardPrefix = preFix;
                getMasterpassCardInstallment(cardPrefix);
            } else {
                installmentView.setVisibility(View.VISIBLE);
            }
        } else {
            installmentView.setVisibility(View.GONE);
        }
    }

    /**
     * The saved-card branch reads the spinner, 3D Secure box and CVC field from the checked row's
     * view. Any exception in that branch is only logged. The typed-card branch passes the save
     * checkbox on through fakeValidate.
     */
    public void submitCreditCard() {

        navigator().hideKeyboard();
        if (isSavedCardSelected()) {

            try {
                MasterPassCard card = masterpassCardAdapter.getItem(listMasterpassCards.getCheckedItemPosition());

                final View view = listMasterpassCards.getChildAt(listMasterpassCards.getCheckedItemPosition());
                tsInstallmentSpinner = (Spinner) view.findViewById(R.id.ts_installmentSpinner);
                TextValueModel selectedInstallmentValue = (TextValueModel) tsInstallmentSpinner.getSelectedItem();

                final CheckBox checkBox3dSecure = (CheckBox) view.findViewById(R.id.ts_checkbox_3d_secure);
                String is3dSecure = "0";
                if (checkBox3dSecure.isChecked()) {
                    is3dSecure = "1";
                }

                editTextCvcRegister = (MasterPassEditText) view.findViewById(R.id.edittext_cvc2);
                // The CVC is skipped when the server requires none or the field is disabled (mode
                // 2 with 3D Secure checked); otherwise at least 3 characters are needed.
                if (isCvcRequired == 0 || !editTextCvcRegister.isEnabled()) {
                    editTextCvcRegister = null;
                } else {
                    if (editTextCvcRegister.isEmpty() || editTextCvcRegister.getLength() < 3) {
                        Toast.makeText(getContext(), getString(R.string.control_security_number_of_card_masterpass), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                if (selectedInstallmentValue == null) {
                    showSimpleAlert(getString(R.string.choose_payment), getString(R.string.warning));
                    return;
                }

                registeredInstallmentCount = selectedInstallmentValue.getValue();

                // The request body holds the card's name, the first six characters of the masked
                // PAN and a fixed cvc value; the typed CVC field itself goes to the summary
                // screen.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("cardName", card.getName());
                jsonObject.addProperty("bin", card.getMaskedPan().substring(0, 6));
                jsonObject.addProperty("cvc", "000");

                ValidateMasterpassCallback callback = new ValidateMasterpassCallback((BaseActivity) getActivity(), CreditCardFragment.this, progress, card);

                KitapyurduREST
                    .getServiceInterface()
                    .validateMasterpassVpos(jsonObject.toString(), registeredInstallmentCount, is3dSecure)
                    .enqueue(callback);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else {
            boolean is_save_card = ((CheckBox) getView().findViewById(R.id.checkbox_save_masterpass)).isChecked();
            fakeValidate(is_save_card);

        }
    }

    /**
     * Checks run in order and only the first failure is shown: holder name, at least six BIN
     * digits, a non-placeholder year and month, then an installment. On success validateVpos is
     * sent with the BIN only, and FakeValidateCallback continues to getPurchaseToken.
     */
    private void fakeValidate(boolean isWantMasterpassRegister) {
        CheckBox checkBox3dSecure = (CheckBox) getView().findViewById(R.id.is3DSecure);
        String is3dSecure = "0";
        if (checkBox3dSecure.isChecked()) {
            is3dSecure = "1";
        }

        String cardHolderName = cardName.getText().toString();
        TextValueModel installment = (TextValueModel) installmentSpinner.getSelectedItem();

        TextValueModel yearSelected = (TextValueModel) expYearSpinner.getSelectedItem();
        TextValueModel monnthSelected = (TextValueModel) expMonthSpinner.getSelectedItem();

        if (cardHolderName.length() <= 0) {
            showSimpleAlert(getString(R.string.control_name_of_card_owner), getString(R.string.warning));
        } else if (bin.length() < 6) {
            showSimpleAlert(getString(R.string.control_number_of_card), getString(R.string.warning));

        } else if (yearSelected == null || monnthSelected == null || yearSelected.getValue().equals("0") || monnthSelected.getValue().equals("0")) {
            showSimpleAlert(getString(R.string.contro_last_use_date_of_card), getString(R.string.warning));
        } else if (installment == null) {
            showSimpleAlert(getString(R.string.choose_payment), getString(R.string.warning));

        } else {

            progress.setVisibility(View.VISIBLE);
            String category = "1";
            // No progress view goes to the callback because it was shown just above; later failure
            // paths hide it themselves.
            FakeValidateCallback callback = new FakeValidateCallback((BaseActivity) getActivity(), CreditCardFragment.this, null, isWantMasterpassRegister);
            KitapyurduREST
                .getServiceInterface()
                .validateVpos(bin, installment.getValue(), is3dSecure, category)
                .enqueue(callback);
        }
    }

    /**
     * Styles one card row: a checked row becomes bold with a darker background and, when it is a
     * saved card, shows the trash icon, 3D Secure box and second row. An unchecked row collapses
     * the CVC, installment and second rows.
     */
    @Override
    public void onCheckedChanged(CheckableRelativeLayout buttonView, boolean isChecked) {
        View imgTrash = buttonView.findViewById(R.id.img_trash);
        TextView txtCardName = (TextView) buttonView.findViewById(R.id.txt_card_name);
        View cvc2Layout = buttonView.findViewById(R.id.cvc2_container);
        CheckBox checkBox3dSecure = (CheckBox) buttonView.findViewById(R.id.ts_checkbox_3d_secure);
        View installmentLayout = buttonView.findViewById(R.id.ts_installmentLayout);

        View lnMpSecondRow = buttonView.findViewById(R.id.ln_mp_second_row);

        if (isChecked) {
            txtCardName.setTypeface(null, Typeface.BOLD);
            buttonView.setBackground(getResources().getDrawable(R.drawable.bg_bgcolor_darkwhite_radius));

            if (isSavedCardSelected()) {
                imgTrash.setVisibility(View.VISIBLE);

                checkBox3dSecure.setVisibility(View.VISIBLE);
                lnMpSecondRow.setVisibility(View.VISIBLE);
            } else {
                lnMpSecondRow.setVisibility(View.GONE);
            }

        } else {
            lnMpSecondRow.setVisibility(View.GONE);
            txtCardName.setTypeface(null, Typeface.NORMAL);
            cvc2Layout.setVisibility(View.GONE);
            imgTrash.setVisibility(View.GONE);
            checkBox3dSecure.setVisibility(View.GONE);
            installmentLayout.setVisibility(View.GONE);
            buttonView.setBackground(getResources().getDrawable(R.drawable.bg_bgcolor_white_radius));
        }

    }

    /**
     * Uses the shared token. After a successful delete, getToken runs the whole card-loading chain
     * again so the list rebuilds from the server.
     */
    @Override
    public void deleteCard(MasterPassCard card, String tokenPhone) {
        progress.setVisibility(View.VISIBLE);

        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).deleteCard(token, card.getName(), tokenPhone, new DeleteCardListener() {
            @Override
            public void onSuccess(DeleteCardResult deleteCardResult) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.setVisibility(View.GONE);

                            Toast.makeText(getContext(), getString(R.string.success), Toast.LENGTH_LONG).show();
                            getToken();
                        }
                    });
            }

            @Override
            public void onServiceError(final ServiceError serviceError) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.setVisibility(View.GONE);
                            TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.unexpected_error_error_code) + serviceError.getResponseCode());
                        }
                    });
            }

            @Override
            public void onInternalError(final InternalError internalError) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.setVisibility(View.GONE);
                            TelnedexUtils.showSimpleAlert(getContext(), internalError.getErrorDesc());
                        }
                    });
            }
        });

    }

    /**
     * Deletion is confirmed in the validation fragment first; that fragment reports back through
     * the ValidationListener this fragment implements.
     */
    @Override
    public void openDeleteCardFragment(MasterPassCard card, String tokenPhonNumber) {
        MasterpassCodeValidationFragment fragment = MasterpassCodeValidationFragment.newInstance(card, tokenPhonNumber, MasterpassCodeValidationFragment.ValidationType.DeleteCard, this);
        showMasterpassValidationFragment(fragment);
    }

    /**
     * Changes only the checked saved-card row. In mode 1 the CVC stays enabled; in mode 2 checking
     * 3D Secure disables and dims the CVC to 0.5 alpha and unchecking restores it. Mode 0 is left
     * alone because its CVC container is hidden.
     */
    @Override
    public void checked3dSecure(boolean checked) {
        ts3dSecureChecked = checked;
        if (isSavedCardSelected()) {
            final View view = listMasterpassCards.getChildAt(listMasterpassCards.getCheckedItemPosition());

            MasterPassEditText cvc2 = (MasterPassEditText) view.findViewById(R.id.edittext_cvc2);
            TextView txtCvc2 = (TextView) view.findViewById(R.id.textview_cvc2);
            View imgCvc2Help = view.findViewById(R.id.img_help);

            if (isCvcRequired == 1) {
                cvc2.setEnabled(true);
                cvc2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.edit_cvc2_background_active));
                txtCvc2.setAlpha((float) 1.0);
                imgCvc2Help.setEnabled(true);
                imgCvc2Help.setAlpha((float) 1.0);

            } else if (isCvcRequired == 2) {
                if (checked) {
                    cvc2.setEnabled(false);
                    cvc2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.edit_cvc2_background_passive));
                    txtCvc2.setAlpha((float) 0.5);
                    imgCvc2Help.setEnabled(false);
                    imgCvc2Help.setAlpha((float) 0.5);
                } else {
                    cvc2.setEnabled(true);
                    cvc2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.edit_cvc2_background_active));
                    txtCvc2.setAlpha((float) 1.0);
                    imgCvc2Help.setEnabled(true);
                    imgCvc2Help.setAlpha((float) 1.0);
                }
            }
        }
    }

    @Override
    public void setListViewHeightBasedOnChildren() {
        TelnedexUtils.setListViewHeightBasedOnChildren(listMasterpassCards);
    }

    /**
     * Last step of the typed-card non-save path: a successful validateVpos opens the summary, and
     * a re-login re-runs submitCreditCard from the start.
     */
    private class ValidateCallback extends KitapyurduFragmentCallback {

        public ValidateCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView);
        }

        @Override
        public void onSuccess(String resultText, JsonElement result) {
            super.onSuccess(resultText, result);
            OrderSummaryFragment fragment = OrderSummaryFragment.newInstance();
            navigator().openFragment(fragment);
        }

        @Override
        public void onFail(Integer code, String errorText, JsonElement element) {
            super.onFail(code, errorText, element);
            getFragment().showCartErrorAlert(code, errorText);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            ((CreditCardFragment) getFragment()).submitCreditCard();
        }
    }

    /**
     * Turning focusability off and back on drops the current focus while leaving the view
     * focusable afterwards.
     */
    private void removeFocusView(View view) {
        view.setFocusableInTouchMode(false);
        view.setFocusable(false);
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
    }

    private void hideKeyboardAndRemoveFocus() {
        navigator().hideKeyboard();
        removeFocusView(cardName);
        removeFocusView(cardNumber);
        removeFocusView(cvcNumber);
    }

    /**
     * The first matching case wins. A validated transaction result adopts the phone, saves it to
     * the server and reloads cards with getToken. A service error goes to verifyUser. An added
     * phone adopts the phone and starts the link flow.
     */
    @Override
    public void validationResult(MasterPassResult masterPassResult, ServiceResult serviceError, boolean isAdded, String phone, boolean isChecked, String refno, String token, String refNo2) {
        hideKeyboardAndRemoveFocus();

        if (masterPassResult != null) {
            if (masterPassResult.getValidateTransactionResult() != null) {
                tokenPhoneNumber = phone;
                updatePhoneNumber();
                getToken();
            }
        } else if (serviceError != null) {
            verifyUser(serviceError);
        } else if (isAdded) {
            tokenPhoneNumber = phone;
            getCardBankPhoneValidation(tokenPhoneNumber);
        }
    }

    /**
     * Requests a token in link mode, so GetTokenCallback calls linkToCard with this phone on
     * success.
     */
    private void getCardBankPhoneValidation(String phone) {
        GetTokenCallback callback = new GetTokenCallback((BaseActivity) getActivity(), CreditCardFragment.this, null, true, phone);
        KitapyurduREST
            .getServiceInterface()
            .getMasterpassToken(phone)
            .enqueue(callback);
    }

    /**
     * Passes the current referenceNo and the triggering response code on to the validation
     * fragment.
     */
    private void showGetCardBankPhoneValidationFragment(String phone, String errorCode) {
        MasterpassCodeValidationFragment fragment = MasterpassCodeValidationFragment.newInstance(MasterpassCodeValidationFragment.ValidationType.GetCardBankPhoneValidation, this, referenceNo, phone, errorCode, false);
        showMasterpassValidationFragment(fragment);
    }

    /**
     * Only response codes 5001, 5007 and 5008 open the validation fragment, each passing its own
     * code; any other code is ignored. It can run on a listener thread, which is handled because
     * showMasterpassValidationFragment posts to the UI thread.
     */
    public void verifyUser(ServiceResult serviceResult) {
        switch (serviceResult.getResponseCode()) {
            case "5001":
                showGetCardBankPhoneValidationFragment(tokenPhoneNumber, "5001");
                break;
            case "5007":
                showGetCardBankPhoneValidationFragment(tokenPhoneNumber, "5007");
                break;
            case "5008":
                showGetCardBankPhoneValidationFragment(tokenPhoneNumber, "5008");
                break;
        }
    }

    /**
     * Stores the phone before calling so that later calls use the same number. A verify-user
     * response saves the new reference and goes to verifyUser. Service error 3838 shows the
     * server's own description, while other service errors show a generic message with the code;
     * an internal error only hides the progress view.
     */
    private void linkToCard(String tokenPhone) {
        tokenPhoneNumber = tokenPhone;
        progress.setVisibility(View.VISIBLE);

        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).linkCardToClient(token, referenceNo, new LinkCardToClientListener() {
            @Override
            public void onVerifyUser(ServiceResult serviceError) {
                referenceNo = serviceError.getRefNo();
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.setVisibility(View.GONE);
                        }
                    });
                verifyUser(serviceError);
            }

            @Override
            public void onServiceError(final ServiceError serviceError) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.setVisibility(View.GONE);
                        }
                    });

                if (serviceError.getResponseCode().equals("3838")) {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TelnedexUtils.showSimpleAlert(getContext(), serviceError.getResponseDesc());
                            }
                        });
                } else {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.unexpected_error_error_code) + serviceError.getResponseCode());
                            }
                        });
                }
            }

            @Override
            public void onInternalError(InternalError internalError) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.setVisibility(View.GONE);
                        }
                    });

            }
        });
    }

    /**
     * On success the new reference is passed straight to getMasterpassCards; service and internal
     * errors show the typed-card layout on the UI thread.
     */
    private void checkMasterpass() {

        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).checkMasterPass(token, referenceNo, new CheckMasterPassListener() {
            @Override
            public void onSuccess(CheckMasterPassResult checkMasterPassResult) {
                referenceNo = checkMasterPassResult.getRefNo();
                getMasterpassCards(token, referenceNo);
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                referenceNo = serviceError.getRefNo();
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setLayoutNeverMasterpassOrderNoFoundNumber();
                        }
                    });
            }

            @Override
            public void onInternalError(InternalError internalError) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setLayoutNeverMasterpassOrderNoFoundNumber();
                        }
                    });
            }
        });
    }

    /**
     * Sends tokenPhoneNumber to the server; the callback stores it locally, so hasPhoneNumber
     * later returns true and the registration prompt stays hidden.
     */
    private void updatePhoneNumber() {
        UpdatePhoneCallBack callBack = new UpdatePhoneCallBack((BaseActivity) getActivity(), CreditCardFragment.this, progress);
        KitapyurduREST.getServiceInterface().updatePhoneNumber(tokenPhoneNumber).enqueue(callBack);
    }

    private class UpdatePhoneCallBack extends KitapyurduFragmentCallback {
        public UpdatePhoneCallBack(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView);
        }

        @Override
        public void onSuccess(String resultText, JsonElement result) {
            super.onSuccess(resultText, result);

            // Local storage is updated only after the server accepts the number, and apply saves
            // the change.
            UserLocalStorage userLocalStorage = UserLocalStorage.getInstance();
            userLocalStorage.setPhoneNumber(tokenPhoneNumber);
            userLocalStorage.apply();
        }

        @Override
        public void onFail(Integer code, String errorText, JsonElement element) {
            super.onFail(code, errorText, element);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            updatePhoneNumber();
        }
    }


    /**
     * Starts the typed-card purchase leg; the flag is carried through to realValidateCard, where
     * it decides whether to open the summary straight away.
     */
    private void getPurchaseToken(boolean isWantRegisterMasterpass) {
        GetPurchaseTokenCallback callback = new GetPurchaseTokenCallback((BaseActivity) getActivity(), CreditCardFragment.this, null, isWantRegisterMasterpass);
        KitapyurduREST.getServiceInterface().getPurchaseToken().enqueue(callback);
    }

    /**
     * The local referenceNo shadows the field, so the purchase reference goes only to getCardInfo
     * and leaves the wallet reference untouched.
     */
    private class GetPurchaseTokenCallback extends KitapyurduFragmentCallback {
        private final boolean isWantMasterpassRegister;

        public GetPurchaseTokenCallback(BaseActivity activity, BaseFragment fragment, View progressView, boolean isWantRegisterMasterpass) {
            super(activity, fragment, progressView);
            this.isWantMasterpassRegister = isWantRegisterMasterpass;
        }

        @Override
        public void onSuccess(String resultText, JsonElement result) {
            super.onSuccess(resultText, result);
            JsonObject jsonObject = result.getAsJsonObject();

            String referenceNo = jsonObject.get("reference_no").getAsString();
            String purcToken = jsonObject.get("token").getAsString();

            getCardInfo(purcToken, referenceNo, isWantMasterpassRegister);
        }

        @Override
        public void onFail(Integer code, String errorText, JsonElement element) {
            super.onFail(code, errorText, element);
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Links fakeValidate to the purchase-token step; on failure it hides the progress view, since
     * none was given to the base class, and shows the cart error alert.
     */
    private class FakeValidateCallback extends KitapyurduFragmentCallback {
        private final boolean isWantMasterpassRegister;

        public FakeValidateCallback(BaseActivity activity, BaseFragment fragment, View progressView, boolean isWantMasterpassRegister) {
            super(activity, fragment, progressView);
            this.isWantMasterpassRegister = isWantMasterpassRegister;
        }

        @Override
        public void onSuccess(String resultText, JsonElement result) {
            super.onSuccess(resultText, result);

            getPurchaseToken(isWantMasterpassRegister);
        }

        @Override
        public void onFail(Integer code, String errorText, JsonElement element) {
            super.onFail(code, errorText, element);
            progress.setVisibility(View.GONE);
            getFragment().showCartErrorAlert(code, errorText);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            ((CreditCardFragment) getFragment()).fakeValidate(isWantMasterpassRegister);
        }
    }

    /**
     * directPurchase reads the number and CVC from the edit text views themselves, while month,
     * year and installment come from the spinners, already checked in fakeValidate. The unchecked
     * checkbox is built only to fill that argument.
     */
    private void getCardInfo(String purchaseToken, String purchaseReferenceNumber, final boolean isWantMasterpassRegister) {

        TextValueModel expMonth = (TextValueModel) expMonthSpinner.getSelectedItem();
        TextValueModel expyear = (TextValueModel) expYearSpinner.getSelectedItem();
        TextValueModel installment = (TextValueModel) installmentSpinner.getSelectedItem();

        CheckBox userDefinedData = new CheckBox(getContext());
        userDefinedData.setChecked(false);
        KitapyurduREST.getMasterpassServiceInterface(tokenPhoneNumber).directPurchase(
            purchaseToken,
            cardNumber,
            Integer.parseInt(expMonth.getValue()),
            Integer.parseInt(expyear.getValue()),
            1,
            "11111",
            purchaseReferenceNumber,
            Integer.valueOf(Integer.parseInt(installment.getValue())),
            null,
            null,
            "11111",
            cvcNumber,
            userDefinedData,
            new DirectPurchaseListener() {
                @Override
                public void onSuccess(DirectPurchaseResult directPurchaseResult) {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Only a returned card moves on; realValidateCard receives the
                                // save flag as shouldOpenSummary and false for
                                // shouldUpdatePaymentMethod.
                                if (directPurchaseResult.getCard() != null) {
                                    realValidateCard(directPurchaseResult.getCard(), isWantMasterpassRegister, false);
                                }
                            }
                        });

                }

                @Override
                public void onServiceError(ServiceError serviceError) {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.setVisibility(View.GONE);

                                TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.unexpected_error_error_code) + serviceError.getResponseCode());
                            }
                        });
                }

                @Override
                public void onVerifyUser(ServiceResult serviceError) {
                    referenceNo = serviceError.getRefNo();
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.setVisibility(View.GONE);
                            }
                        });
                    verifyUser(serviceError);
                }

                @Override
                public void onInternalError(final InternalError internalError) {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.setVisibility(View.GONE);

                                // Internal error E005 gets the security-number toast and E003 the
                                // card-number toast; any other code shows a general
                                // card-information alert.
                                if (internalError.getErrorCode().equals("E005")) {
                                    Toast.makeText(getContext(), getString(R.string.control_security_number_of_card), Toast.LENGTH_LONG).show();
                                } else if (internalError.getErrorCode().equals("E003")) {
                                    Toast.makeText(getContext(), getString(R.string.control_number_of_card), Toast.LENGTH_LONG).show();

                                } else {
                                    TelnedexUtils.showSimpleAlert(getContext(), getString(R.string.error_card_information));
                                }
                            }
                        });
                }
            }
        );
    }

    /**
     * After checks on the name, a 16-digit number that passes CreditCardValidator, a CVV of at
     * least 3 characters and the spinner selections, it branches three ways. Saving opens the
     * summary with the typed details. Otherwise the first call sets the payment method to "vpos",
     * and SetPaymentMethodCallback calls back with shouldUpdatePaymentMethod true, which sends the
     * full validateVpos. A 15-digit number, for example, stops at the number check.
     */
    private void realValidateCard(Card card, boolean shouldOpenSummary, boolean shouldUpdatePaymentMethod) {
        CheckBox checkBox3dSecure = (CheckBox) getView().findViewById(R.id.is3DSecure);
        String is3dSecure = "0";
        if (checkBox3dSecure.isChecked()) {
            is3dSecure = "1";
        }

        // The save flag is "1" only on the summary branch, so validateVpos on the update branch
        // always gets "0".
        String is_save_card = shouldOpenSummary ? "1" : "0";

        String cardHolderName = ((EditText) getView().findViewById(R.id.cardName)).getText().toString();
        TextValueModel installment = (TextValueModel) installmentSpinner.getSelectedItem();

        TextValueModel yearSelected = (TextValueModel) expYearSpinner.getSelectedItem();
        TextValueModel monthSelected = (TextValueModel) expMonthSpinner.getSelectedItem();

        // These locals shadow the cardNumber and cardName fields; the number and CVV come from the
        // purchase result, not from the form.
        String cardNumber = card.getCardNumber();
        String cardName = cardHolderName;
        String cvv = card.getCvv();

        if (cardName.length() <= 0) {
            progress.setVisibility(View.GONE);
            showSimpleAlert(getString(R.string.control_name_of_card_owner), getString(R.string.warning));
        } else if (cardNumber.length() != 16 || !CreditCardValidator.validate(cardNumber)) {
            progress.setVisibility(View.GONE);
            showSimpleAlert(getString(R.string.control_number_of_card), getString(R.string.warning));
        } else if (cvv.length() < 3) {
            progress.setVisibility(View.GONE);
            showSimpleAlert(getString(R.string.control_security_number_of_card), getString(R.string.warning));
        } else if (yearSelected == null || monthSelected == null) {
            progress.setVisibility(View.GONE);
            showSimpleAlert(getString(R.string.contro_last_use_date_of_card), getString(R.string.warning));
        } else if (installment == null) {
            progress.setVisibility(View.GONE);
            showSimpleAlert(getString(R.string.choose_payment), getString(R.string.warning));
        } else if (shouldOpenSummary) {
            progress.setVisibility(View.GONE);
            OrderSummaryFragment fragment = OrderSummaryFragment.newInstance(true, getCreditCardInfoModel(), tokenPhoneNumber);
            navigator().openFragment(fragment);
        } else if (shouldUpdatePaymentMethod) {
            ValidateCallback callback = new ValidateCallback((BaseActivity) getActivity(), CreditCardFragment.this, progress);
            KitapyurduREST
                .getServiceInterface()
                .validateVpos(cardNumber, cardName, monthSelected.getValue(), yearSelected.getValue(), cvv, installment.getValue(), is3dSecure, is_save_card)
                .enqueue(callback);
        } else {
            SetPaymentMethodCallback callback = new SetPaymentMethodCallback(
                (BaseActivity) getActivity(), CreditCardFragment.this, null, card
            );
            KitapyurduREST.getServiceInterface()
                .setPaymentMethod("vpos")
                .enqueue(callback);
        }


    }

    /**
     * Holds the purchased card across the payment-method call. Success calls realValidateCard
     * again with shouldUpdatePaymentMethod true; a re-login restarts with false, so
     * setPaymentMethod is sent again first.
     */
    private class SetPaymentMethodCallback extends KitapyurduFragmentCallback {

        Card card;

        public SetPaymentMethodCallback(BaseActivity activity, BaseFragment fragment, View progressView, Card card) {
            super(activity, fragment, progressView);
            this.card = card;
        }

        @Override
        public void onSuccess(String resultText, JsonElement result) {
            super.onSuccess(resultText, result);
            realValidateCard(card, false, true);
        }

        @Override
        public void onFail(Integer code, String errorText, JsonElement element) {
            super.onFail(code, errorText, element);
            progress.setVisibility(View.GONE);
            getFragment().showCartErrorAlert(code, errorText);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            realValidateCard(card, false, false);
        }
    }

    /**
     * Hands over the card-number and CVC edit text views rather than their text; the int getters
     * parse the spinner values, so the "0" placeholder would give 0.
     */
    private CreditCardInfoModel getCreditCardInfoModel() {
        return new CreditCardInfoModel(
            getExpMonthValue(),
            getExpYearValue(),
            getInstallementValue(),
            getCardHolderName(),
            getCardNumber(),
            getCvcNumber());
    }

    /**
     * On success it opens the summary with the saved card, the row's CVC field (null when no CVC
     * was needed) and the installment chosen at submit; a re-login re-runs submitCreditCard.
     */
    private class ValidateMasterpassCallback extends KitapyurduFragmentCallback {

        MasterPassCard masterPassCard;

        public ValidateMasterpassCallback(BaseActivity activity, BaseFragment fragment, View progressView, MasterPassCard masterPassCard) {
            super(activity, fragment, progressView);
            this.masterPassCard = masterPassCard;
        }

        @Override
        public void onSuccess(String resultText, JsonElement result) {
            super.onSuccess(resultText, result);
            if (masterPassCard != null) {
                OrderSummaryFragment fragment = OrderSummaryFragment.newInstance(masterPassCard, tokenPhoneNumber, editTextCvcRegister, registeredInstallmentCount);
                navigator().openFragment(fragment);
            }

        }

        @Override
        public void onFail(Integer code, String errorText, JsonElement element) {
            super.onFail(code, errorText, element);
            getFragment().showCartErrorAlert(code, errorText);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            ((CreditCardFragment) getFragment()).submitCreditCard();
        }
    }

    /**
     * Turns the installments.data object into spinner entries and a message list that line up by
     * position, in key-set order. It records is_cvc_required and checks isSavedCardSelected at
     * response time to decide which spinner to fill.
     */
    private class CreditCardDetailsCallback extends KitapyurduFragmentCallback {
        public CreditCardDetailsCallback(BaseActivity activity, BaseFragment fragment, View progressView) {
            super(activity, fragment, progressView);
        }

        @Override
        public void onSuccess(String resultText, JsonElement result) {
            super.onSuccess(resultText, result);

            CreditCardFragment fragment = (CreditCardFragment) getFragment();

            JsonObject response = result.getAsJsonObject();
            JsonObject installmentsObj = response.get("installments").getAsJsonObject().get("data").getAsJsonObject();

            Set<String> setObj = installmentsObj.keySet();
            ArrayList<TextValueModel> list = new ArrayList<>();
            List<String> listMessages = new ArrayList<>();

            for (String key : setObj) {
                JsonObject installment = installmentsObj.get(key).getAsJsonObject();
                InstallmentModel installmentModel = new Gson().fromJson(installment, InstallmentModel.class);
                TextValueModel installmentValue = new TextValueModel();
                installmentValue.setValue(installmentModel.getCount().toString());
                installmentValue.setText(installmentModel.getText());
                listMessages.add(installmentModel.getMessage());
                list.add(installmentValue);
            }

            isCvcRequired = response.get("is_cvc_required").getAsInt();

            // For a saved card, a new adapter is bound to the checked row's spinner and stored in
            // the shared installmentAdapter field, so createInstallmentSpinner fills that row.
            // Messages go to the card adapter, and the CVC container is shown for modes 1 and 2
            // and hidden for 0.
            if (isSavedCardSelected()) {
                View view = listMasterpassCards.getChildAt(listMasterpassCards.getCheckedItemPosition());

                View installmentView = view.findViewById(R.id.ts_installmentLayout);
                tsInstallmentSpinner = (Spinner) view.findViewById(R.id.ts_installmentSpinner);

                installmentAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
                masterpassCardAdapter.setListInstallmentMessages(listMessages);

                tsInstallmentSpinner.setAdapter(installmentAdapter);
                installmentView.setVisibility(View.VISIBLE);
                fragment.createInstallmentSpinner(list);

                View checkBox3DSecure = view.findViewById(R.id.cvc2_container);
                if (isCvcRequired == 1 || isCvcRequired == 2) {
                    checkBox3DSecure.setVisibility(View.VISIBLE);
                } else if (isCvcRequired == 0) {
                    checkBox3DSecure.setVisibility(View.GONE);
                }
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.ts_checkbox_3d_secure);
                // Puts back the 3D Secure state the adapter last reported, because rebuilding the
                // row can lose it.
                checkBox.setChecked(ts3dSecureChecked);

                masterpassCardAdapter.notifyDataSetChanged();
                TelnedexUtils.setListViewHeightBasedOnChildren(listMasterpassCards);

            } else {
                // For typed entry the main spinner gets a fresh adapter, and the message list is
                // swapped in so its positions match the new entries.
                installmentAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
                installmentSpinner.setAdapter(installmentAdapter);
                fragment.installmentView.setVisibility(View.VISIBLE);
                fragment.createInstallmentSpinner(list);
                fragment.listInstallmentMessages = listMessages;
            }
        }

        @Override
        public void onFail(Integer code, String errorText, JsonElement element) {
            super.onFail(code, errorText, element);
            Toast.makeText(getActivity(), errorText, Toast.LENGTH_LONG).show();
        }
    }
}
