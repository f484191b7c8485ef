/*
 * Carries the tokens object from a registration reply; getTokens returns null when the reply has
 * none.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class RegisterResponseModel {

    @SerializedName("tokens")
    private TokensModel tokens;

    public TokensModel getTokens() {
        return tokens;
    }
}
