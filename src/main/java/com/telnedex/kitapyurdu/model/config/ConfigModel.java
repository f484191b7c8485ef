/*
 * Root object of the configuration JSON, which Gson fills from keys such as logo, request,
 * force_update and search_version; most nested sections are the other Config classes of this
 * package. Only getLogo and getSearchVersion supply fallbacks and never return null, while every
 * other getter returns its field as it is and gives null when the key was absent.
 */
package com.telnedex.kitapyurdu.model.config;

import com.google.gson.annotations.SerializedName;
import com.telnedex.kitapyurdu.model.LogoModel;

public class ConfigModel {

    /**
     * No setter exists for logo, so only deserialization sets it.
     */
    @SerializedName("logo")
    private LogoModel logo;

    @SerializedName("search_url")
    private String searchUrl;

    @SerializedName("request")
    private ConfigRequestModel request;

    @SerializedName("product_list_ids")
    private ConfigProductListIds productListIds;

    @SerializedName("information")
    private ConfigInformationModel information;

    @SerializedName("force_update")
    private ConfigForceUpdateModel forceUpdate;

    @SerializedName("under_construction")
    private ConfigUnderConstructionModel underConstruction;

    @SerializedName("welcome_message")
    private ConfigWelcomeMessageModel welcomeMessage;

    @SerializedName("search_version")
    private String searchVersion;



    /**
     * When logo is null, a fresh LogoModel is built on every call and not stored, so changes made
     * to the returned object are lost and two calls return different instances.
     */
    public LogoModel getLogo() {
        if(logo == null){
            return new LogoModel();
        }
        return logo;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public ConfigProductListIds getProductListIds() {
        return productListIds;
    }

    public void setProductListIds(ConfigProductListIds productListIds) {
        this.productListIds = productListIds;
    }

    public void setRequest(ConfigRequestModel request) {
        this.request = request;
    }

    public void setInformation(ConfigInformationModel information) {
        this.information = information;
    }

    public void setForceUpdate(ConfigForceUpdateModel forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setUnderConstruction(ConfigUnderConstructionModel underConstruction) {
        this.underConstruction = underConstruction;
    }

    public void setWelcomeMessage(ConfigWelcomeMessageModel welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public ConfigRequestModel getRequest() {
        return request;
    }

    public ConfigInformationModel getInformation() {
        return information;
    }

    public ConfigForceUpdateModel getForceUpdate() {
        return forceUpdate;
    }

    public ConfigUnderConstructionModel getUnderConstruction() {
        return underConstruction;
    }

    public ConfigWelcomeMessageModel getWelcomeMessage() {
        return welcomeMessage;
    }

    /**
     * Falls back to "1.0" only when search_version is null; an empty string from the JSON is
     * returned as it is.
     */
    public String getSearchVersion() {
        if(searchVersion == null){
            return "1.0";
        }
        return searchVersion;
    }
}
