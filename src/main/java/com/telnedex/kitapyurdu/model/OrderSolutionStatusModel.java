/*
 * Holds the texts and flags of an order's solution status, filled by Gson. The text getters return
 * "" for missing keys. The debt value arrives as a string and is read as a flag by getIsDebt,
 * while the cheque-option flag is a boxed Boolean that defaults to false.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

public class OrderSolutionStatusModel {

    @SerializedName("text_order_next_state_description")
    private String textOrderNextStateDescription;

    @SerializedName("text_note")
    private String textNote;

    @SerializedName("text_debt_money")
    private String textDebtMoney;

    @SerializedName("text_debt_cheque")
    private String textDebtCheque;

    /**
     * Kept as a string and read only by getIsDebt, which treats exactly "1" as true.
     */
    @SerializedName("debt")
    private String debt;

    @SerializedName("is_debt_cheque_option_visible")
    private Boolean isDebtChequeOptionVisible;

    @SerializedName("text_confirm")
    private String textConfirm;

    @SerializedName("text_order_products_added_to_wishlist")
    private String textOrderProductsAddedToWishlist;

    @SerializedName("text_products_status")
    private String textProductsStatus;

    @SerializedName("button_apply")
    private String buttonApply;

    public String getTextConfirm() {
        return textConfirm == null ? "" : textConfirm;
    }

    public String getTextDebtCheque() {
        return textDebtCheque == null ? "" : textDebtCheque;
    }

    public String getTextDebtMoney() {
        return textDebtMoney == null ? "" : textDebtMoney;
    }

    public String getTextNote() {
        return textNote == null ? "" : textNote;
    }

    public String getTextOrderNextStateDescription() {
        return textOrderNextStateDescription == null ? "" : textOrderNextStateDescription;
    }

    public String getTextOrderProductsAddedToWishlist() {
        return textOrderProductsAddedToWishlist == null ? "" : textOrderProductsAddedToWishlist;
    }

    public String getTextProductsStatus() {
        return textProductsStatus == null ? "" : textProductsStatus;
    }


    public String getButtonApply() {
        return buttonApply == null ? "" : buttonApply;
    }

    /**
     * The exact string "1" gives true. Anything else gives false, including "0", "true", " 1", ""
     * and null. The comparison is exact and case-sensitive, so a server that sent a JSON boolean
     * or a different spelling would read as false.
     */
    public Boolean getIsDebt() {
        return debt == null ? false : "1".equals(debt);
    }


    /**
     * A missing is_debt_cheque_option_visible reads as false, so the option stays hidden by
     * default.
     */
    public Boolean getIsDebtChequeOptionVisible() {
        return isDebtChequeOptionVisible == null ? false : isDebtChequeOptionVisible;
    }
}
