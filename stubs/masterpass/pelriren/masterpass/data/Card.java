// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (checkout/paymentMethods/NewPaymentMethodsFragment, payment/CreditCardFragment: DirectPurchaseResult.getCard()).
package pelriren.masterpass.data;

/**
 * The card the user typed into the SDK's fields.
 */
public class Card {
    private String cardNumber;
    private String cvv;

    public Card(String cardNumber, String cvv) {
        this.cardNumber = cardNumber;
        this.cvv = cvv;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCvv() {
        return cvv;
    }
}
