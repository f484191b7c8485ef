// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (order/NewOrderSummaryFragment, pelriren/masterpass/management/PurchaseTask).
package pelriren.masterpass.results;

/**
 * Answer of purchase with a saved card: the token of the payment.
 */
public class PurchaseResult {
    private String refNo;
    private String token;

    public String getRefNo() {
        return refNo;
    }

    public String getToken() {
        return token;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
