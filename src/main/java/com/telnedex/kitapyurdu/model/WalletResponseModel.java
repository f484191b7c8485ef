/*
 * Wallet listing response holding a totals object with available balance, total, voucher and
 * cheque amounts, and a list of wallet entries. getWallets and getTotals never return null; they
 * substitute an empty list or a fresh TotalModel whose getters all yield empty strings. Each
 * wallet entry carries its id, dates, type, order id, currency, remaining days and availability,
 * plus a local addSubView flag that no JSON key sets.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WalletResponseModel {

    @SerializedName(value = "totals")
    private TotalModel totals;

    /**
     * The JSON key is the singular "wallet" even though the field holds a list.
     */
    @SerializedName(value = "wallet")
    private List<WalletModel> wallets;

    /**
     * The fallback list is new on each call, so adding to it does not change this response; use
     * setWallets to store a list.
     */
    public List<WalletModel> getWallets() {
        return wallets == null ? new ArrayList<>() : wallets;
    }

    /**
     * The new TotalModel is created with this response as its enclosing instance, since TotalModel
     * is an inner class.
     */
    public TotalModel getTotals() {
        return totals == null ? new TotalModel() : totals;
    }

    public void setWallets(List<WalletModel> wallets){
        this.wallets = wallets;
    }

    public class TotalModel {

        @SerializedName(value = "available_balance")
        private String availableBalance;

        @SerializedName(value = "total")
        private String total;

        @SerializedName(value = "voucher")
        private String voucher;

        @SerializedName(value = "cheque")
        private String cheque;

        public String getAvailableBalance() {
            return availableBalance == null ? "" : availableBalance;
        }

        public String getTotal() {
            return total == null ? "" : total;
        }

        public String getVoucher() {
            return voucher == null ? "" : voucher;
        }

        public String getCheque() {
            return cheque == null ? "" : cheque;
        }
    }

    public class WalletModel {
        /**
         * Has no JSON key and is set only through setAddSubView, so it starts false for every
         * parsed entry.
         */
        private boolean addSubView;

        @SerializedName(value = "id")
        private String id;

        @SerializedName(value = "date_start")
        private String dateStart;

        @SerializedName(value = "date_limit")
        private String dateLimit;

        @SerializedName(value = "type")
        private String type;

        @SerializedName(value = "order_id")
        private String orderId;

        @SerializedName(value = "currency")
        private String currency;

        /**
         * Stored as a string, and getRemainingDays returns it unparsed.
         */
        @SerializedName(value = "remaining_days")
        private String remainingDays;

        @SerializedName(value = "is_available")
        private Boolean isAvailable;

        public void setAddSubView(boolean addSubView){
            this.addSubView = addSubView;
        }

        public boolean getAddSubView(){
            return addSubView;
        }

        /**
         * Boxed but never null: false when is_available is absent.
         */
        public Boolean isAvailable() {
            return isAvailable == null ? false : isAvailable;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getDateStart() {
            return dateStart == null ? "" : dateStart;
        }

        public String getDateLimit() {
            return dateLimit == null ? "" : dateLimit;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public String getCurrency() {
            return currency == null ? "" : currency;
        }

        public String getRemainingDays() {
            return remainingDays == null ? "" : remainingDays;
        }
    }
}
