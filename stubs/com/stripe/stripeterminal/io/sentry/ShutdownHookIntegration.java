// Stand-in for Sentry's ShutdownHookIntegration as relocated in the Stripe Terminal SDK: records its runs.
package com.stripe.stripeterminal.io.sentry;

/**
 * Only counts calls and registers no shutdown hook.
 */
public class ShutdownHookIntegration {
    public int runs;

    public static void a(ShutdownHookIntegration integration) {
        integration.runs++;
    }
}
