// Plain stand-in for internals of the Masterpass payment SDK (pelriren.masterpass.*, no registry
// serves it), needed by the app's copies pelriren/masterpass/management/*Task.
package pelriren.masterpass.management;

/**
 * An answer of the payment service asking for a verification step: its token, and the pages of
 * a 3D Secure or loan step.
 */
final class ServiceResponse {
    private String refNo;
    private String token;
    private String responseCode;
    private String responseDesc;
    private String cardUniqueId;
    private String url3D;
    private String url3DSuccess;
    private String url3DError;
    private String urlLoan;
    private String urlLoanSuccess;
    private String urlLoanError;

    String getRefNo() {
        return refNo;
    }

    void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    String getToken() {
        return token;
    }

    void setToken(String token) {
        this.token = token;
    }

    String getResponseCode() {
        return responseCode;
    }

    void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    String getResponseDesc() {
        return responseDesc;
    }

    void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    String getCardUniqueId() {
        return cardUniqueId;
    }

    void setCardUniqueId(String cardUniqueId) {
        this.cardUniqueId = cardUniqueId;
    }

    void setUrl3D(String url3D) {
        this.url3D = url3D;
    }

    void setUrl3DSuccess(String url3DSuccess) {
        this.url3DSuccess = url3DSuccess;
    }

    void setUrl3DError(String url3DError) {
        this.url3DError = url3DError;
    }

    void setUrlLoan(String urlLoan) {
        this.urlLoan = urlLoan;
    }

    void setUrlLoanSuccess(String urlLoanSuccess) {
        this.urlLoanSuccess = urlLoanSuccess;
    }

    void setUrlLoanError(String urlLoanError) {
        this.urlLoanError = urlLoanError;
    }
}
