// Plain stand-in for internals of the Masterpass payment SDK (pelriren.masterpass.*, no registry
// serves it), needed by the app's copies pelriren/masterpass/management/*Task.
package pelriren.masterpass.management;

/**
 * Paths of the payment service operations the tasks call.
 */
final class Endpoints {
    static final String PURCHASE = "purchase";
    static final String VALIDATE = "validateTransaction";

    private Endpoints() {
    }
}
