/*
 * Holds the texts for an SMS verification popup: the code entry step, phone number confirmation,
 * phone number update, a deny label and an empty-code error. Each getter returns "" for a missing
 * key, so the popup can show every label without null checks. Only the code description can also
 * be replaced after parsing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class SmsConfirmationPopupLanguage {

    /**
     * Each field maps one JSON key of the popup language block. Gson leaves a field null when its
     * key is missing, and the getters turn that null into "".
     */
    @SerializedName("error_sms_verification_code_empty")
    private String errorSmsVerificationCodeEmpty;

    @SerializedName("text_deny")
    private String textDeny;

    @SerializedName("text_sms_verification_code_confirm")
    private String textSmsVerificationCodeConfirm;

    @SerializedName("text_sms_verification_code_description")
    private String textSmsVerificationCodeDescription;

    @SerializedName("text_sms_verification_code_resend")
    private String textSmsVerificationCodeResend;

    @SerializedName("text_sms_verification_code_title")
    private String textSmsVerificationCodeTitle;

    /**
     * The phone number texts form two groups of title, description and confirm label: one for
     * confirming the number and one for updating it. The update group also has a separate label
     * under text_sms_verification_update_phone_number.
     */
    @SerializedName("text_sms_verification_phone_number_confirm")
    private String textSmsVerificationPhoneNumberConfirm;

    @SerializedName("text_sms_verification_phone_number_description")
    private String textSmsVerificationPhoneNumberDescription;

    @SerializedName("text_sms_verification_phone_number_title")
    private String textSmsVerificationPhoneNumberTitle;

    @SerializedName("text_sms_verification_update_phone_number")
    private String textSmsVerificationUpdatePhoneNumber;

    @SerializedName("text_sms_verification_update_phone_number_confirm")
    private String textSmsVerificationUpdatePhoneNumberConfirm;

    @SerializedName("text_sms_verification_update_phone_number_description")
    private String textSmsVerificationUpdatePhoneNumberDescription;

    @SerializedName("text_sms_verification_update_phone_number_title")
    private String textSmsVerificationUpdatePhoneNumberTitle;

    /**
     * Gives an empty string on a missing key, so a label bound to it shows blank rather than
     * failing on null.
     */
    public String getErrorSmsVerificationCodeEmpty() {
        return errorSmsVerificationCodeEmpty == null ? "" : errorSmsVerificationCodeEmpty;
    }

    public String getTextDeny() {
        return textDeny == null ? "" : textDeny;
    }

    public String getTextSmsVerificationCodeConfirm() {
        return textSmsVerificationCodeConfirm == null ? "" : textSmsVerificationCodeConfirm;
    }

    public String getTextSmsVerificationCodeDescription() {
        return textSmsVerificationCodeDescription == null ? "" : textSmsVerificationCodeDescription;
    }

    /**
     * The only setter in the class; setting null makes the getter return "" again.
     */
    public void setTextSmsVerificationCodeDescription(String textSmsVerificationCodeDescription) {
        this.textSmsVerificationCodeDescription = textSmsVerificationCodeDescription;
    }

    public String getTextSmsVerificationCodeResend() {
        return textSmsVerificationCodeResend == null ? "" : textSmsVerificationCodeResend;
    }

    public String getTextSmsVerificationCodeTitle() {
        return textSmsVerificationCodeTitle == null ? "" : textSmsVerificationCodeTitle;
    }

    public String getTextSmsVerificationPhoneNumberConfirm() {
        return textSmsVerificationPhoneNumberConfirm == null ? "" : textSmsVerificationPhoneNumberConfirm;
    }

    public String getTextSmsVerificationPhoneNumberDescription() {
        return textSmsVerificationPhoneNumberDescription == null ? "" : textSmsVerificationPhoneNumberDescription;
    }

    public String getTextSmsVerificationPhoneNumberTitle() {
        return textSmsVerificationPhoneNumberTitle == null ? "" : textSmsVerificationPhoneNumberTitle;
    }

    public String getTextSmsVerificationUpdatePhoneNumber() {
        return textSmsVerificationUpdatePhoneNumber == null ? "" : textSmsVerificationUpdatePhoneNumber;
    }

    public String getTextSmsVerificationUpdatePhoneNumberConfirm() {
        return textSmsVerificationUpdatePhoneNumberConfirm == null ? "" : textSmsVerificationUpdatePhoneNumberConfirm;
    }

    public String getTextSmsVerificationUpdatePhoneNumberDescription() {
        return textSmsVerificationUpdatePhoneNumberDescription == null ? "" : textSmsVerificationUpdatePhoneNumberDescription;
    }

    public String getTextSmsVerificationUpdatePhoneNumberTitle() {
        return textSmsVerificationUpdatePhoneNumberTitle == null ? "" : textSmsVerificationUpdatePhoneNumberTitle;
    }
}
