/*
 * Holds per-field password-change errors as raw JsonElement values, so each can be a string, array
 * or object and is left to the caller to interpret; a field with no error key reads as null.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordErrorModel {

    @SerializedName("current_password")
    private JsonElement currentPassword;

    @SerializedName("new_password")
    private JsonElement newPassword;

    @SerializedName("new_password_confirm")
    private JsonElement newPasswordConfirm;

    public JsonElement getCurrentPassword() {
        return currentPassword;
    }

    public JsonElement getNewPassword() {
        return newPassword;
    }

    public JsonElement getNewPasswordConfirm() {
        return newPasswordConfirm;
    }

}
