// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (directPurchase callers).
package pelriren.masterpass.results;

import pelriren.masterpass.data.Card;

/**
 * Answer of directPurchase: the token of the payment and the card it was made with.
 */
public class DirectPurchaseResult {
    private String refNo;
    private String token;
    private String cardUniqueId;
    private Card card;

    public DirectPurchaseResult(String refNo, String token, String cardUniqueId, Card card) {
        this.refNo = refNo;
        this.token = token;
        this.cardUniqueId = cardUniqueId;
        this.card = card;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getToken() {
        return token;
    }

    public String getCardUniqueId() {
        return cardUniqueId;
    }

    public Card getCard() {
        return card;
    }
}
