// Stand-in for Credentials' GetCredentialUnknownException.
package androidx.credentials.exceptions;

public class GetCredentialUnknownException extends GetCredentialException {
    /**
     * Credentials sets a fixed unknown-error type here; this stub sets none.
     */
    public GetCredentialUnknownException(String message) {
        super(message);
    }
}
