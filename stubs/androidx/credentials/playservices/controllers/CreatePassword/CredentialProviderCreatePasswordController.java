// Stand-in for Credentials' CreatePassword controller (a sign-in service): holds its callback.
package androidx.credentials.playservices.controllers.CreatePassword;

import androidx.credentials.c;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.p;

public class CredentialProviderCreatePasswordController {
    public final p<c, CreateCredentialException> f;

    public CredentialProviderCreatePasswordController(p<c, CreateCredentialException> callback) {
        this.f = callback;
    }
}
