// Stand-in for a Credentials DOM error (obfuscated ...domerrors.f; the WebAuthn "EncodingError" kind).
package androidx.credentials.exceptions.domerrors;

public class f {
}
