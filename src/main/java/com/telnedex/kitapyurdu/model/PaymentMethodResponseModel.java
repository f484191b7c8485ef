/*
 * Maps the list of available payment methods together with two debt entries and a voucher view URL
 * from JSON. The list and URL getters turn missing keys into empty values.
 */
package com.telnedex.kitapyurdu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodResponseModel {

    @SerializedName("payment_methods")
    private List<PaymentTypeModel> paymentMethods;

    @SerializedName("debt_cheque")
    private DebtModel debtCheque;

    @SerializedName("debt_voucher")
    private DebtModel debtVoucher;

    @SerializedName("voucher_view_url")
    private String voucherViewUrl;

    public PaymentMethodResponseModel() {
    }

    public List<PaymentTypeModel> getPaymentMethods() {
        return paymentMethods == null ? new ArrayList<>() : paymentMethods;
    }

    /**
     * Unlike the list and URL getters, both debt getters return null when their key is absent.
     */
    public DebtModel getDebtCheque() {
        return debtCheque;
    }

    public DebtModel getDebtVoucher() {
        return debtVoucher;
    }

    public String getVoucherViewUrl() {
        return voucherViewUrl == null ? "" : voucherViewUrl;
    }
}
