// Stand-in for an obfuscated Sentry class (io.sentry.c1): only its nested callback interface.
package io.sentry;

public final class c1 {
    private c1() {}

    public interface c {
        void a(a0 other);
    }
}
