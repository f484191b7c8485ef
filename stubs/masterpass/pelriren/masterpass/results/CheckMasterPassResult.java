// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (checkMasterPass callers).
package pelriren.masterpass.results;

/**
 * Answer of checkMasterPass. An account status of sixteen zeros means the number has no Masterpass account.
 */
public class CheckMasterPassResult {
    private String refNo;
    private String accountStatus;

    public CheckMasterPassResult(String refNo, String accountStatus) {
        this.refNo = refNo;
        this.accountStatus = accountStatus;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getAccountStatus() {
        return accountStatus;
    }
}
