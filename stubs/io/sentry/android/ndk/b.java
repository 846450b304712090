// Stand-in for Sentry NDK's scope observer (obfuscated io.sentry.android.ndk.b): its options.
package io.sentry.android.ndk;

import io.sentry.SentryOptions;

public class b {
    public final SentryOptions a;

    public b(SentryOptions options) {
        this.a = options;
    }
}
