// Stand-in for Sentry's Breadcrumb (obfuscated io.sentry.f; sentry, an AAR build): its fields.
package io.sentry;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class f {
    private final Date timestamp = new Date();
    public String d;
    public String e;
    public final ConcurrentHashMap<String, Object> f = new ConcurrentHashMap<>();
    public String g;
    public SentryLevel i;

    /** The timestamp. */
    public Date a() {
        return timestamp;
    }
}
