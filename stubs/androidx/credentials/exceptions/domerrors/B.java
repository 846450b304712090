// Stand-in for a Credentials DOM error (obfuscated ...domerrors.B; the WebAuthn "NotAllowedError" kind).
package androidx.credentials.exceptions.domerrors;

public class B {
}
