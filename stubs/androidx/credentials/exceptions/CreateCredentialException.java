// Stand-in for Credentials' CreateCredentialException.
package androidx.credentials.exceptions;

public class CreateCredentialException extends Exception {
    /**
     * Unlike Credentials', this exception carries no error type.
     */
    public CreateCredentialException(String message) {
        super(message);
    }
}
