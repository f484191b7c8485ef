// Plain stand-in for the Masterpass payment SDK (pelriren.masterpass.*, no registry serves it).
// Written from the app's callers (every SDK listener's onInternalError; pelriren/masterpass/management/*Task).
package pelriren.masterpass.response;

/**
 * An error found on the device, before or instead of an answer of the payment service: a code such as "E005" and its description.
 */
public class InternalError {
    private String errorCode;
    private String errorDesc;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
