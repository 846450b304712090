// Stand-in for Credentials' BeginSignIn controller (a sign-in service): hands back its callback.
package androidx.credentials.playservices.controllers.BeginSignIn;

import androidx.credentials.p;

public class CredentialProviderBeginSignInController {
    private final p<?, ?> callback;

    public CredentialProviderBeginSignInController(p<?, ?> callback) {
        this.callback = callback;
    }

    public p<?, ?> g() {
        return callback;
    }
}
