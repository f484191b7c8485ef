/*
 * Builds and sends one purchase request and reports the outcome to a PurchaseListener. run()
 * checks the reference and the optional CVV field, encrypts the CVV through the client's card
 * encoder, sends a RequestFactory.PurchaseRequest through the client's connection, and parses the
 * JSON reply into a PurchaseResult, a ServiceResponse or a ServiceError. When the reply asks for
 * user verification, the ServiceResponse is stored in the static MasterPassClient.serviceResponse,
 * whose token ValidateCardTask and VerifyCardTask later read, so those tasks depend on this call
 * running first. Every exception thrown inside run() is turned into an InternalError for the
 * listener.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.interfaces.PurchaseListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.PurchaseResult;
import pelriren.masterpass.util.InternalErrorCodes;
import pelriren.masterpass.util.MasterPassInfo;

import exceptions.InternalException;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Every purchase input is held in a final field set once by the constructor, so a run sends
 * exactly the values the task was built with; bankId is a boxed Integer and is passed on to the
 * request unchanged, null included.
 */
final class PurchaseTask implements Runnable {
    final MasterPassClient client;
    final String reference;
    final PurchaseListener listener;
    final MasterPassEditText cvvField;
    final String merchantCode;
    final int installment;
    final String currencyCode;
    final String sessionId;
    final Integer bankId;
    final String firstOptionalParameter;
    final String secondOptionalParameter;

    PurchaseTask(
            MasterPassClient client,
            String reference,
            PurchaseListener listener,
            MasterPassEditText cvvField,
            String merchantCode,
            final int installment,
            String currencyCode,
            String sessionId,
            Integer bankId,
            String firstOptionalParameter,
            String secondOptionalParameter
    ) {
        this.client = client;
        this.reference = reference;
        this.listener = listener;
        this.cvvField = cvvField;
        this.merchantCode = merchantCode;
        this.installment = installment;
        this.currencyCode = currencyCode;
        this.sessionId = sessionId;
        this.bankId = bankId;
        this.firstOptionalParameter = firstOptionalParameter;
        this.secondOptionalParameter = secondOptionalParameter;
    }

