// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (checkout/paymentMethods/NewMasterpassCardAdapter, payment/MasterpassCardAdapter, the payment and order screens).
package pelriren.masterpass.data;

/**
 * A card saved in the user's Masterpass account: its name and masked number (first six digits visible).
 */
public class MasterPassCard {
    private String name;
    private String maskedPan;

    public MasterPassCard(String name, String maskedPan) {
        this.name = name;
        this.maskedPan = maskedPan;
    }

    public String getName() {
        return name;
    }

    public String getMaskedPan() {
        return maskedPan;
    }
}
