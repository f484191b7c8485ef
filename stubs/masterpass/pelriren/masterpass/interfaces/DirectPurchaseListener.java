// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (checkout/paymentMethods/NewPaymentMethodsFragment, order/NewOrderSummaryFragment, payment/CreditCardFragment).
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.DirectPurchaseResult;

public interface DirectPurchaseListener {
    void onSuccess(DirectPurchaseResult result);

    void onVerifyUser(ServiceResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
