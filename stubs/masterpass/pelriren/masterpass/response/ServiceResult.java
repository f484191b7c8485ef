// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (the listeners' onVerifyUser; pelriren/masterpass/management/*Task).
package pelriren.masterpass.response;

/**
 * The service's request for a further verification step (for example an SMS code, response code "5001").
 */
public class ServiceResult {
    private String refNo;
    private String responseCode;
    private String responseDesc;
    private String cardUniqueId;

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

    public void setCardUniqueId(String cardUniqueId) {
        this.cardUniqueId = cardUniqueId;
    }
}
