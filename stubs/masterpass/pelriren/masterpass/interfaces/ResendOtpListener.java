// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (payment/MasterpassCodeValidationFragment).
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.ResendOtpResult;

public interface ResendOtpListener {
    void onSuccess(ResendOtpResult result);

    void onServiceError(ServiceError error);

    void onInternalError(InternalError error);
}
