// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (getCards callers, payment/MasterpassCardAdapter).
package pelriren.masterpass.results;

import pelriren.masterpass.data.MasterPassCard;

import java.util.List;

/**
 * Answer of getCards: the saved cards of the account.
 */
public class GetCardsResult {
    private String refNo;
    private List<MasterPassCard> cards;

    public GetCardsResult(String refNo, List<MasterPassCard> cards) {
        this.refNo = refNo;
        this.cards = cards;
    }

    public String getRefNo() {
        return refNo;
    }

    public List<MasterPassCard> getCards() {
        return cards;
    }
}
