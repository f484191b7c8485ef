// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (payment/MasterpassCodeValidationFragment, order/OrderCompleteFragment).
package pelriren.masterpass.results;

/**
 * Answer of completeRegister (the card was saved). Callers read nothing from it.
 */
public class CompleteRegisterResult {
}
