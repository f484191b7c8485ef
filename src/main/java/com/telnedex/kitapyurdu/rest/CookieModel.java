/*
 * Holds a PHP session id and its domain, set only through the two-argument constructor and read
 * through getters.
 */
package com.telnedex.kitapyurdu.rest;

public class CookieModel {
    private String phpSessId;
    private String domain;

    private CookieModel() {
    }

    public CookieModel(String phpSessId, String domain) {
        this.phpSessId = phpSessId;
        this.domain = domain;
    }

    public String getPhpSessId() {
        return phpSessId;
    }

    public String getDomain() {
        return domain;
    }
}
