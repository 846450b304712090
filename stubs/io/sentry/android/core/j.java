// Stand-in for a Sentry Android integration (obfuscated io.sentry.android.core.j; an AAR): records its closes.
package io.sentry.android.core;

public class j {
    public boolean closed;

    public void f(boolean closed) {
        this.closed = closed;
    }
}
