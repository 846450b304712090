// Stand-in for Sentry's PersistingScopeObserver (obfuscated io.sentry.cache.k; an AAR): keeps what it was asked to store.
package io.sentry.cache;

import java.util.HashMap;
import java.util.Map;

public class k {
    public final Map<String, Object> stored = new HashMap<>();

    /**
     * Writes no file, only the map.
     */
    public void p(Object value, String fileName) {
        stored.put(fileName, value);
    }
}
