// Plain stand-in for the Masterpass payment SDK's exceptions.InternalException (no registry serves
// it). Written from the app's callers (pelriren/masterpass/management/*Task).
package exceptions;

/**
 * A failure inside the SDK, for example when the payment service cannot be reached. Its message
 * is shown to the user when not empty.
 */
public class InternalException extends Exception {

    public InternalException(String message) {
        super(message);
    }
}
