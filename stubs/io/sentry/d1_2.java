// Stand-in for Sentry's ScopeCallback (obfuscated io.sentry.d1_2; sentry, an AAR build).
package io.sentry;

public interface d1_2 {
    void f(P scope);
}
