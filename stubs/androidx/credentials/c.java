// Stand-in for Credentials' CreateCredentialResponse (obfuscated androidx.credentials.c).
package androidx.credentials;

public class c {
}
