// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (checkout/paymentMethods/NewPaymentMethodsFragment, payment/CreditCardFragment).
package pelriren.masterpass.attributes;

/**
 * Told by a card number MasterPassEditText about the start of the number as it is typed.
 */
public interface CardNumberTextListener {
    void getFirstChar(char firstChar);

    void getFirst6Chars(String first6);

    void getFirst8Chars(String first8);

    /**
     * The number became shorter than eight digits again.
     */
    void cancelInstallment();
}
