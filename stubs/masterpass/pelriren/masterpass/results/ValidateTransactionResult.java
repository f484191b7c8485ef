// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (payment/MasterpassCodeValidationFragment, pelriren/masterpass/management/*Task).
package pelriren.masterpass.results;

/**
 * Answer of validateTransaction (a verification code accepted): the new token.
 */
public class ValidateTransactionResult {
    private String refNo;
    private String token;

    public ValidateTransactionResult(String refNo, String token) {
        this.refNo = refNo;
        this.token = token;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getToken() {
        return token;
    }
}
