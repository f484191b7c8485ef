/*
 * Bundles the options for opening a screen: pull-to-refresh, a close button, tab bar visibility
 * and query parameters. Each option has a getter and setter that read and write the field
 * directly.
 */
package com.telnedex.kitapyurdu.model;

import java.util.HashMap;

public class ScreenOpenParams {

    private boolean pullToRefresh, closeButtonEnabled, tabbarVisible;
    private HashMap<String, String> queryParams;

    /**
     * Defaults are pull-to-refresh on, close button off and tab bar shown; queryParams stays null.
     */
    public ScreenOpenParams() {
        pullToRefresh = true;
        closeButtonEnabled = false;
        tabbarVisible = true;
    }

    /**
     * queryParams is left null here as well and must be set through setQueryParams.
     */
    public ScreenOpenParams(boolean pullToRefresh, boolean closeButtonEnabled, boolean tabbarVisible) {
        this.pullToRefresh = pullToRefresh;
        this.closeButtonEnabled = closeButtonEnabled;
        this.tabbarVisible = tabbarVisible;
    }

    public boolean isPullToRefresh() {
        return pullToRefresh;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public boolean isCloseButtonEnabled() {
        return closeButtonEnabled;
    }

    public void setCloseButtonEnabled(boolean closeButtonEnabled) {
        this.closeButtonEnabled = closeButtonEnabled;
    }

    public boolean isTabbarVisible() {
        return tabbarVisible;
    }

    public void setTabbarVisible(boolean tabbarVisible) {
        this.tabbarVisible = tabbarVisible;
    }

    /**
     * With no map set, each call hands back a new empty HashMap, so entries put into that result
     * are lost; store a map with setQueryParams to keep them.
     */
    public HashMap<String, String> getQueryParams() {
        return queryParams == null ? new HashMap<>() : queryParams;
    }

    public void setQueryParams(HashMap<String, String> queryParams) {
        this.queryParams = queryParams;
    }
}
