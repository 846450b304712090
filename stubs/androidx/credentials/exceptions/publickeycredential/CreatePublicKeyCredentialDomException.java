// Stand-in for Credentials' CreatePublicKeyCredentialDomException: a WebAuthn DOM error with a message.
package androidx.credentials.exceptions.publickeycredential;

import androidx.credentials.exceptions.CreateCredentialException;

public class CreatePublicKeyCredentialDomException extends CreateCredentialException {
    public final Object domError;

    public CreatePublicKeyCredentialDomException(Object domError, String message) {
        super(message);
        this.domError = domError;
    }
}
