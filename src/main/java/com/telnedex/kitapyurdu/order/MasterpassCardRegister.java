package com.telnedex.kitapyurdu.order;

import pelriren.masterpass.attributes.MasterPassEditText;

/**
 * The card data of a Masterpass purchase with a card that is not registered: token and reference
 * of the purchase, the card's name and holder, the number and CVV fields, and the expiry.
 */
public class MasterpassCardRegister {

    private String token;
    private String cardName;
    private String referenceNo;
    private String cardHolderName;
    private MasterPassEditText cardNumber;
    private MasterPassEditText cvv;
    private int expireMonth;
    private int expireYear;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardNumber(MasterPassEditText cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCvv(MasterPassEditText cvv) {
        this.cvv = cvv;
    }

    public void setExpireMonth(int expireMonth) {
        this.expireMonth = expireMonth;
    }

    public void setExpireYear(int expireYear) {
        this.expireYear = expireYear;
    }
}
