// Plain stand-in for internals of the Masterpass payment SDK (pelriren.masterpass.*, no registry
// serves it), needed by the app's copies pelriren/masterpass/management/*Task. The answer layout
// read by parseResponse is the one PurchaseTask reads.
package pelriren.masterpass.management;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.ValidateTransactionResult;

/**
 * The requests the tasks send.
 */
final class RequestFactory {

    private RequestFactory() {
    }

    static final class PurchaseRequest {
        final String merchantCode;
        final String clientId;
        final String reference;
        final String installment;
        final String currencyCode;
        final String sessionId;
        final String macroMerchantId;
        final String encData;
        final HashMap<String, Object> additionalParameters;
        final Integer bankId;
        final String firstOptionalParameter;
        final String secondOptionalParameter;

        PurchaseRequest(String merchantCode, String clientId, String reference, String installment, String currencyCode,
                        String sessionId, String macroMerchantId, String encData, HashMap<String, Object> additionalParameters,
                        Integer bankId, String firstOptionalParameter, String secondOptionalParameter) {
            this.merchantCode = merchantCode;
            this.clientId = clientId;
            this.reference = reference;
            this.installment = installment;
            this.currencyCode = currencyCode;
            this.sessionId = sessionId;
            this.macroMerchantId = macroMerchantId;
            this.encData = encData;
            this.additionalParameters = additionalParameters;
            this.bankId = bankId;
            this.firstOptionalParameter = firstOptionalParameter;
            this.secondOptionalParameter = secondOptionalParameter;
        }
    }

    static final class ValidateRequest {
        final String encData;
        final String token;
        final String sessionId;

        ValidateRequest(String encData, String token, String sessionId) {
            this.encData = encData;
            this.token = token;
            this.sessionId = sessionId;
        }

        /**
         * Reads a validate answer: a ValidateTransactionResult when the transaction body has a
         * RefNo, a ServiceResponse (a further verification step) when the fault carries a Token,
         * otherwise a ServiceError.
         */
        static Object parseResponse(String json) throws JSONException {
            JSONObject body = new JSONObject(json).getJSONObject("Data").getJSONObject("Body");
            JSONObject result = body.getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");
            JSONObject fault = body.getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");
            if (!result.optString("RefNo").isEmpty() && !"null".equals(result.optString("RefNo"))) {
                return new ValidateTransactionResult(result.getString("RefNo"), result.optString("Token"));
            }
            if (!fault.optString("Token").isEmpty() && !"null".equals(fault.optString("Token"))) {
                ServiceResponse response = new ServiceResponse();
                response.setRefNo(fault.optString("RefNo"));
                response.setToken(fault.getString("Token"));
                response.setResponseCode(fault.optString("ResponseCode"));
                response.setResponseDesc(fault.optString("ResponseDesc"));
                response.setCardUniqueId(fault.optString("CardUniqueId", null));
                return response;
            }
            ServiceError error = new ServiceError();
            error.setRefNo(fault.optString("RefNo"));
            error.setResponseCode(fault.getString("ResponseCode"));
            error.setResponseDesc(fault.optString("ResponseDesc"));
            return error;
        }
    }
}
