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
    public String h_3;
    public SentryLevel i;

    /** Puts a data entry. */
    public void b(Object value, String key) {
        f.put(key, value);
    }

    /** The timestamp. */
    public Date a() {
        return timestamp;
    }
}
