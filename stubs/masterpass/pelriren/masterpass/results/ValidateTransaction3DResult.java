// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (payment/MasterpassWebView3dFragment, order/NewOrderSummaryFragment).
package pelriren.masterpass.results;

/**
 * Answer of validateTransaction3D (the 3D Secure step passed): the token the order is confirmed with.
 */
public class ValidateTransaction3DResult {
    private final String token;

    public ValidateTransaction3DResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
