// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (checkout/paymentMethods/NewPaymentMethodsFragment, payment/CreditCardFragment).
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.DeleteCardResult;

public interface DeleteCardListener {
    void onSuccess(DeleteCardResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
