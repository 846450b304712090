/*
 * Hands a caller-built listener map to an event-call registry consumer as its synchronous calls.
 * Every other getter returns a fresh empty TreeMap or a no-op listener, so each call gives a new
 * object.
 */
package ly.img.android.pesdk.backend;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventCallRegistry;

/** A test's call table: the given calls run at once; there are no main-thread, worker or init calls. */
public final class SynchronyCalls implements EventCallRegistry {
    private final Map<String, StateChangeListener> calls;

    public SynchronyCalls(Map<String, StateChangeListener> calls) {
        this.calls = calls;
    }

    /**
     * Returns the constructor's map itself, so entries added to that map later are seen here too.
     */
    public Map<String, StateChangeListener> getSynchronyCalls() {
        return calls;
    }

    public Map<String, StateChangeListener> getMainThreadCalls() {
        return new TreeMap<>();
    }

    public Map<String, StateChangeListener> getWorkerThreadCalls() {
        return new TreeMap<>();
    }

    public StateChangeListener getInitCall() {
        return (reader, target, init) -> { };
    }
}
