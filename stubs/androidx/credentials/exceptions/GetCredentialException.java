// Stand-in for Credentials' GetCredentialException (a sign-in service error).
package androidx.credentials.exceptions;

public class GetCredentialException extends Exception {
    public GetCredentialException(String message) {
        super(message);
    }
}
