// Stand-in for Credentials' CredentialManagerCallback (obfuscated androidx.credentials.p; a sign-in service).
package androidx.credentials;

public interface p<R, E> {
    void onResult(R result);

    /** The error (or, merged, a result element) handed back. */
    void a(Object value);
}
