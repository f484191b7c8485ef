/*
 * Sends a card field for verification only after checking it against a confirmation field, then
 * reports the outcome to a ValidateTransactionListener. run() encrypts the card field, sends it to
 * the VALIDATE endpoint with the token from the static MasterPassClient.serviceResponse, and
 * handles the parsed reply exactly as ValidateCardTask does. Replies either replace the stored
 * response or update its token, so this task must run after a step that stored one.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.interfaces.ValidateTransactionListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.ValidateTransactionResult;
import pelriren.masterpass.util.InternalErrorCodes;

import exceptions.InternalException;

public final class VerifyCardTask implements Runnable {
    final MasterPassClient client;
    final MasterPassEditText cardField;
    final MasterPassEditText confirmField;
    final ValidateTransactionListener listener;
    final String sessionId;

    public VerifyCardTask(
            MasterPassClient client,
            MasterPassEditText cardField,
            MasterPassEditText confirmField,
            ValidateTransactionListener listener,
            String sessionId
    ) {
        this.client = client;
        this.cardField = cardField;
        this.confirmField = confirmField;
        this.listener = listener;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        try {
            // A null or empty card field gives E007; the confirmation field is not checked for
            // emptiness here and is only passed to check().
            if(cardField != null && !cardField.isEmpty()) {
                // Only a true result from check(confirmField) lets the field be encrypted and
                // sent; false stops the run with E021 and no request.
                if(cardField.check(confirmField)) {
                    String encData = client.cardEncoder.getEncData(cardField);
                    // Reads the token of the previously stored response; a null static field makes
                    // this throw, which the catch block reports as E000.
                    RequestFactory.ValidateRequest request = new RequestFactory.ValidateRequest(encData, MasterPassClient.serviceResponse.getToken(), sessionId);
                    String jsonData = client.connection.send(request, Endpoints.VALIDATE);
                    Object obj = RequestFactory.ValidateRequest.parseResponse(jsonData);
                    // A reply asking for further verification replaces the stored response, so a
                    // later step uses its token, and the listener gets the card unique id with the
                    // codes.
                    if(obj instanceof ServiceResponse) {
                        ServiceResponse response = (ServiceResponse) obj;
                        MasterPassClient.serviceResponse = response;
                        ServiceResult result = new ServiceResult();
                        result.setRefNo(MasterPassClient.serviceResponse.getRefNo());
                        result.setResponseCode(MasterPassClient.serviceResponse.getResponseCode());
                        result.setResponseDesc(MasterPassClient.serviceResponse.getResponseDesc());
                        result.setCardUniqueId(MasterPassClient.serviceResponse.getCardUniqueId());
                        listener.onVerifyUser(result);
                        return;
                    }
                    if(obj instanceof ValidateTransactionResult) {
                        ValidateTransactionResult result = (ValidateTransactionResult) obj;
                        // On success only the token of the stored response changes, keeping its
                        // other fields from the earlier reply.
                        MasterPassClient.serviceResponse.setToken(result.getToken());
                        listener.onSuccess(result);
                        return;
                    }
                    if(obj instanceof ServiceError) {
                        ServiceError error = (ServiceError) obj;
                        listener.onServiceError(error);
                        return;
                    }
                    if(obj instanceof InternalError) {
                        InternalError error = (InternalError) obj;
                        listener.onInternalError(error);
                        return;
                    }
                } else {
                    InternalError error = new InternalError();
                    error.setErrorCode(InternalErrorCodes.E021.getName());
                    error.setErrorDesc(InternalErrorCodes.E021.getValue());
                    listener.onInternalError(error);
                }
            } else {
                InternalError error = new InternalError();
                error.setErrorCode(InternalErrorCodes.E007.getName());
                error.setErrorDesc(InternalErrorCodes.E007.getValue());
                listener.onInternalError(error);
            }
        } catch (Exception e) {
            // The error mapping is the same as in the other tasks: InternalException becomes E001
            // with its message or the default text, anything else E000, and the trace is printed
            // after notifying the listener.
            InternalError error = new InternalError();
            if(e instanceof InternalException) {
                error.setErrorCode(InternalErrorCodes.E001.getName());
                if(!e.getMessage().isEmpty())
                    error.setErrorDesc(e.getMessage());
                else
                    error.setErrorDesc(InternalErrorCodes.E001.getValue());
            } else {
                error.setErrorCode(InternalErrorCodes.E000.getName());
                error.setErrorDesc(InternalErrorCodes.E000.getValue());
            }
            listener.onInternalError(error);
            e.printStackTrace();
        }
    }
}
