/*
 * Shows and edits the signed-in user's account details. On view creation it requests the account
 * record, and only when that request succeeds does it request the currency list, whose success
 * handler fills the form and builds the currency picker, so the form stays hidden until both
 * responses are in. Edits are checked by validate and sent by onUpdateButtonClick, which picks one
 * of two update calls depending on whether a birth date is set. The birth date lives in the year,
 * month and day fields, with -1 in any of them meaning no date and month held as 1 to 12. Phone
 * changes are handed to other fragments that report back through the listener methods, which
 * reload the account record and show a confirmation.
 */
package com.telnedex.kitapyurdu.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.CrashLogger;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.InputBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.login.AddNewPhoneFragment;
import com.telnedex.kitapyurdu.login.AddPhoneFragment;
import com.telnedex.kitapyurdu.login.OtpValidationFragment;
import com.telnedex.kitapyurdu.model.AccountInfoModel;
import com.telnedex.kitapyurdu.model.CurrencyModel;
import com.telnedex.kitapyurdu.model.PickerDialogModel;
import com.telnedex.kitapyurdu.model.UpdatePhoneModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.utils.StringUtils;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AccountInfoFragment extends InputBaseFragment
        implements DatePickerDialog.OnDateSetListener,
        InputViewWithTextView.InputViewOnClickListener,
        AddPhoneFragment.AddPhoneFragmentListener,
        OtpValidationFragment.OtpValidationFragmentListener {
    public static final String TAG = "AccountInfoFragment";
    private View fullProgress;
    /**
     * Null until AccountInfoCallback succeeds; openUpdatePhoneFragment and updateView read it, so
     * they rely on that load having finished.
     */
    private AccountInfoModel accountInfo;
    private List<CurrencyModel> currencyModelList;
    /**
     * Currency code to display title, filled by CurrencyCallback; the map is final, so a repeated
     * load adds to it and overwrites titles for codes already present.
     */
    private final Map<String, String> currencyData = new HashMap<>();
    /**
     * Currency code of the current choice, taken from the account record and then from the picker;
     * an empty value fails validate.
     */
    private String selectedCurrency = "";
    /**
     * Each of year, month and day is -1 when no birth date is chosen; month is one-based here,
     * while the picker works zero-based.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;
    /**
     * Only set through the flagged newInstance; decides whether the phone-update success alert
     * also navigates back.
     */
    private boolean isCameFromSecuritySettingsFragment = false;

    private NestedScrollView mainScrollView;

    private InputViewWithTextView nameView;
    private InputViewWithTextView surnameView;
    private InputViewWithTextView emailView;
    private InputViewWithTextView nickNameView;
    private InputViewWithTextView currencyView;
    private InputViewWithTextView birthDateView;
    private InputViewWithTextView phoneView;
    private InputViewWithTextView idView;

    /**
     * Tags passed to the input views so the shared click callbacks can tell which view fired.
     */
    private static final String birthDateViewTag = "birthDateView";
    private static final String phoneViewTag = "phoneViewTag";

    public static AccountInfoFragment newInstance() {
        return new AccountInfoFragment();
    }

    public static AccountInfoFragment newInstance(boolean isCameFromSecuritySettingsFragment) {
        AccountInfoFragment fragment = new AccountInfoFragment();
        fragment.isCameFromSecuritySettingsFragment = isCameFromSecuritySettingsFragment;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_account_info, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainScrollView = view.findViewById(R.id.mainScrollView);
        nameView = view.findViewById(R.id.nameView);
        surnameView = view.findViewById(R.id.surnameView);
        emailView = view.findViewById(R.id.emailView);

        birthDateView = view.findViewById(R.id.birthDateView);
        nickNameView = view.findViewById(R.id.nickNameView);

        currencyView = view.findViewById(R.id.currencyView);
        idView = view.findViewById(R.id.idView);
        phoneView = view.findViewById(R.id.phoneView);
        fullProgress = view.findViewById(R.id.progress);

        View updateButton = view.findViewById(R.id.updateButton);
        updateButton.setOnClickListener(v -> onUpdateButtonClick());

        // Kept hidden until updateView runs after both network loads succeed.
        mainScrollView.setVisibility(View.GONE);
        nickNameView.initIconInfo(this, "nickNameView");
        birthDateView.initIconInfo(this, "birthDateView");

        // The birth date view acts as a tap target with its drop-down arrow hidden; taps arrive in
        // dropDownClickListener with birthDateViewTag.
        birthDateView.initDropDown("", birthDateViewTag, this);
        birthDateView.setDropDownButtonVisible(false);

        phoneView.initRightTextButton(this, phoneViewTag);

        // Starts the load chain: account record, then currency list, then form fill.
        getAccountInfo();
    }

    @Override
    public void dropDownClickListener(String tag) {
        if (birthDateViewTag.equals(tag)) {
            showBirthdayPicker();
        }
    }

    @Override
    public void rightTextOnClickListener(String tag) {
        if (Objects.equals(tag, phoneViewTag)) {
            openUpdatePhoneFragment();
        }
    }

    /**
     * Called by the currency picker built in initCurrencyDropDown, which registers the selection
     * type "currency"; other selection types are ignored.
     */
    @Override
    public void selectedValueChange(String selectionType, String selectedValue, String selectedTitle) {
        if ("currency".equals(selectionType)) {
            selectedCurrency = selectedValue;

            currencyView.setInputText(selectedTitle);
            currencyView.setSelectedValue(selectedValue);
        }
    }

    /**
     * The y offset is the grandparent's top plus the view's own top within its parent; with scroll
     * false nothing moves, which lets validate scroll to only one field.
     */
    protected void scrollToView(InputViewWithTextView targetView, boolean scroll) {
        if (scroll) {
            int top = ((View) targetView.getParent().getParent()).getTop() + targetView.getTop();
            mainScrollView.smoothScrollTo(0, top);
        }
    }

    /**
     * Checks every field rather than stopping at the first failure, so all errors show at once;
     * focusSet makes only the first failing field scroll into view. Old errors are cleared first
     * by resetErrors.
     */
    private boolean validate() {
        resetErrors();
        boolean isValid = true;
        // only the first invalid field is scrolled to
        boolean focusSet = false;
        if (TextUtils.isEmpty(nameView.getText())) {
            nameView.setError(R.string.fill_in_required_field);
            scrollToView(nameView, true);
            focusSet = true;
            isValid = false;
        }
        if (TextUtils.isEmpty(surnameView.getText())) {
            surnameView.setError(R.string.fill_in_required_field);
            scrollToView(surnameView, !focusSet);
            isValid = false;
            focusSet = true;
        }
        if (!TelnedexUtils.isValidEmail(emailView.getText())) {
            emailView.setError(R.string.pleaseEnterValidEmail);
            scrollToView(emailView, !focusSet);
            isValid = false;
            focusSet = true;
        }

        // Last check, so focusSet need not be updated after it.
        if (TextUtils.isEmpty(selectedCurrency)) {
            currencyView.setError(R.string.fill_in_currency_field);
            scrollToView(currencyView, !focusSet);
            isValid = false;
        }

        return isValid;
    }

    /**
     * Runs only when validate passes; text fields are trimmed before sending, and the currency
     * sent is the code, not the displayed title.
     */
    private void onUpdateButtonClick() {
        if (validate()) {
            String currency = selectedCurrency;
            String firstName = nameView.getText().trim();
            String surName = surnameView.getText().trim();
            String email = emailView.getText().trim();
            String nickName = nickNameView.getText().trim();
            String idCode = idView.getText().trim();

            // The same callback instance serves either update call below.
            UpdateAccountCallback updateAccountCallback = new UpdateAccountCallback((BaseActivity) getActivity(), this, fullProgress);

            // Any -1 part means no birth date, so the call without date fields is used; otherwise
            // the parts go as plain strings, for example 5 March 1990 becomes "5", "3", "1990"
            // with no zero padding.
            if (year == -1 || month == -1 || day == -1) {
                KitapyurduREST.getServiceInterface()
                        .updateAccountInfoWithoutBirthDate(firstName, surName, nickName, email, currency, idCode)
                        .enqueue(updateAccountCallback);
            } else {
                KitapyurduREST.getServiceInterface()
                        .updateAccountInfo(firstName, surName, nickName, email, currency, day + "", month + "", year + "", idCode)
                        .enqueue(updateAccountCallback);
            }
        }
    }

    /**
     * Opens the update screen when the account already has a phone number and the add screen when
     * it has none; this fragment is passed in so those screens can report back through
     * successPhoneUpdate or successOtpValidation.
     */
    private void openUpdatePhoneFragment() {
        if (!TextUtils.isEmpty(accountInfo.getPhoneNumber())) {
            navigator().showFragment(PhoneUpdateFragment.newInstance(this, false), PhoneUpdateFragment.TAG);
        } else {
            navigator().showFragment(AddNewPhoneFragment.newInstance(this, false), AddNewPhoneFragment.TAG);
        }
    }

    @Override
    public void infoIconOnClickListener(String requestorTag) {
        if (Objects.equals(requestorTag, "nickNameView"))
            showSimpleAlert(getString(R.string.nickname_icon_info));
        else if (Objects.equals(requestorTag, birthDateViewTag))
            showSimpleAlert(getString(R.string.birthdate_icon_info));
    }


    /**
     * Opens a spinner date picker starting at the stored date, or 1 January 1990 when none is set,
     * limited to dates from 1 January 1900 through today.
     */
    private void showBirthdayPicker() {
        Calendar calendar = Calendar.getInstance();

        int selectedYear = 1990;
        int selectedMonth = 1;
        int selectedDay = 1;

        if (year != -1 && month != -1 && day != -1) {
            selectedYear = this.year;
            selectedMonth = this.month;
            selectedDay = this.day;
        }

        DatePickerDialog datePickerDialog = new SpinnerDatePickerDialogBuilder()
                .context(getContext())
                .callback(this)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(selectedYear, selectedMonth - 1, selectedDay)
                .maxDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                .minDate(1900, 0, 1)
                .build();
        // The neutral Clear button removes the date by setting all three parts back to -1.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.clear), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                resetBirthDate();
            }
        });
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Converts the picker's zero-based month back to one-based before storing.
        setDateToText(year, monthOfYear + 1, dayOfMonth);
    }

    @Override
    public void refresh() {
        super.refresh();
        if (isInitFragment) {
            navigator().changeNavigationBar(NavigationBarType.BackButton_Text_Empty, getString(R.string.my_account_info));
        }
    }

    /**
     * Stores the date and shows it as two-digit day, month name from the default locale and year,
     * for example (1990, 3, 5) gives "05 March 1990" in an English locale; month must be 1 to 12
     * for the name lookup.
     */
    private void setDateToText(int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.month = monthOfYear;
        this.day = dayOfMonth;

        DateFormatSymbols dfs = new DateFormatSymbols();
        String monthsName = dfs.getMonths()[this.month - 1];

        birthDateView.setInputText(String.format("%02d", dayOfMonth) + " " + monthsName + " " + this.year);
    }

    private void resetBirthDate() {
        this.year = -1;
        this.month = -1;
        this.day = -1;
        birthDateView.setInputTextEmpty();
    }

    /**
     * Parses a "year-month-day" string such as "1990-03-05" into 1990, 3, 5. Null only clears the
     * text and leaves the stored parts as they were; a string without exactly three parts changes
     * nothing; a non-numeric part makes parseInt throw.
     */
    private void setTextToDate(String date) {
        if (date == null) {
            birthDateView.setInputTextEmpty();
            return;
        }
        String[] result = date.split("-");
        if (result.length != 3)
            return;
        year = Integer.parseInt(result[0]);
        month = Integer.parseInt(result[1]);
        day = Integer.parseInt(result[2]);

        setDateToText(year, month, day);
    }

    /**
     * idView is cleared here although validate never sets an error on it.
     */
    private void resetErrors() {
        nameView.setError("");
        surnameView.setError("");
        emailView.setError("");
        currencyView.setError("");
        idView.setError("");
    }

    /**
     * Needs accountInfo loaded; the phone, when present, is shown with a leading "+" and
     * parenthesised formatting, and the form is made visible only at the end.
     */
    private void updateView() {
        nameView.setInputText(accountInfo.getFirstName());
        surnameView.setInputText(accountInfo.getLastName());
        emailView.setInputText(accountInfo.getEmail());
        nickNameView.setInputText(accountInfo.getNickname());
        phoneView.setInputText(TextUtils.isEmpty(accountInfo.getPhoneNumber()) ? "" : "+"+StringUtils.getFormattedPhoneNumberWithParenthesses(accountInfo.getPhoneNumber()));
        idView.setInputText(accountInfo.getNationalityNumber());

        setTextToDate(accountInfo.getDateBirth());

        mainScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds picker entries from currencyData in HashMap iteration order, so the list is not
     * sorted; the shown text is the title for selectedCurrency, and get returns null when that
     * code has no entry.
     */
    private void initCurrencyDropDown() {
        List<PickerDialogModel> temp = new ArrayList<>();
        for (Map.Entry<String, String> entry : currencyData.entrySet()) {
            temp.add(new PickerDialogModel(entry.getKey(), entry.getValue()));
        }
        currencyView.initDropDown(getString(R.string.field_currency), temp, selectedCurrency, this, selectedCurrency, "currency");
        currencyView.setInputText(currencyData.get(selectedCurrency));
    }

    /**
     * Reached after an OTP step finishes; reloads the account record so the new phone number
     * appears.
     */
    @Override
    public void successOtpValidation(JsonElement data, String message) {
        getAccountInfo();
        showSuccessPhoneUpdatePopUp(message);
    }

    /**
     * When the server says verification is needed, the response data is passed on to the OTP
     * screen with this fragment as listener, and the reload waits for successOtpValidation;
     * otherwise the reload and popup happen at once.
     */
    @Override
    public void successPhoneUpdate(JsonElement data, String message) {
        UpdatePhoneModel updatePhoneModel = (UpdatePhoneModel) ConverterUtils.jsonElementToModel(data, UpdatePhoneModel.class);
        if (updatePhoneModel.isVerificationRequired()) {
            navigator().showFragment(PhoneUpdateFragmentOnSmsOtpActivation.newInstance(this, data, OtpValidationFragment.OtpValidationType.PhoneUpdateOtp), OtpValidationFragment.TAG);
        } else {
            getAccountInfo();
            showSuccessPhoneUpdatePopUp(message);
        }
    }

    /**
     * Falls back to a fixed success text when the server message is empty; when opened from
     * security settings the alert also goes back.
     */
    private void showSuccessPhoneUpdatePopUp(String message) {
        if (TextUtils.isEmpty(message))
            message = getString(R.string.phone_number_updated_succesfully);
        if (isCameFromSecuritySettingsFragment) {
            showSimpleAlertWithGoBack(message);
        } else {
            showSimpleAlert(message);
        }
    }

    @Override
    public void wantChangeAccountPhoneNumber() {
        // no op
    }

    /**
     * Loads the account record, saves it to preferences, takes its currency code as the current
     * choice and refreshes the account header image.
     */
    private class AccountInfoCallback extends KitapyurduFragmentCallback {
        public AccountInfoCallback(BaseActivity baseActivity, BaseFragment baseFragment, View fullProgress) {
            super(baseActivity, baseFragment, fullProgress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            AccountInfoModel accountInfo = new Gson().fromJson(data, AccountInfoModel.class);
            navigator().setAccountInfoToPrefs(accountInfo);
            AccountInfoFragment.this.accountInfo = accountInfo;
            selectedCurrency = AccountInfoFragment.this.accountInfo.getCurrencyCode();
            navigator().setImageAccountHeader();
        }

        @Override
        public void onFail(Integer requestCode, String message, JsonElement errorData) {
            super.onFail(requestCode, message, errorData);
            // The retry alert re-sends the same account request.
            showRetryAlertWithBack(message, AccountInfoFragment.this::getAccountInfo);
        }

        @Override
        public void onLoginSuccess() {
            super.onLoginSuccess();
            // After a login prompt succeeds, the account request is repeated.
            getAccountInfo();
        }

        @Override
        public void onComplete(boolean isFail, String failMessage) {
            // On success the base completion handling is skipped and the currency request starts
            // instead, so the form fill waits for that second response.
            if (isSuccessRequest()) {
                getCurrencyList();
            } else {
                super.onComplete(isFail, failMessage);
                if (isFail) {
                    showRetryAlertWithBack(failMessage, () -> getAccountInfo());
                }
            }
        }

    }

    /**
     * Parses the currency list, adds each code and title to currencyData, then fills the form and
     * builds the picker; updateView runs first because the picker reads selectedCurrency set
     * during the account load.
     */
    private class CurrencyCallback extends KitapyurduFragmentCallback {
        public CurrencyCallback(BaseActivity baseActivity, BaseFragment baseFragment, View fullProgress) {
            super(baseActivity, baseFragment, fullProgress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<CurrencyModel>>() {
            }.getType();
            currencyModelList = gson.fromJson(data, type);
            for (CurrencyModel model : currencyModelList) {
                currencyData.put(model.getCode(), model.getTitle());
            }
            updateView();
            initCurrencyDropDown();
        }

        @Override
        public void onFail(Integer requestCode, String message, JsonElement errorData) {
            super.onFail(requestCode, message, errorData);
            showRetryAlertWithBack(message, AccountInfoFragment.this::getCurrencyList);
        }

        @Override
        public void onComplete(boolean isFail, String failMessage) {
            super.onComplete(isFail, failMessage);
            if (isFail) {
                showRetryAlertWithBack(failMessage, () -> getCurrencyList());
            }
        }
    }

    /**
     * Built without the extra flag the two load callbacks pass to the base constructor.
     */
    private class UpdateAccountCallback extends KitapyurduFragmentCallback {
        public UpdateAccountCallback(BaseActivity baseActivity, BaseFragment baseFragment, View fullProgress) {
            super(baseActivity, baseFragment, fullProgress);
        }

        @Override
        public void onSuccess(String message, JsonElement data) {
            super.onSuccess(message, data);
            // The alert both shows the server message and navigates back from this screen.
            showSimpleAlertWithGoBack(message);

            // The email saved locally and given to the crash logger is the trimmed text from the
            // field, paired with the customer id already in local storage.
            UserLocalStorage userLocalStorage = UserLocalStorage.getInstance();
            String newEmail = emailView.getText().trim();
            String customerId = userLocalStorage.getCustomerId();
            userLocalStorage.setEmail(newEmail);
            userLocalStorage.apply();
            CrashLogger.getInstance().setUserInfo(customerId, newEmail);
        }

        @Override
        public void onFail(Integer requestCode, String message, JsonElement errorData) {
            super.onFail(requestCode, message, errorData);
            showSimpleAlert(message);
        }
    }

    /**
     * Each call creates a new callback, so a retry starts a fresh request.
     */
    private void getCurrencyList() {
        CurrencyCallback currencyCallback = new CurrencyCallback((BaseActivity) getActivity(), this, fullProgress);
        KitapyurduREST.getServiceInterface().getCurrencyList().enqueue(currencyCallback);
    }

    private void getAccountInfo() {
        AccountInfoCallback accountInfoCallback = new AccountInfoCallback((BaseActivity) getActivity(), this, fullProgress);
        KitapyurduREST.getServiceInterface().getAccountInfo().enqueue(accountInfoCallback);
    }
}
