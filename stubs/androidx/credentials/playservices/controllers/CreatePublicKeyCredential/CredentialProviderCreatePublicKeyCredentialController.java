// Stand-in for Credentials' CreatePublicKeyCredential controller (a sign-in service): holds its callback.
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential;

import androidx.credentials.c;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.p;

public class CredentialProviderCreatePublicKeyCredentialController {
    public p<c, CreateCredentialException> f;

    public CredentialProviderCreatePublicKeyCredentialController(p<c, CreateCredentialException> callback) {
        this.f = callback;
    }
}
