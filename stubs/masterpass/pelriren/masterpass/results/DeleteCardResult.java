// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (checkout/paymentMethods/NewPaymentMethodsFragment, payment/CreditCardFragment).
package pelriren.masterpass.results;

/**
 * Answer of deleteCard (the card was deleted). Callers read nothing from it.
 */
public class DeleteCardResult {
}
