package com.telnedex.kitapyurdu.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every store API answer. The payload parts stay raw JSON, and callers parse them with
 * Gson into their own models.
 */
public class ResponseModel {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("park")
    private Boolean park;

    @SerializedName("message")
    private String message;

    @SerializedName("error_code")
    private Integer errorCode;

    @SerializedName("data")
    private JsonElement data;

    @SerializedName("data_new")
    private JsonElement dataNew;

    @SerializedName("delivery_point_success")
    private JsonElement deliveryPointSuccess;

    @SerializedName("platinum_membership_advantage")
    private JsonElement platinumMembershipAdvantage;

    /**
     * Validation errors by field, e.g. {"email": {"required": "..."}}.
     */
    @SerializedName("errors")
    private JsonElement errors;

    /**
     * Errors as a list of {field, message} objects (ErrorsArrayModel).
     */
    @SerializedName("errors_array")
    private JsonElement errorsArray;

    public boolean isSuccess() {
        return success != null && success;
    }

    public boolean isPark() {
        return park != null && park;
    }

    public String getMessage() {
        return message;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public JsonElement getData() {
        return data;
    }

    public JsonElement getDataNew() {
        return dataNew;
    }

    public JsonElement getDeliveryPointSuccess() {
        return deliveryPointSuccess;
    }

    public JsonElement getPlatinumMembershipAdvantage() {
        return platinumMembershipAdvantage;
    }

    public JsonElement getErrors() {
        return errors;
    }

    public JsonElement getErrorsArray() {
        return errorsArray;
    }
}
