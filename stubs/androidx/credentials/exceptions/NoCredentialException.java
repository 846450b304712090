// Stand-in for Credentials' NoCredentialException.
package androidx.credentials.exceptions;

public class NoCredentialException extends GetCredentialException {
    /**
     * Credentials sets a fixed no-credential type here; this stub sets none.
     */
    public NoCredentialException(String message) {
        super(message);
    }
}
