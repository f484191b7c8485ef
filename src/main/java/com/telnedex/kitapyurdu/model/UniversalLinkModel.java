/*
 * Parsed link target made of a view name, a view address and two lists of key-value pairs, the
 * main parameters and the query parameters.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UniversalLinkModel {

    @SerializedName("view_name")
    private String viewName;

    @SerializedName("view_url")
    private String viewUrl;

    @SerializedName("main_params")
    private List<KeyValueModel> mainParams;

    @SerializedName("query_params")
    private List<KeyValueModel> queryParams;

    public String getViewName() {
        return viewName == null ? "" : viewName;
    }

    public String getViewUrl() {
        return viewUrl == null ? "" : viewUrl;
    }

    /**
     * Both parameter lists come back null when their key is absent, unlike the string getters, so
     * callers must check before iterating.
     */
    public List<KeyValueModel> getMainParams() {
        return mainParams;
    }

    public List<KeyValueModel> getQueryParams() {
        return queryParams;
    }
}
