// Stand-in for Credentials' CredentialProviderBaseController (obfuscated ...controllers.a): the retryable status codes.
package androidx.credentials.playservices.controllers;

import java.util.Set;

public final class a {
    private a() {
    }

    /** Interrupted, network error, timeout (CommonStatusCodes 14, 7, 15). */
    public static final Set<Integer> b = Set.of(14, 7, 15);
}
