// Stand-in for Sentry's (obfuscated) accessor of the current tracing span: without the Sentry SDK no
// transaction is running, so there is no span.
package io.sentry;

public final class m1 {
    public static ISpan j() {
        return null;
    }
}
