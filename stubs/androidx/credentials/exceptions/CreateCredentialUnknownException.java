// Stand-in for Credentials' CreateCredentialUnknownException.
package androidx.credentials.exceptions;

public class CreateCredentialUnknownException extends CreateCredentialException {
    /**
     * Credentials sets a fixed unknown-error type here; this stub sets none.
     */
    public CreateCredentialUnknownException(String message) {
        super(message);
    }
}
