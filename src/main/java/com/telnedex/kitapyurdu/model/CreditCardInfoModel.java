/*
 * Bundles the chosen expiry month, year, installment and holder name with two MasterPassEditText
 * fields for the card number and CVC. All values are fixed at construction and can only be read
 * through getters.
 */
package com.telnedex.kitapyurdu.model;

import pelriren.masterpass.attributes.MasterPassEditText;

public class CreditCardInfoModel {

    private int expMonthValue;
    private int expYearValue;
    private int installementValue;
    private String cardHolderName;
    /**
     * Stores the input field objects rather than strings; callers of the getters obtain the number
     * and CVC from these fields.
     */
    private MasterPassEditText cardNumber;
    private MasterPassEditText cvcNumber;

    /**
     * Private, so the six-argument constructor is the only way other classes can create an
     * instance.
     */
    private CreditCardInfoModel() {

    }

    public CreditCardInfoModel(int expMonthValue, int expYearValue, int installementValue, String cardHolderName, MasterPassEditText cardNumber, MasterPassEditText cvcNumber) {
        this.expMonthValue = expMonthValue;
        this.expYearValue = expYearValue;
        this.installementValue = installementValue;
        this.cardHolderName = cardHolderName;
        this.cardNumber = cardNumber;
        this.cvcNumber = cvcNumber;
    }

    public int getExpMonthValue() {
        return expMonthValue;
    }

    public int getExpYearValue() {
        return expYearValue;
    }

    public int getInstallementValue() {
        return installementValue;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public MasterPassEditText getCardNumber() {
        return cardNumber;
    }

    public MasterPassEditText getCvcNumber() {
        return cvcNumber;
    }
}
