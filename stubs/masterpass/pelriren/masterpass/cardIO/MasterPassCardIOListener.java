// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's caller (payment/CreditCardFragment).
package pelriren.masterpass.cardIO;

import pelriren.masterpass.response.InternalError;

/**
 * Result of scanning a card with the camera.
 */
public interface MasterPassCardIOListener {
    void onSuccess(String pan, String expiryDate);

    void onCancelled();

    void onInternalError(InternalError error);
}
