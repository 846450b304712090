// Stand-in for WorkManager's AbstractFuture (a service's future): holds its value (a); b marks a cancellation.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class AbstractFuture {
    public volatile Object a;
    private final List<Runnable> listeners = new ArrayList<>();

    /** Sets the value once. */
    public synchronized boolean i(Object value) {
        // A null value leaves the future unset, so a later call can still set it; WorkManager's
        // AbstractFuture stores null as a completed value.
        if (a != null) {
            return false;
        }
        a = value;
        for (Runnable listener : listeners) {
            listener.run();
        }
        return true;
    }

    /** setFuture: once the given future is done, takes its value, its failure's cause, or b when it was cancelled. */
    public void k(ListenableFuture<?> future) {
        future.addListener(() -> {
            try {
                i(future.get());
            } catch (CancellationException e) {
                i(new b());
            } catch (Exception e) {
                i(e instanceof ExecutionException ? e.getCause() : e);
            }
        }, Runnable::run);
    }

    public synchronized void addListener(Runnable listener, Executor executor) {
        listeners.add(() -> executor.execute(listener));
        if (a != null) {
            executor.execute(listener);
        }
    }

    /** The value of a cancelled future. */
    public static final class b {
    }
}
