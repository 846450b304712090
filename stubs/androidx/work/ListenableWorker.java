// Stand-in for WorkManager's ListenableWorker (a service's worker).
package androidx.work;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class ListenableWorker {
    /** Starts the work. */
    public abstract ListenableFuture<Object> c();
}