    @Override
    public final void run() {
        try {
            // A null or empty reference stops the run with E006 before anything is encrypted or
            // sent.
            if (!(reference != null && !reference.isEmpty())) {
                InternalError error = new InternalError();
                error.setErrorCode(InternalErrorCodes.E006.getName());
                error.setErrorDesc(InternalErrorCodes.E006.getValue());
                listener.onInternalError(error);
                return;
            }

            // Stays empty when no CVV is entered and none is required, so the request then carries
            // an empty string for the encrypted data.
            String encData = "";
            // A CVV field that holds input must pass validate() before it is encrypted; input that
            // fails stops the run with E005.
            if (cvvField != null && !cvvField.isEmpty()) {
                if (cvvField.validate()) {
                    encData = client.cardEncoder.getEncData(cvvField);
                } else {
                    InternalError error = new InternalError();
                    error.setErrorCode(InternalErrorCodes.E005.getName());
                    error.setErrorDesc(InternalErrorCodes.E005.getValue());
                    listener.onInternalError(error);
                    return;
                }
            } else {
                // An absent or empty CVV field is only an error when MasterPassInfo reports that a
                // CVV is required, giving E004.
                if (MasterPassInfo.isCvvRequire()) {
                    InternalError error = new InternalError();
                    error.setErrorCode(InternalErrorCodes.E004.getName());
                    error.setErrorDesc(InternalErrorCodes.E004.getValue());
                    listener.onInternalError(error);
                    return;
                }
            }

            // The reference is URL-encoded as UTF-8 before it goes into the request, so for
            // example "A B&1" is sent as "A+B%261".
            String encodedReference = URLEncoder.encode(reference, "utf-8");
            // installment is sent as text through String.valueOf, so 3 becomes "3"; the macro
            // merchant id and additional parameters are read from MasterPassInfo at send time, not
            // stored in the task.
            RequestFactory.PurchaseRequest purchaseRequest = new RequestFactory.PurchaseRequest(
                    merchantCode,
                    client.clientId,
                    encodedReference,
                    String.valueOf(installment),
                    currencyCode,
                    sessionId,
                    MasterPassInfo.getMacroMerchantId(),
                    encData,
                    MasterPassInfo.getAdditionalParameters(),
                    bankId,
                    firstOptionalParameter,
                    secondOptionalParameter
            );
            // The connection returns the raw JSON text for the PURCHASE endpoint, and the parsing
            // below works on that text.
            String jsonData = client.connection.send(purchaseRequest, Endpoints.PURCHASE);

            Object obj;

            JSONObject rootObject = new JSONObject(jsonData);

            // Both the success body and the fault detail must be present in the response
            JSONObject responseObject = rootObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response")
                    .getJSONObject("Result").getJSONObject("TransactionBody");
            // getJSONObject throws JSONException for any missing key on either path; that is not
            // an InternalException, so the catch block reports it as E000.
            JSONObject failedObject = rootObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Fault").getJSONObject("Detail")
                    .getJSONObject("ServiceFaultDetail");

            // Success is checked first: a RefNo that exists and is neither empty nor the literal
            // text "null" makes a PurchaseResult, and Token must then also exist or getString
            // throws.
            if (responseObject.has("RefNo") && !responseObject.getString("RefNo").equals("null") && !responseObject.getString("RefNo").equals("")) {
                PurchaseResult purchaseResult = new PurchaseResult();
                purchaseResult.setRefNo(responseObject.getString("RefNo"));
                purchaseResult.setToken(responseObject.getString("Token"));
                obj = purchaseResult;
            } else if (failedObject.has("Token") && !failedObject.getString("Token").equals("null") && !failedObject.getString("Token").equals("")) {
                ServiceResponse serviceResponse = new ServiceResponse();
                serviceResponse.setRefNo(failedObject.getString("RefNo"));
                serviceResponse.setToken(failedObject.getString("Token"));
                serviceResponse.setResponseCode(failedObject.getString("ResponseCode"));
                serviceResponse.setResponseDesc(failedObject.getString("ResponseDesc"));
                // The 3D and loan URLs are optional and copied only when present, so missing ones
                // stay unset on the ServiceResponse.
                if (failedObject.has("Url3D")) {
                    serviceResponse.setUrl3D(failedObject.getString("Url3D"));
                }
                if (failedObject.has("Url3DSuccess")) {
                    serviceResponse.setUrl3DSuccess(failedObject.getString("Url3DSuccess"));
                }
                if (failedObject.has("Url3DError")) {
                    serviceResponse.setUrl3DError(failedObject.getString("Url3DError"));
                }
                if (failedObject.has("UrlLoan")) {
                    serviceResponse.setUrlLoan(failedObject.getString("UrlLoan"));
                }
                if (failedObject.has("UrlLoanSuccess")) {
                    serviceResponse.setUrlLoanSuccess(failedObject.getString("UrlLoanSuccess"));
                }
                if (failedObject.has("UrlLoanError")) {
                    serviceResponse.setUrlLoanError(failedObject.getString("UrlLoanError"));
                }
                obj = serviceResponse;
            } else {
                // Any other reply becomes a ServiceError; RefNo, ResponseCode and ResponseDesc
                // must exist in the fault detail, while the internal code and message are copied
                // only when present.
                ServiceError serviceError = new ServiceError();
                serviceError.setRefNo(failedObject.getString("RefNo"));
                serviceError.setResponseCode(failedObject.getString("ResponseCode"));
                serviceError.setResponseDesc(failedObject.getString("ResponseDesc"));
                if (failedObject.has("InternalResponseCode")) {
                    serviceError.setInternalRespCode(failedObject.getString("InternalResponseCode"));
                }
                if (failedObject.has("InternalResponseMessage")) {
                    serviceError.setInternalRespDesc(failedObject.getString("InternalResponseMessage"));
                }
                obj = serviceError;
            }

            // The full response is stored statically before the listener is called, so a validate
            // step started from onVerifyUser can already read its token; the listener itself only
            // gets RefNo, code and description, and the URLs stay on the stored object.
            if (obj instanceof ServiceResponse) {
                ServiceResponse response = (ServiceResponse) obj;
                MasterPassClient.serviceResponse = response;
                ServiceResult result = new ServiceResult();
                result.setRefNo(MasterPassClient.serviceResponse.getRefNo());
                result.setResponseCode(MasterPassClient.serviceResponse.getResponseCode());
                result.setResponseDesc(MasterPassClient.serviceResponse.getResponseDesc());
                listener.onVerifyUser(result);
                return;
            }
            // A successful purchase goes to onSuccess unchanged and leaves the static service
            // response as it was.
            if (obj instanceof PurchaseResult) {
                PurchaseResult result = (PurchaseResult) obj;
                listener.onSuccess(result);
                return;
            }
            if (obj instanceof ServiceError) {
                ServiceError error = (ServiceError) obj;
                listener.onServiceError(error);
                return;
            }
            if (obj instanceof InternalError) {
                InternalError error = (InternalError) obj;
                listener.onInternalError(error);
            }
        } catch (Exception e) {
            InternalError error = new InternalError();
            // An InternalException maps to E001 and keeps its own message, with E001's default
            // text used only when that message is empty; every other exception maps to E000 with
            // its default text.
            if (e instanceof InternalException) {
                error.setErrorCode(InternalErrorCodes.E001.getName());
                if (!e.getMessage().isEmpty())
                    error.setErrorDesc(e.getMessage());
                else
                    error.setErrorDesc(InternalErrorCodes.E001.getValue());
            } else {
                error.setErrorCode(InternalErrorCodes.E000.getName());
                error.setErrorDesc(InternalErrorCodes.E000.getValue());
            }
            listener.onInternalError(error);

            // The stack trace is printed only after the listener has been told of the error.
            e.printStackTrace();
        }
    }
}
