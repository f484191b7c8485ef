package com.telnedex.kitapyurdu.order;

import pelriren.masterpass.results.ValidateTransaction3DResult;
import pelriren.masterpass.results.ValidateTransactionResult;

/**
 * Outcome of a Masterpass validation handed back to the payment screens: the OTP validation result,
 * or for a 3-D Secure payment the 3-D validation result with is3DPay set.
 */
public class MasterPassResult {

    private ValidateTransactionResult validateTransactionResult;
    private ValidateTransaction3DResult validateTransaction3DResult;
    private boolean is3DPay;

    public ValidateTransactionResult getValidateTransactionResult() {
        return validateTransactionResult;
    }

    public void setValidateTransactionResult(ValidateTransactionResult validateTransactionResult) {
        this.validateTransactionResult = validateTransactionResult;
    }

    public ValidateTransaction3DResult getValidateTransaction3DResult() {
        return validateTransaction3DResult;
    }

    public void setValidateTransaction3DResult(ValidateTransaction3DResult validateTransaction3DResult) {
        this.validateTransaction3DResult = validateTransaction3DResult;
    }

    public boolean is3DPay() {
        return is3DPay;
    }

    public void setIs3DPay(boolean is3DPay) {
        this.is3DPay = is3DPay;
    }
}
