/*
 * Builds the contact form: a subject drop-down, name, email and message inputs, and a send button.
 * onViewCreated wires the views and requests the subject list. A non-empty reply goes to fillForm,
 * which fills the drop-down and, for a signed-in user, locks name and email to the account values.
 * fillForm may also preselect a subject and prefill the message from newInstance arguments.
 * Choosing a subject comes back through selectedValueChange, which updates selectedSubject.
 * sendMessage checks every field against that state and posts the message only when all checks
 * pass, and the optional listener is told when the fragment detaches.
 */
package com.telnedex.kitapyurdu.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.BaseActivity;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.common.fragment.InputBaseFragment;
import com.telnedex.kitapyurdu.common.storage.UserLocalStorage;
import com.telnedex.kitapyurdu.common.type.NavigationBarType;
import com.telnedex.kitapyurdu.model.ContactBaseModel;
import com.telnedex.kitapyurdu.model.ContactSubjectModel;
import com.telnedex.kitapyurdu.model.PickerDialogModel;
import com.telnedex.kitapyurdu.rest.KitapyurduFragmentCallback;
import com.telnedex.kitapyurdu.rest.KitapyurduREST;
import com.telnedex.kitapyurdu.utils.ConverterUtils;
import com.telnedex.kitapyurdu.utils.TelnedexUtils;
import com.telnedex.kitapyurdu.viewComponents.inputWithTextView.InputViewWithTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactFragment extends InputBaseFragment {

    public static final String TAG = "ContactFragment";
    private RelativeLayout progressLayout;

    private InputViewWithTextView subjectView;
    /**
     * "-1" means no subject has been chosen yet; sendMessage rejects the form while it still holds
     * that value.
     */
    private String selectedSubject = "-1";
    private InputViewWithTextView nameView;
    private InputViewWithTextView emailView;
    private InputViewWithTextView messageView;

    /**
     * Set only by the two-argument newInstance and null otherwise, in which case onDetach does
     * nothing.
     */
    private ContactFragmentListener listener;
    /**
     * Subject id to preselect on the first fillForm; fillForm clears it, so later fills do not
     * reapply it.
     */
    private String willChoosenSubjectId;
    /**
     * Text placed in the message input once; fillForm clears it after use.
     */
    private String message;

    public static ContactFragment newInstance() {
        ContactFragment fragment = new ContactFragment();
        return fragment;
    }

    public static ContactFragment newInstance(boolean tabbarVisible, ContactFragmentListener listener) {
        ContactFragment fragment = new ContactFragment();
        fragment.tabbarVisible = tabbarVisible;
        fragment.listener = listener;
        return fragment;
    }

    public static ContactFragment newInstance(String willChoosenSubjectId, String message) {
        ContactFragment fragment = new ContactFragment();
        fragment.willChoosenSubjectId = willChoosenSubjectId;
        fragment.message = message;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_contact, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        getContactSubjects();
    }

    public void initView(View view) {
        Button sendButton = view.findViewById(R.id.sendButton);
        progressLayout = view.findViewById(R.id.progress);
        subjectView = view.findViewById(R.id.subjectView);

        nameView = view.findViewById(R.id.nameView);
        emailView = view.findViewById(R.id.emailView);
        messageView = view.findViewById(R.id.messageView);

        // The progress overlay starts hidden and is handed to each request callback.
        progressLayout.setVisibility(View.GONE);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
    }

    private void fillForm(String customerName, String customerEmail, Map<String,String> subjects){
        // Label shown in the drop-down until a subject matches the preselect id.
        String name = getString(R.string.please_chose_subject);

        List<PickerDialogModel> dialogModelList = new ArrayList<>();
        // Entries are added in the map's iteration order. Example: subjects {a: Orders, b:
        // Returns} with willChoosenSubjectId b gives selectedSubject b and label Returns. With an
        // id that is not in the map, selectedSubject stays as it was and the prompt label is kept.
        for (Map.Entry<String, String> subject : subjects.entrySet()){
            dialogModelList.add(new PickerDialogModel(subject.getKey(), subject.getValue()));

            if (!TextUtils.isEmpty(willChoosenSubjectId)){
                if (willChoosenSubjectId.equals(subject.getKey())){
                    selectedSubject = willChoosenSubjectId;
                    name = subject.getValue();
                }
            }
        }
        // Cleared so that a later fillForm, for example after a retry, keeps the user's own choice
        // instead of reapplying the preset.
        willChoosenSubjectId = null;

        subjectView.initDropDown(getString(R.string.choose_subject), dialogModelList, selectedSubject, this, name, "subject");
        subjectView.setVisibility(View.VISIBLE);

        // Signed-in users cannot edit name and email, which come from the server reply; signed-out
        // users type them.
        if (UserLocalStorage.getInstance().isLogin()){
            nameView.setInputEditable(false);
            nameView.setInputText(customerName);

            emailView.setInputEditable(false);
            emailView.setInputText(customerEmail);
        }

        // The preset message is applied only once and then dropped, so a second fill does not
        // overwrite what the user has typed.
        if (!TextUtils.isEmpty(message)){
            messageView.setInputText(message);
            message = null;
        }
    }

    @Override
    public void selectedValueChange(String type, String value, String name) {
        // Only the drop-down registered under the "subject" type in fillForm changes the
        // selection; other types are ignored.
        if ("subject".equals(type)){
            selectedSubject = value;
            subjectView.setInputText(name);
            subjectView.setSelectedValue(value);
        }
    }

    @Override
    public void refresh() {
        super.refresh();

        if (isInitFragment){
            navigator().changeNavigationBar(
                    NavigationBarType.BackButton_Text_Empty,
                    getString(R.string.contact));
        }
    }

    @Override
    public void onDetach() {
        // The listener is notified on every detach, not only after a successful send.
        super.onDetach();
        if (listener != null){
            listener.onCloseContactFragment();
        }
    }

    private void getContactSubjects(){
        ContactSubjectsCallback callback = new ContactSubjectsCallback((BaseActivity) getActivity(), this, progressLayout);
        KitapyurduREST.getServiceInterface().getContactSubjects().enqueue(callback);
    }

    private void sendMessage(){
        // Old errors are cleared first, so only problems found in this attempt are shown.
        subjectView.clearError();
        nameView.clearError();
        emailView.clearError();
        messageView.clearError();

        String name = nameView.getText();
        String email = emailView.getText();
        // This local shadows the message field, which fillForm has already cleared.
        String message = messageView.getText();

        boolean executeSend = false;

        // Every check runs without returning early, so all invalid fields show their errors
        // together. Example: no subject and an empty name mark both views, show one toast, and
        // send nothing.
        boolean hasError = false;
        if ("-1".equals(selectedSubject)){
            subjectView.setError(getString(R.string.choose_message_subject));
            hasError = true;
        }

        int nameMinLength = getResources().getInteger(R.integer.standard_name_min_length);
        int nameMaxLength = getResources().getInteger(R.integer.standard_name_max_length);
        if (TextUtils.isEmpty(name)){
            nameView.setError(getString(R.string.please_enter_your_name));
            hasError = true;
        }else if (name.length() < nameMinLength || name.length() > nameMaxLength){
            nameView.setError(getString(R.string.name_length_must_be, nameMinLength, nameMaxLength));
            hasError = true;
        }

        if (TextUtils.isEmpty(email)){
            emailView.setError(getString(R.string.please_enter_your_email));
            hasError = true;
        }else if (!TelnedexUtils.isValidEmail(email)){
            emailView.setError(getString(R.string.not_valid_email_address));
            hasError = true;
        }

        int messageMinLength = getResources().getInteger(R.integer.standard_message_min_length);
        int messageMaxLength = getResources().getInteger(R.integer.standard_message_max_length);
        if (TextUtils.isEmpty(message)){
            messageView.setError(getString(R.string.please_enter_text));
            hasError = true;
        }
        else if (message.length() < messageMinLength || message.length() > messageMaxLength){
            messageView.setError(getString(R.string.message_length_must_be, messageMinLength, messageMaxLength));
            hasError = true;
        }

        // The keyboard is hidden whether or not the form is valid, so the errors and toast are not
        // covered by it.
        navigator().hideKeyboard();
        if (!hasError){
            executeSend = true;
        }else{
            showToast(getString(R.string.cant_send_message_check_form));
        }

        // The selected subject id is sent as the last argument, and SendMessageCallback handles
        // the reply using the same progress overlay.
        if (executeSend)
            KitapyurduREST.getServiceInterface().contact(name, email, message, selectedSubject).enqueue(new SendMessageCallback((BaseActivity) getActivity(), ContactFragment.this, progressLayout));
    }

    public interface ContactFragmentListener {
        void onCloseContactFragment();
    }

    private class SendMessageCallback extends KitapyurduFragmentCallback {
        private SendMessageCallback(BaseActivity activity, BaseFragment baseFragment, View progress) {
            super(activity, baseFragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);

            // The confirmation alert shows the server's message and, when dismissed, goes back and
            // hides the keyboard. It is passed through showAlertIfVisible rather than shown
            // directly.
            showAlertIfVisible(() -> {
                navigator().showAlert("", message, false, getString(R.string.ok), () -> {
                    navigator().back();
                    navigator().hideKeyboard();
                });
            });
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement result) {
            super.onFail(errorCode, message, result);

            // A failed send only shows an alert; the form keeps its contents so the user can send
            // again.
            showSimpleAlert(message);
        }

        @Override
        public void onComplete(boolean hasError, String errorMessage) {
            super.onComplete(hasError, errorMessage);

            if (hasError){
                showSimpleAlert(errorMessage);
            }
        }
    }

    private class ContactSubjectsCallback extends KitapyurduFragmentCallback {
        private ContactSubjectsCallback(BaseActivity activity, BaseFragment baseFragment, View progress) {
            super(activity, baseFragment, progress, true);
        }

        @Override
        public void onSuccess(String message, JsonElement result) {
            super.onSuccess(message, result);

            ContactBaseModel contactBaseModel = ConverterUtils.jsonElementToModel(result, ContactBaseModel.class);
            if (contactBaseModel != null) {
                // LinkedHashMap keeps subjects in server order. A repeated subject id overwrites
                // the earlier name but keeps the earlier position.
                Map<String, String> dropDownKeyValues = new LinkedHashMap<>();
                for (ContactSubjectModel subject : contactBaseModel.getSubjects()){
                    dropDownKeyValues.put(subject.getContactSubjectId(), subject.getName());
                }

                // An empty subject list gets the same retry as an unconvertible reply, because
                // sendMessage never sends a form without a chosen subject.
                if (!dropDownKeyValues.isEmpty()){
                    fillForm(contactBaseModel.getCustomerName(), contactBaseModel.getCustomerEmail(), dropDownKeyValues);
                }else{
                    showRetryAlertWithBack(getString(R.string.please_try_again), () -> getContactSubjects());
                }
            }else{
                // The reply did not convert; the retry repeats the subject request.
                showRetryAlertWithBack(getString(R.string.please_try_again), () -> getContactSubjects());
            }
        }

        @Override
        public void onFail(Integer errorCode, String message, JsonElement result) {
            super.onFail(errorCode, message, result);

            showRetryAlertWithBack(message, () -> getContactSubjects());
        }

        @Override
        public void onComplete(boolean hasError, String errorMessage) {
            super.onComplete(hasError, errorMessage);

            // An error reported to onComplete also offers the retry, using the error message given
            // there.
            if (hasError){
                showRetryAlertWithBack(errorMessage, () -> getContactSubjects());
            }
        }
    }
}
