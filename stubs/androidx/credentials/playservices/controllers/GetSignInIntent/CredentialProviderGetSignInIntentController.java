// Stand-in for Credentials' GetSignInIntent controller (a sign-in service): hands back its callback.
package androidx.credentials.playservices.controllers.GetSignInIntent;

import androidx.credentials.p;

public class CredentialProviderGetSignInIntentController {
    private final p<?, ?> callback;

    public CredentialProviderGetSignInIntentController(p<?, ?> callback) {
        this.callback = callback;
    }

    public p<?, ?> h() {
        return callback;
    }
}
