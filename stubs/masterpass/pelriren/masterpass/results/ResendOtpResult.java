// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (payment/MasterpassCodeValidationFragment).
package pelriren.masterpass.results;

/**
 * Answer of resendOtp: the reference number of the new code.
 */
public class ResendOtpResult {
    private String refNo;

    public ResendOtpResult(String refNo) {
        this.refNo = refNo;
    }

    public String getRefNo() {
        return refNo;
    }
}
