// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (every SDK listener's onServiceError; order/NewOrderSummaryFragment logs it).
package pelriren.masterpass.response;

/**
 * A refusal by the payment service: its response code and description, with the reference number of the exchange
 * (the fields it shares with ServiceResult), plus the service's internal code and description.
 */
public class ServiceError extends ServiceResult {
    private String internalRespCode;
    private String internalRespDesc;

    public void setInternalRespCode(String internalRespCode) {
        this.internalRespCode = internalRespCode;
    }

    public void setInternalRespDesc(String internalRespDesc) {
        this.internalRespDesc = internalRespDesc;
    }
}
