/*
 * Holds a closed-account response that Gson fills from snake_case JSON keys, and its getters turn
 * any missing field into an empty string or empty list so callers skip null checks.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClosedAccountModel {

    @SerializedName("close_type")
    private String closeType;
    @SerializedName("confirm_title")
    private String confirmTitle;
    @SerializedName("cancel_title")
    private String cancelTitle;
    @SerializedName("reactivate_endpoint")
    private String reactivateEndpoint;
    @SerializedName("parameters")
    private List<KeyValueModel> parameters;

    public String getCloseType() {
        return closeType == null ? "" : closeType;
    }

    public String getConfirmTitle() {
        return confirmTitle == null ? "" : confirmTitle;
    }

    public String getCancelTitle() {
        return cancelTitle == null ? "" : cancelTitle;
    }

    public String getReactivateEndpoint() {
        return reactivateEndpoint == null ? "" : reactivateEndpoint;
    }

    /**
     * When parameters is absent, each call returns a new empty list, so additions to it are not
     * kept; otherwise the stored list itself is returned.
     */
    public List<KeyValueModel> getParameters() {
        return parameters == null ? new ArrayList<>() : parameters;
    }
}
