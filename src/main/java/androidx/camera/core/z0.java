/*
 * A runnable that takes the lock on the worker's f and then reads g. With g set it passes the
 * result of androidx.work.j.a.b() to h.i; otherwise it passes the future c to h.k.
 */
package androidx.camera.core;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A merged callback; kind 2 (the one its callers use) forwards a started delegate's result (c) to its
 * constraint-tracking worker's future (b), or asks for a retry when the constraints became unmet meanwhile.
 */
public final class z0 implements Runnable {
    public final int kind;
    public final Object b;
    public final Object c;

    public z0(int kind, Object target, Object argument) {
        this.kind = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public void run() {
        // b has to be a ConstraintTrackingWorker; any other target fails this cast with
        // ClassCastException, whatever kind is.
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) b;
        // Reading g and making the call inside one synchronized block stops code that locks the
        // same object from changing g between the two steps.
        synchronized (worker.f) {
            if (worker.g) {
                worker.h.i(androidx.work.j.a.b());
            } else {
                worker.h.k((ListenableFuture<?>) c);
            }
        }
    }
}
