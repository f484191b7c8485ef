// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (checkout/paymentMethods/NewPaymentMethodsFragment, payment/CreditCardFragment).
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.GetCardsResult;

public interface GetCardsListener {
    void onSuccess(GetCardsResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
