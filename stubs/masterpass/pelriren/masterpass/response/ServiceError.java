// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (every SDK listener's onServiceError; order/NewOrderSummaryFragment logs it).
package pelriren.masterpass.response;

/**
 * A refusal by the payment service: its response code and description, with the reference number of the exchange.
 */
public class ServiceError {
    private String refNo;
    private String responseCode;
    private String responseDesc;
    private String cardUniqueId;
    private String internalRespCode;
    private String internalRespDesc;

    public String getRefNo() {
        return refNo;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getCardUniqueId() {
        return cardUniqueId;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setInternalRespCode(String internalRespCode) {
        this.internalRespCode = internalRespCode;
    }

    public void setInternalRespDesc(String internalRespDesc) {
        this.internalRespDesc = internalRespDesc;
    }
}
