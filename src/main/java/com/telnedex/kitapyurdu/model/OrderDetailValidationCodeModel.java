/*
 * Holds the validation-code texts and status id of an order detail, filled by Gson. Every getter
 * returns its field raw, so any of them can be null when the key is missing.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class OrderDetailValidationCodeModel {
    @SerializedName("order_status_id")
    private String orderStatusId;
    @SerializedName("column_validation_code")
    private String columnValidationCode;
    @SerializedName("text_validation_code")
    private String textValidationCode;
    @SerializedName("button_confirm_validation_code")
    private String buttonConfirmValidationCode;

    public String getTextValidationCode() {
        return textValidationCode;
    }

    public String getButtonConfirmValidationCode() {
        return buttonConfirmValidationCode;
    }

    public String getOrderStatusId() {
        return orderStatusId;
    }
}
