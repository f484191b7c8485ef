/*
 * Holds a card's installment and campaign lists, plus an integer flag for whether the CVC is
 * required.
 */
package com.telnedex.kitapyurdu.model;

import java.util.ArrayList;
import java.util.List;

public class CreditCardDetailModel {

    private List<InstallmentModel> installments;
    private int isCvcRequired;
    private List<VposCampaignModel> vPosCampaigns;

    /**
     * A null list yields a new empty ArrayList on each call. Items added to that returned list are
     * not kept, so use the setter to store a list; getInstallments behaves the same way.
     */
    public List<VposCampaignModel> getvPosCampaigns() {
        if (vPosCampaigns == null) {
            return new ArrayList<>();
        }
        return vPosCampaigns;
    }

    public void setvPosCampaigns(List<VposCampaignModel> vPosCampaigns) {
        this.vPosCampaigns = vPosCampaigns;
    }

    public List<InstallmentModel> getInstallments() {
        if (installments == null) {
            return new ArrayList<>();
        }
        return installments;
    }

    public int getIsCvcRequired() {
        return isCvcRequired;
    }

    public void setIsCvcRequired(int isCvcRequired) {
        this.isCvcRequired = isCvcRequired;
    }

    public void setInstallments(List<InstallmentModel> installments) {
        this.installments = installments;
    }
}
