/*
 * Access and refresh tokens, each parsed as a nested object whose value key holds the token
 * string.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class TokensModel {

    @SerializedName("access_token")
    private TokenModel accessToken;
    @SerializedName("refresh_token")
    private TokenModel refreshToken;

    /**
     * A missing access_token object is replaced by an empty TokenModel, so the result is ""
     * instead of a NullPointerException.
     */
    public String getAccessToken() {
        return (accessToken != null ? accessToken : new TokenModel()).getValue();
    }

    public String getRefreshToken() {
        return (refreshToken != null ? refreshToken : new TokenModel()).getValue();
    }

    class TokenModel {

        @SerializedName("value")
        private String value;

        public String getValue() {
            return value != null ? value : "";
        }
    }
}
