// Plain stand-in for internals of the Masterpass payment SDK (pelriren.masterpass.*, no registry
// serves it), needed by the app's copies pelriren/masterpass/management/*Task. There is no payment
// host here: the connection refuses every request.
package pelriren.masterpass.management;

import exceptions.InternalException;
import pelriren.masterpass.attributes.MasterPassEditText;

/**
 * What a task needs to talk to the payment service: the client id, the encoder of card fields and
 * the connection, plus the last answer that asked for a verification step (its token goes with
 * the next validate request).
 */
final class MasterPassClient {

    static ServiceResponse serviceResponse;

    final String clientId;
    final CardEncoder cardEncoder = new CardEncoder();
    final Connection connection = new Connection();

    MasterPassClient(String clientId) {
        this.clientId = clientId;
    }

    static final class CardEncoder {
        /**
         * The field's value as sent in a request.
         */
        String getEncData(MasterPassEditText field) {
            return field.getText() == null ? "" : field.getText().toString().replaceAll("\\s", "");
        }
    }

    static final class Connection {
        /**
         * Sends request to endpoint and returns the answer's JSON. Always fails: there is no
         * payment service to send to.
         */
        String send(Object request, String endpoint) throws InternalException {
            throw new InternalException("Ödeme hizmetine bağlanılamadı (" + endpoint + ").");
        }
    }
}
