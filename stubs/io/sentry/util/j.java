// Stand-in for Sentry's LazyEvaluator (obfuscated io.sentry.util.j; an AAR): only its evaluator type.
package io.sentry.util;

public final class j {
    private j() {
    }

    public interface a {
        Object evaluate();
    }
}
